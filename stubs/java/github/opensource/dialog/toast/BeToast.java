// Replaces the dialog library's BeToast: short toasts placed in the middle or at the top of the screen.
package github.opensource.dialog.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class BeToast {

    private static final BeToast INSTANCE = new BeToast();

    public static BeToast get() {
        return INSTANCE;
    }

    public void showCenterInfoMsg(Context context, String msg) {
        show(context, msg, Gravity.CENTER);
    }

    /** Shows msg as a short toast at the given gravity. */
    public void show(Context context, String msg, int gravity) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, gravity == Gravity.TOP ? 150 : 0);
        toast.show();
    }
}
