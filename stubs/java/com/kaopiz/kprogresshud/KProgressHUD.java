// Replaces KProgressHUD: a small progress dialog (spinner, or a bar once a maximum is set) with a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    private final Dialog dialog;
    private final LinearLayout box;
    private final ProgressBar spinner;
    private final ProgressBar bar;
    private final TextView label;

    public KProgressHUD(Context context) {
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        spinner = new ProgressBar(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setVisibility(android.view.View.GONE);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        box.addView(spinner);
        box.addView(bar, new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(label);
        setWindowColor(0xB0000000);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    /** Background colour of the rounded box. */
    public KProgressHUD setWindowColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(20);
        box.setBackground(background);
        return this;
    }

    /** Switches from the spinner to a bar running up to max. */
    public KProgressHUD setMaxProgress(int max) {
        spinner.setVisibility(android.view.View.GONE);
        bar.setVisibility(android.view.View.VISIBLE);
        bar.setMax(max);
        return this;
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
