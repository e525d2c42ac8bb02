// Replaces PromptDialog's PromptDialog: a bottom sheet of buttons, and a loading / playing notice, shown in a platform Dialog.
package github.opensource.dialog.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {

    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** A sheet at the bottom: the title (when not empty), buttons[1..] in order, then buttons[0] (the cancel button) last. */
    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(activity);
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, 30, 0, 30);
            sheet.addView(tvTitle);
        }
        for (int i = 1; i <= buttons.length; i++) {
            PromptButton button = buttons[i % buttons.length];
            if (button == null) {
                continue;
            }
            Button view = new Button(activity);
            view.setText(button.getText());
            view.setOnClickListener(v -> {
                dismissImmediately();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            });
            sheet.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        show(sheet, Gravity.BOTTOM, true);
    }

    /** The same sheet as showAlertSheet. */
    public void showBottomAlert(String title, boolean withAnim, PromptButton... buttons) {
        showAlertSheet(title, withAnim, buttons);
    }

    /** A spinner with text in the middle of the screen, until dismissed. */
    public void showLoading(String text) {
        showNotice(text, new ProgressBar(activity));
    }

    /** A "playing" notice with text in the middle of the screen, until dismissed. */
    public void showVoice(String text, boolean withAnim) {
        TextView icon = new TextView(activity);
        icon.setText("♪");
        icon.setTextSize(30);
        icon.setTextColor(Color.WHITE);
        showNotice(text, icon);
    }

    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showNotice(String text, View icon) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.setBackgroundColor(0xCC000000);
        box.addView(icon);
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        box.addView(tv);
        show(box, Gravity.CENTER, false);
    }

    private void show(View content, int gravity, boolean cancelable) {
        dismissImmediately();
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            if (gravity == Gravity.BOTTOM) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }
}
