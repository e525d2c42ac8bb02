package com.renroria.yunlong.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口的基类：可获得焦点，点窗外或返回键关闭；initUI 设内容。showCenter / showFrromBottom
 * 显示在屏幕中间 / 底部并把背后的页面调暗，showAsDropDownWhite 显示在某个View下方、背景不变暗；
 * 关闭时恢复页面亮度。
 */
public class BasePopwindow extends PopupWindow {

    protected Context mContext;
    /**
     * The Activity this window dimmed when shown. dismiss sets it back to alpha 1 and clears it,
     * so only the dimmed Activity is ever restored.
     */
    private Activity mDimmed;

    public BasePopwindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
    }

    /** 大小随内容；name 只是调用处的标记，不显示 */
    public BasePopwindow(Context context, String name) {
        this(context);
    }

    /**
     * @param animationStyle 进出动画的样式，0 为默认动画
     */
    public BasePopwindow(Context context, int width, int height, int animationStyle) {
        super(context);
        mContext = context;
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent, so only the content view's own background shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }

    public void initUI(View contentView) {
        setContentView(contentView);
    }

    public void showCenter(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        dim(activity);
    }

    public void showFrromBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Activity activity = findActivity(mContext);
        // Prefers the constructor context's Activity and falls back to the parent view's. If
        // neither unwraps to an Activity, nothing is dimmed.
        dim(activity != null ? activity : findActivity(parent.getContext()));
    }

    /**
     * Never dims, so dismiss only restores brightness if an earlier show dimmed a page.
     */
    public void showAsDropDownWhite(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A second dismiss finds mDimmed null and does nothing.
        if (mDimmed != null) {
            setAlpha(mDimmed, 1f);
            mDimmed = null;
        }
    }

    private void dim(Activity activity) {
        if (activity != null) {
            mDimmed = activity;
            setAlpha(activity, 0.5f);
        }
    }

    private static void setAlpha(Activity activity, float alpha) {
        // Alpha applies to the whole Activity window. The popup is its own window and stays fully
        // opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Returns null for the application
     * context or any non-wrapper context.
     */
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
