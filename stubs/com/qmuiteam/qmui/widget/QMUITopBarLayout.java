// Stand-in for QMUI's top bar: a centred title, a back button on the left, image buttons on the right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends RelativeLayout {
    private TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the centred title. */
    public TextView o(String text) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextSize(17);
            title.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(title, lp);
        }
        title.setText(text);
        return title;
    }

    /** Adds a back button at the left and returns it. */
    public QMUIAlphaImageButton j() {
        return addButton(android.R.drawable.ic_media_previous, ALIGN_PARENT_LEFT);
    }

    /** Adds an image button at the right with the given drawable and view id, and returns it. */
    public QMUIAlphaImageButton m(int drawableRes, int id) {
        QMUIAlphaImageButton button = addButton(drawableRes, ALIGN_PARENT_RIGHT);
        button.setId(id);
        return button;
    }

    private QMUIAlphaImageButton addButton(int drawableRes, int side) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext(), null);
        button.setImageResource(drawableRes);
        button.setBackground(null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(side);
        lp.addRule(CENTER_VERTICAL);
        addView(button, lp);
        return button;
    }
}
