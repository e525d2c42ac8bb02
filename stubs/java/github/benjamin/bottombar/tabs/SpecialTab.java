// Replaces the bottombar library (github.benjamin.bottombar.tabs.SpecialTab): icon over text, with a badge.
package github.benjamin.bottombar.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import github.benjamin.bottombar.item.BaseTabItem;

public class SpecialTab extends BaseTabItem {
    protected final ImageView mIcon;
    protected final TextView mTitle;
    protected final TextView mBadge;
    private int mDefaultDrawable, mCheckedDrawable;
    private int mDefaultTextColor = Color.GRAY, mCheckedTextColor = Color.BLACK;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        column.addView(mIcon, new LinearLayout.LayoutParams(iconSize(density), iconSize(density)));
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        column.addView(mTitle);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(10);
        mBadge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(8 * density);
        mBadge.setBackground(red);
        mBadge.setVisibility(GONE);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = (int) (16 * density);
        addView(mBadge, badgeParams);
    }

    protected int iconSize(float density) {
        return (int) (24 * density);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        setChecked(mChecked);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(mChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        int drawable = checked ? mCheckedDrawable : mDefaultDrawable;
        if (drawable != 0) mIcon.setImageResource(drawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        mBadge.setText(number > 99 ? "99+" : String.valueOf(number));
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        mBadge.setPadding(pad, 0, pad, 0);
        mBadge.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        mBadge.setText("");
        mBadge.setPadding(0, 0, 0, 0);
        mBadge.setMinWidth(dot);
        mBadge.setMinHeight(dot);
        mBadge.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
