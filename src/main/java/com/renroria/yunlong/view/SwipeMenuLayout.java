package com.renroria.yunlong.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单的列表项：第一个子View是内容（占满宽度），其后的子View是菜单按钮，排在内容右边；
 * 向左滑动露出菜单，松手时超过一半则全部展开，否则收起。菜单展开时点内容只收起菜单。
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private boolean mSwipeEnable = true;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    /** 收起菜单（带动画） */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    /**
     * Cancels a running animation first, so two animators never write scrollX at once.
     */
    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Child 0 is the content, measured at the full width; its height then fixes the height
            // of every menu child.
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
                contentHeight = child.getMeasuredHeight();
            } else {
                // When the content is GONE or has no height, the menu children get the parent's
                // height spec instead of an exact 0.
                int height = contentHeight > 0 ? MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
                // An UNSPECIFIED width lets each button take its own width; their sum is the
                // furthest the row can scroll.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // If the menu got narrower on relayout, the scroll is clamped so no blank space shows past
        // the last button.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // 菜单展开时点在内容上：由本View处理（收起菜单），不交给内容
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        if (!mDragging && mSwipeEnable && mMenuWidth > 0) {
            float dx = ev.getX() - mDownX;
            // A drag starts only once the horizontal move passes the touch slop and is larger than
            // the vertical one, so vertical scrolls stay with the parent list.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                // Restarts the move from where the drag was recognised, so the row does not jump
                // by the slop distance.
                mLastX = ev.getX();
                // Keeps the parent list from taking the gesture back while the row is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Taking the down event keeps the moves coming here even when no child takes the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // A finger moving left opens the menu: scroll 50, last x 300, now 280 gives
                    // 70, then clamped to 0..mMenuWidth.
                    int x = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Snaps at half the menu: with a 200 px menu, a release at 101 opens fully and
                    // at 100 closes.
                    smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                } else if (getScrollX() > 0) {
                    // A tap while the menu is open only closes it.
                    smoothClose();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
