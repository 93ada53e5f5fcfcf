// Stand-in for QMUI's dialog: a plain Dialog with a message builder (d_2) and a text input builder (b).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds a dialog with a title and a message. */
    public static class d_2 extends c {
        private CharSequence message;

        public d_2(Context context) {
            super(context);
        }

        /** Sets the title. */
        public d_2 u(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the message. */
        public d_2 B(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected TextView content(Context context) {
            TextView tv = new TextView(context);
            tv.setText(message);
            return tv;
        }
    }

    /** Builds a dialog holding one text field. */
    public static class b extends c {
        private final EditText editText;

        public b(Context context) {
            super(context);
            editText = new EditText(context);
        }

        /** The dialog's text field. */
        public EditText D() {
            return editText;
        }

        @Override
        protected TextView content(Context context) {
            return editText;
        }
    }
}
