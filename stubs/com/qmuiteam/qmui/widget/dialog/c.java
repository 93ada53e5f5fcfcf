// Stand-in for QMUI's dialog builder base: title, content, action buttons, optional skin.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.e.h_2;
import com.qmuiteam.qmui.g.f_2;

import java.util.ArrayList;
import java.util.List;

public abstract class c {
    /** Told which dialog's action was tapped and its index (in the order added). */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    protected final Context context;
    protected CharSequence title;
    private final List<String> texts = new ArrayList<>();
    private final List<ActionListener> listeners = new ArrayList<>();
    private h_2 skin;

    protected c(Context context) {
        this.context = context;
    }

    /** Adds an action button; tapping it calls the listener (it does not dismiss by itself). */
    public c c(String text, ActionListener listener) {
        texts.add(text);
        listeners.add(listener);
        return this;
    }

    /** Colours the dialog with this skin. */
    public c t(h_2 skin) {
        this.skin = skin;
        return this;
    }

    /** The text view (message or text field) between title and buttons. */
    protected abstract TextView content(Context context);

    /** Builds the dialog, shows it and returns it. */
    public QMUIDialog v() {
        QMUIDialog dialog = new QMUIDialog(context);
        int pad = f_2.a(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (title != null) {
            TextView tv = new TextView(context);
            tv.setText(title);
            tv.setTextSize(18);
            tv.setPadding(0, 0, 0, pad / 2);
            root.addView(tv);
        }
        root.addView(content(context));
        if (skin != null) {
            root.setBackgroundColor(skin.background);
            for (int i = 0; i < root.getChildCount(); i++) {
                ((TextView) root.getChildAt(i)).setTextColor(skin.text);
            }
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < texts.size(); i++) {
            Button button = new Button(context);
            button.setText(texts.get(i));
            final int index = i;
            button.setOnClickListener(v -> listeners.get(index).onClick(dialog, index));
            if (skin != null) button.setTextColor(skin.action);
            bar.addView(button);
        }
        root.addView(bar);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
