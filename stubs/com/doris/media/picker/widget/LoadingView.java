// Stand-in for the media picker's loading/permission placeholder view.
package com.doris.media.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its spinner, message and permission button in code. show switches between the spinner and
 * the button, and hide only sets GONE.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView text;
    private final Button button;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText("去授权");
        box.addView(progress);
        box.addView(text);
        box.addView(button);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showLoading();
    }

    public void showLoading() {
        show(true, "加载中...");
    }

    public void showPermission() {
        show(false, "需要存储权限才能读取图片");
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    private void show(boolean loading, String message) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        button.setVisibility(loading ? GONE : VISIBLE);
        text.setText(message);
    }
}
