// Missing class of the partly held StateLayout library (com.pribevia.statelayout): a frame that shows either its
// content children or a tip in their place (no data, load failed with a retry, no search result).
package com.pribevia.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pribevia.statelayout.holder.BaseHolder;

public class StateLayout extends FrameLayout {

    public interface OnViewRefreshListener {
        /** The user tapped retry on the error tip. */
        void refreshClick();

        /** The user tapped login on a login tip; none of the tips shown here has one. */
        void loginClick();
    }

    private View mTipView;
    private BaseHolder mTipHolder;
    private OnViewRefreshListener mRefreshListener;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void showContentView() {
        showTip(null, false);
    }

    public void showEmptyView() {
        showTip("暂无数据", false);
    }

    public void showErrorView() {
        showTip("加载失败", true);
    }

    public void showSearchEmptView() {
        showTip("没有搜索到相关内容", false);
    }

    /** message null: the content again; otherwise the tip with that message, and the retry button if asked. */
    private void showTip(String message, boolean retry) {
        // The tip view is inflated on the first real tip only, so showContentView before any tip
        // adds nothing.
        if (message != null && mTipView == null) {
            // It is not attached at inflation; addView appends it last, above the content
            // children.
            mTipView = LayoutInflater.from(getContext()).inflate(R.layout.state_layout_tip, this, false);
            mTipHolder = new BaseHolder();
            mTipHolder.tvTip = mTipView.findViewById(R.id.tv_message);
            mTipHolder.tvRetry = mTipView.findViewById(R.id.tv_retry);
            // The listener is read at click time, so setting it after the tip exists still works.
            mTipHolder.tvRetry.setOnClickListener(v -> {
                if (mRefreshListener != null) mRefreshListener.refreshClick();
            });
            addView(mTipView);
        }
        // All content children are hidden or shown together, so a child hidden on its own becomes
        // visible again on showContentView.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTipView) child.setVisibility(message == null ? VISIBLE : GONE);
        }
        // No tip has ever been shown, so there is nothing more to switch.
        if (mTipView == null) return;
        mTipView.setVisibility(message == null ? GONE : VISIBLE);
        if (message != null) {
            mTipHolder.tvTip.setText(message);
            mTipHolder.tvRetry.setVisibility(retry ? VISIBLE : GONE);
        }
    }
}
