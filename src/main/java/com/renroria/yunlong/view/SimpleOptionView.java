package com.renroria.yunlong.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renroria.yunlong.R;

/**
 * 标题栏：左边返回键（left_parent，默认关闭所在的Activity），中间标题（option_textview_title），
 * 右边选项区（right_parent：文字、图标或自定义View，点击回调收到的是 right_parent）。
 */
public class SimpleOptionView extends RelativeLayout {

    private RelativeLayout mLeftParent;
    private TextView mTitleView;
    private RelativeLayout mRightParent;
    private TextView mRightTextView;

    public SimpleOptionView(Context context) {
        this(context, null);
    }

    public SimpleOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorMain));
        // Minimum 48 dp, the same height as the side areas.
        setMinimumHeight(dp(48));

        mLeftParent = new RelativeLayout(context);
        // Resource IDs let layouts and callers find these parts by id.
        mLeftParent.setId(R.id.left_parent);
        mLeftParent.setPadding(dp(12), 0, dp(12), 0);
        ImageView leftImageView = new ImageView(context);
        leftImageView.setImageResource(R.drawable.view_back_arrow);
        LayoutParams imageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLp.addRule(CENTER_VERTICAL);
        mLeftParent.addView(leftImageView, imageLp);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(mLeftParent, leftLp);
        // The default back action. setLeftClickListener replaces it.
        mLeftParent.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setId(R.id.option_textview_title);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        // Leaves 160 dp for the side areas, for example 200 dp of title on a 360 dp wide screen.
        // Longer titles end with an ellipsis.
        mTitleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleLp);

        mRightParent = new RelativeLayout(context);
        mRightParent.setId(R.id.right_parent);
        mRightParent.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mRightParent, rightLp);
        // Not added until setRightText shows it.
        mRightTextView = new TextView(context);
        mRightTextView.setTextColor(Color.WHITE);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /** 隐藏返回键时左边区域也不再响应点击 */
    public void setLeftImageViewVisibility(int visibility) {
        mLeftParent.setVisibility(visibility);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftParent.setOnClickListener(listener);
    }

    /** 右边显示文字；文字为空时右边区域不显示。 */
    public void setRightText(String text) {
        mRightTextView.setText(text);
        showRight(mRightTextView);
        // Null or empty text hides the whole right area, but any listener stays set.
        mRightParent.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(String text, OnClickListener listener) {
        setRightText(text);
        // The listener goes on right_parent, so clicks report right_parent, not the text view.
        setRightTextListener(listener);
    }

    public void setRightTextListener(OnClickListener listener) {
        mRightParent.setOnClickListener(listener);
    }

    /** 右边显示图标 */
    public void setRightOption(int resId, OnClickListener listener) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        // A new ImageView on each call, replacing whatever was on the right.
        setRightCustomeView(imageView, listener);
    }

    public void setRightCustomeView(View view) {
        showRight(view);
        mRightParent.setVisibility(VISIBLE);
    }

    public void setRightCustomeView(View view, OnClickListener listener) {
        setRightCustomeView(view);
        // The listener is set on right_parent, not on the given view.
        mRightParent.setOnClickListener(listener);
    }

    public View getRightView() {
        return mRightParent;
    }

    private void showRight(View view) {
        // Already shown: nothing changes, and the existing layout params are kept.
        if (view.getParent() == mRightParent) {
            return;
        }
        mRightParent.removeAllViews();
        // addView throws if the view still has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        // RelativeLayout params are reused, which keeps size and margins. Any other kind is
        // replaced by wrap_content.
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        mRightParent.addView(view, lp);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
