// Replaces the dialog library's BeToastUtil: the info, success and error toasts of the app (through BeToast).
package github.opensource.dialog;

import android.content.Context;
import android.view.Gravity;

import github.opensource.dialog.toast.BeToast;

public class BeToastUtil {

    private static final BeToastUtil INSTANCE = new BeToastUtil();

    public static BeToastUtil get() {
        return INSTANCE;
    }

    public void showCenterInfoMsg(Context context, String msg) {
        BeToast.get().show(context, msg, Gravity.CENTER);
    }

    public void showCenterSuccessMsg(Context context, String msg) {
        BeToast.get().show(context, msg, Gravity.CENTER);
    }

    public void showTopWrongMsg(Context context, String msg) {
        BeToast.get().show(context, msg, Gravity.TOP);
    }
}
