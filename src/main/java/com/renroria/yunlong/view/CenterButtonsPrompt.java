package com.renroria.yunlong.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 屏幕中间的操作框：上面一行标题（灰色），下面每个操作一行；点一行时把这行的文字交给 ItemClickListener。
 * 不会自己关闭，由监听处理后调用 dismiss。
 */
public class CenterButtonsPrompt extends BasePopwindow {

    public interface ItemClickListener {
        void itemListener(String result);
    }

    private final LinearLayout mContent;
    private ItemClickListener mListener;

    public CenterButtonsPrompt(Context context) {
        // 75% of the screen width, for example 810 px on a 1080 px wide screen.
        super(context, (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f),
                ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        mContent.setBackground(background);
        initUI(mContent);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void initItems(String title, String[] items) {
        // Calling this again replaces the title and all rows instead of appending to them.
        mContent.removeAllViews();
        // The title row has no click listener, so tapping it does nothing.
        mContent.addView(row(title, Color.parseColor("#999999")));
        // items must not be null.
        for (String item : items) {
            TextView row = row(item, Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                // The listener is read at click time, so setListener may be called before or after
                // initItems.
                if (mListener != null) {
                    mListener.itemListener(item);
                }
            });
            mContent.addView(row);
        }
    }

    private TextView row(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), dp(14), dp(16), dp(14));
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private int dp(float value) {
        // Truncates to whole pixels, for example 8 dp at density 2.75 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
