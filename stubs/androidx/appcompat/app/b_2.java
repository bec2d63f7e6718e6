// Stand-in for androidx.appcompat.app.AlertDialog (minified b_2); b_2.a_2 is its Builder: m setTitle,
// f setMessage, k setPositiveButton, h setNegativeButton, i setOnDismissListener, a create.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends AlertDialog {
    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 m(int titleId) {
            setTitle(titleId);
            return this;
        }

        public a_2 f(int messageId) {
            setMessage(messageId);
            return this;
        }

        public a_2 k(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public a_2 h(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        public a_2 i(DialogInterface.OnDismissListener listener) {
            setOnDismissListener(listener);
            return this;
        }

        public AlertDialog a() {
            return create();
        }
    }
}
