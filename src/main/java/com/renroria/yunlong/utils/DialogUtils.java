/*
 * Builds and shows the app's modal dialogs and full-screen popups: each method inflates a layout,
 * fills in its text and buttons, and passes clicks to a listener supplied by the caller. The
 * dialog methods share one sequence: create a Dialog, drop its title feature before setting
 * content, set whether it can be cancelled, center it on a transparent background, show it, then
 * wire the buttons. Dialog buttons never close anything themselves; the listener receives the
 * Dialog or PopupWindow and decides whether to dismiss it. The update popup dims the host activity
 * through backgroundAlpha and restores full opacity from its dismiss listener.
 */
package com.renroria.yunlong.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.ProtocolActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and has no fields, so every call inflates fresh views and builds a new
 * Dialog or PopupWindow, and nothing is shared between calls.
 */
public class DialogUtils {


    /**
     * Shows the agreement dialog with two clickable document links inside the body text. The
     * dialog cannot be cancelled, so it closes only if the listener dismisses it from onConfirm or
     * onCancel. With a null listener, neither button does anything.
     */
    public static void showFirstLoginDialog(final Context context, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        // Window features must be requested before any content is set on the window, so this call
        // has to stay ahead of setContentView below.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于:为了向你提供资产管理、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        // These fixed character offsets are tied to the exact wording of the string above. Any
        // edit before or inside the range shifts which characters get colored and made clickable.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#689DF8")), 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the first document in ProtocolActivity when the first linked range is
                // tapped. The other arguments are passed through unchanged.
                ProtocolActivity.openActivity(context, "protocol.txt", false, 100);
            }
        };
        // The color span and the click span use the same start and end. Changing one without the
        // other makes the colored text and the tappable text drift apart.
        spannableString.setSpan(clickableSpan, 112, 118, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#689DF8")), 119, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping the second linked range opens the second document in the same way as the
                // first link.
                ProtocolActivity.openActivity(context, "pra.txt", false, 100);
            }
        };
        spannableString.setSpan(clickableSpan2, 119, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText("用户协议和隐私政策");
        TextView content = (TextView) view
                .findViewById(R.id.tv_content);
        // The single-argument setTextSize is in scaled pixels, so this text follows the user's
        // font-size setting.
        content.setTextSize(14);
        content.setText(spannableString);
        //设置超链接可以使用，需要设置movementmethod
        content.setMovementMethod(LinkMovementMethod.getInstance());


        // Attaches the inflated view directly to the window and not through Dialog.setContentView.
        // This happens after requestFeature, as required.
        window.setContentView(view);

        // 不能通过按钮、空白区域等手段取消
        updataDialog.setCancelable(false);

        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The click listeners are attached after show(). That still works because clicks can only
        // arrive later, on the same UI thread.
        updataDialog.show();

        buttonCancel.setText("暂不使用");
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog is passed along and not dismissed here; dismissing it is up to
                    // the listener.
                    listener.onCancel(updataDialog);
                }
            }
        });

        buttomConfirm.setText("同意");
        buttomConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(updataDialog);
                }
            }
        });
    }

    /**
     * Generic two-button notice dialog. The body is parsed as HTML, and the buttons keep whatever
     * text the layout defines. isCanDismiss controls whether the back key and outside touches
     * close it.
     */
    public static void showDialog(final Context context, String content, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);
        // Html.fromHtml interprets markup in the content, so tags such as line breaks or font
        // styling render, and literal angle brackets in plain text must be escaped to show as-is.
        tvContent.setText(Html.fromHtml(content));


        window.setContentView(view);
        // When false, back and outside taps are ignored, and only a listener that calls dismiss
        // can close the dialog.
        updataDialog.setCancelable(isCanDismiss);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updataDialog.show();

        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(updataDialog);
                }
            }
        });

        buttomConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(updataDialog);
                }
            }
        });
    }

    /**
     * Same as the notice dialog above, but the caller also sets both button captions.
     */
    public static void showDialog(final Context context, String content, String buttonCancelString, String buttomConfirmString, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);

        // Captions are set before the dialog is shown, so it never appears with the layout's
        // default text.
        buttonCancel.setText(buttonCancelString);
        buttomConfirm.setText(buttomConfirmString);
        tvContent.setText(Html.fromHtml(content));

        window.setContentView(view);

        updataDialog.setCancelable(isCanDismiss);

        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updataDialog.show();

        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(updataDialog);
                }
            }
        });

        buttomConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(updataDialog);
                }
            }
        });
    }

    /**
     * Acknowledgement dialog: the cancel button is hidden, and only a single confirm button with
     * fixed text remains.
     */
    public static void showKonwDialog(Context context, String content, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));

        window.setContentView(view);

        updataDialog.setCancelable(isCanDismiss);

        buttomConfirm.setText("我知道了");
        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // GONE removes the button from layout, not just from view, so the confirm button takes the
        // row on its own. The cancel listener attached below can never fire.
        buttonCancel.setVisibility(View.GONE);
        if (isCanDismiss) {
            // When the dialog is cancelable, a key listener also dismisses it on any key event.
            // Returning false leaves the event unconsumed, so normal key handling still runs
            // afterwards.
            updataDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                dialogInterface.dismiss();
                return false;
            });
        }
        // The dialog was just created, so this check passes and show() runs on every call.
        if (!updataDialog.isShowing()) {
            updataDialog.show();
        }

        buttonCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(updataDialog);
            }
        });

        buttomConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(updataDialog);
            }
        });
    }

    /**
     * Two-button dialog with caller-supplied captions. It shares the key-event dismissal used by
     * the acknowledgement dialog when isCanDismiss is true.
     */
    public static void showLoginAuditDialog(final Context context, String content, String buttonCancelString, String buttomConfirmString, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));

        window.setContentView(view);

        updataDialog.setCancelable(isCanDismiss);

        buttonCancel.setText(buttonCancelString);
        buttomConfirm.setText(buttomConfirmString);
        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isCanDismiss) {
            // Any key event dismisses the dialog here, and not only the back key. The listener is
            // installed only when the dialog is cancelable.
            updataDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                dialogInterface.dismiss();
                return false;
            });
        }
        if (!updataDialog.isShowing()) {
            updataDialog.show();
        }

        buttonCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(updataDialog);
            }
        });

        buttomConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(updataDialog);
            }
        });
    }

    /**
     * Shows a title and one checkbox row per string in kcList, and on confirm reports which rows
     * are checked. Uses OnConsClickListener, whose confirm callback also carries the selection.
     */
    public static void showConsumeDialog(final Context context, String title, List<String> kcList, boolean isCanDismiss, final OnConsClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_commit_cons_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);
        LinearLayout llContent = view.findViewById(R.id.ll_content);

        tvTitle.setText(StringUtils.value(title));

        // The loop bound comes from CollectionUtil.getCount, while the body indexes kcList
        // directly. Each iteration adds exactly one row, so the row order matches the list order.
        for (int i = 0; i < CollectionUtil.getCount(kcList); i++) {
            // Inflating with the parent and attachToRoot false applies the row layout's
            // LinearLayout params without attaching the row yet. The row is attached explicitly by
            // addView below.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_check, llContent, false);
            // Each row is tagged with its source string. The confirm handler reads the visible
            // name text instead of this tag.
            itemView.setTag(kcList.get(i));
            TextView tvName = itemView.findViewById(R.id.tv_name);
            CheckBox checkBox = itemView.findViewById(R.id.checkBox);
            tvName.setText(StringUtils.value(kcList.get(i)));
            llContent.addView(itemView);
        }

        window.setContentView(view);

        updataDialog.setCancelable(isCanDismiss);

        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updataDialog.show();

        buttonCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(updataDialog);
            }
        });

        buttomConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // Builds a new list on every confirm tap by scanning the rows in display order and
                // collecting the displayed text of each checked row. For example, with rows A, B,
                // C and only B and C checked, the list is [B, C]; with nothing checked, an empty
                // list is passed.
                List<String> checkedList = new ArrayList<>();
                for (int i = 0; i < llContent.getChildCount(); i++) {
                    View row = llContent.getChildAt(i);
                    // Each row is looked up again by id inside that row, so the checkbox and name
                    // always come from the same item.
                    CheckBox checkBox = row.findViewById(R.id.checkBox);
                    TextView tvName = row.findViewById(R.id.tv_name);
                    if (checkBox.isChecked()) {
                        checkedList.add(tvName.getText().toString());
                    }
                }
                listener.onConfirm(updataDialog, checkedList);
            }
        });
    }

    /**
     * Single-button notice: the cancel button is hidden and the confirm button keeps the layout's
     * caption. The body is HTML-parsed, as in the other notice dialogs.
     */
    public static void showSingleDialog(final Context context, String content, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);

        buttonCancel.setVisibility(View.GONE);

        tvContent.setText(Html.fromHtml(content));

        window.setContentView(view);
        updataDialog.setCancelable(isCanDismiss);
        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updataDialog.show();

        // This handler stays attached, but the button is GONE, so users cannot reach it.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(updataDialog);
                }
            }
        });

        buttomConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(updataDialog);
                }
            }
        });
    }

    /**
     * Builds the same two-button HTML notice as showDialog, with the layout's default button
     * captions.
     */
    public static void checkConsStatusDialog(final Context context, String content, boolean isCanDismiss, final OnDialogClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_notice_layout, null);
        final Dialog updataDialog = new Dialog(context);
        Window window = updataDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);

        Button buttonCancel = (Button) view
                .findViewById(R.id.btn_cancel);
        Button buttomConfirm = (Button) view
                .findViewById(R.id.btn_confirm);

        TextView tvContent = (TextView) view
                .findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));

        window.setContentView(view);

        updataDialog.setCancelable(isCanDismiss);

        window.setGravity(Gravity.CENTER);
        //对话框背景边框透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updataDialog.show();

        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(updataDialog);
                }
            }
        });

        buttomConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(updataDialog);
                }
            }
        });
    }


    /**
     * Shows a full-screen update popup over parent, showing the release text and the version with
     * a leading V. A forceUpdateFlag of exactly "1" hides the close icon, so the update button is
     * the only action; any other value, null included, shows it. The context must be an Activity
     * because it is cast for dimming.
     */
    public static void showUpdatePop(final Context context, View parent, String content, String version, String forceUpdateFlag, final OnUpdateListener listener) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        final View view = mLayoutInflater.inflate(R.layout.pop_update_layout, null);
        // MATCH_PARENT in both directions makes the popup cover the whole screen. The final
        // constructor argument sets focusable, which the next call then overrides.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Turning clipping off lets the popup extend past the screen's decor bounds, such as under
        // the status bar.
        popupWindow.setClippingEnabled(false);

        Button buttomUpdate = (Button) view
                .findViewById(R.id.bt_update);

        TextView txtContent = (TextView) view
                .findViewById(R.id.tv_content);

        TextView txtVersion = (TextView) view
                .findViewById(R.id.tv_version);

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        if ("1".equals(forceUpdateFlag)) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }


        txtContent.setText(content);
        // The version is shown with a literal V prefix; for example, 2.1.0 becomes V2.1.0.
        txtVersion.setText("V" + version);

        buttomUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The update button does not dismiss the popup itself; the listener receives
                    // it and decides.
                    listener.onUpdate(popupWindow);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(popupWindow);
                }
            }
        });

        // Restores full opacity whenever the popup is dismissed, by any route. This undoes the 0.5
        // dimming applied just before the popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
        // Dims the activity to half opacity before showing the popup. This pairs with the restore
        // in the dismiss listener above.
        backgroundAlpha((Activity) context, 0.5f);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the activity's whole window: 1f is fully opaque and 0.5f is half
     * transparent. The attributes are read, changed and written back, because changing the
     * LayoutParams object alone does not update the window.
     */
    public static void backgroundAlpha(Activity mContext, float bgAlpha) {

        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        // Adds the dim-behind flag on every call; the flag is not cleared when alpha returns to
        // 1f.
        mContext.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);

    }

    /**
     * Shows a full-screen guide popup with an image, one white HTML text line per contentArray
     * entry, and one button per buttomArray entry, styled by position. Unlike the dialogs, a
     * button click dismisses the popup before notifying the listener.
     */
    public static void showGuidePop(final Context context, View parent, int drawableResId, String[] contentArray, final OnGuideListener listener, final String... buttomArray) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        final View view = mLayoutInflater.inflate(R.layout.pop_guide_layout, null);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // Focusable plus outside-touchable means touches outside the content and the back key can
        // close the popup without any button press.
        popupWindow.setOutsideTouchable(true);

        ImageView ivLog = view.findViewById(R.id.iv_logo);
        LinearLayout llText = view.findViewById(R.id.ll_text);
        LinearLayout llButton = view.findViewById(R.id.ll_button);

        ivLog.setImageResource(drawableResId);
        for (String content : contentArray) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // DensityUtil.dp2px converts density-independent pixels to pixels, so spacing stays
            // the same physical size on every screen density.
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(3));
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(17);
            textView.setText(Html.fromHtml(StringUtils.value(content)));
            llText.addView(textView);
        }

        // Buttons are added in array order, so the listener can tell them apart by the Button
        // passed to it, for example by its text.
        for (int i = 0; i < buttomArray.length; i++) {
            Button button = new Button(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(DensityUtil.dp2px(55), 0, DensityUtil.dp2px(55), DensityUtil.dp2px(20));
            button.setLayoutParams(layoutParams);
            button.setText(buttomArray[i]);
            button.setTextColor(context.getResources().getColor(R.color.white));
            // The pixel result of dp2px is passed to setTextSize, which interprets its argument in
            // scaled pixels. The on-screen size therefore grows with screen density.
            button.setTextSize(DensityUtil.dp2px(6));
            // Background by position: the first button is yellow, the last is transparent, and any
            // in between are red. With three buttons that gives yellow, red, transparent; with a
            // single button, index 0 is tested first, so it is yellow.
            if (i == 0) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_yellow));
            } else if (i == buttomArray.length - 1) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_trans));
            } else {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_red));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The popup is dismissed only when a listener exists; with a null listener
                        // the buttons do nothing, and only outside taps or back close it.
                        popupWindow.dismiss();
                        listener.onButtonClick(popupWindow, (Button) v);
                    }
                }
            });
            llButton.addView(button);
        }

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the same layout as showGuidePop with larger 22sp text, but chooses button backgrounds
     * from keywords in each caption instead of position.
     */
    public static void showActivityPop(final Context context, View parent, int drawableResId, String[] contentArray, final OnGuideListener listener, final String... buttomArray) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        final View view = mLayoutInflater.inflate(R.layout.pop_guide_layout, null);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);


        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);

        ImageView ivLog = view.findViewById(R.id.iv_logo);
        LinearLayout llText = view.findViewById(R.id.ll_text);
        LinearLayout llButton = view.findViewById(R.id.ll_button);

        ivLog.setImageResource(drawableResId);
        for (String content : contentArray) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(3));
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(22);
            textView.setText(Html.fromHtml(StringUtils.value(content)));
            llText.addView(textView);
        }

        for (int i = 0; i < buttomArray.length; i++) {
            Button button = new Button(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(DensityUtil.dp2px(55), 0, DensityUtil.dp2px(55), DensityUtil.dp2px(20));
            button.setLayoutParams(layoutParams);
            button.setText(buttomArray[i]);
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setTextSize(DensityUtil.dp2px(6));
            // The checks run in order and the first matching keyword wins: a caption containing
            // both the first and second keyword gets red. A caption with none of the three
            // keywords keeps the platform's default button background.
            if (buttomArray[i].contains("去体验")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_red));
            } else if (buttomArray[i].contains("兑换")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_yellow));
            } else if (buttomArray[i].contains("谢谢")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_card_gray_color));
            }
            button.setOnClickListener(v -> {
                if (listener != null) {
                    popupWindow.dismiss();
                    listener.onButtonClick(popupWindow, (Button) v);
                }
            });
            llButton.addView(button);
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the same layout as showGuidePop with 17sp text, choosing each button's background by
     * keyword and falling back to red.
     */
    public static void showGuidePop2(final Context context, View parent, int drawableResId, String[] contentArray, final OnGuideListener listener, final String... buttomArray) {

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        final View view = mLayoutInflater.inflate(R.layout.pop_guide_layout, null);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);


        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);

        ImageView ivLog = view.findViewById(R.id.iv_logo);
        LinearLayout llText = view.findViewById(R.id.ll_text);
        LinearLayout llButton = view.findViewById(R.id.ll_button);

        ivLog.setImageResource(drawableResId);
        for (String content : contentArray) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(3));
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(17);
            textView.setText(Html.fromHtml(StringUtils.value(content)));
            llText.addView(textView);
        }

        for (int i = 0; i < buttomArray.length; i++) {
            Button button = new Button(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(45));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(DensityUtil.dp2px(55), 0, DensityUtil.dp2px(55), DensityUtil.dp2px(20));
            button.setLayoutParams(layoutParams);
            button.setText(buttomArray[i]);
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setTextSize(DensityUtil.dp2px(6));
            // The checks run in order, and the first match picks the background. Any caption
            // without one of the three keywords falls through to the red background in the else
            // branch, so every button gets an explicit style.
            if (buttomArray[i].contains("联泰信息")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_yellow));
            } else if (buttomArray[i].contains("邀请对方注册")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_card_main_color));
            } else if (buttomArray[i].contains("不用")) {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_card_gray_color));
            } else {
                button.setBackground(context.getResources().getDrawable(R.drawable.shape_pop_guide_red));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        popupWindow.dismiss();
                        listener.onButtonClick(popupWindow, (Button) v);
                    }
                }
            });
            llButton.addView(button);
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * Callbacks for the plain dialogs. Both receive the dialog so the implementer can dismiss it,
     * since the buttons never do.
     */
    public interface OnDialogClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * The confirm callback also receives the displayed names of the checked rows, in row order.
     * The list may be empty.
     */
    public interface OnConsClickListener {
        void onConfirm(Dialog dialog, List<String> kcIdList);

        void onCancel(Dialog dialog);
    }

    /**
     * Callbacks for the update popup: one for the update button and one for the close icon. The
     * close icon is hidden when the update is forced.
     */
    public interface OnUpdateListener {
        void onUpdate(PopupWindow popupWindow);

        void onCancel(PopupWindow popupWindow);
    }

    /**
     * Called after the guide popup has already been dismissed. The Button passed is the one
     * tapped, so callers can branch on its text.
     */
    public interface OnGuideListener {
        void onButtonClick(PopupWindow popupWindow, Button button);
    }
}
