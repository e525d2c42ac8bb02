// Replaces SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a frame around its content
// child; pulling down at the top refreshes, pulling up at the end (or scrolling a list to its end) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0, STATE_REFRESHING = 1, STATE_LOADING = 2;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mDragDistance = DensityUtil.dp2px(60);
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableScrollContentWhenRefreshed = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mDisableContentWhenLoading = false;
    private boolean mNoMoreData = false;
    private RecyclerView mWatchedList;
    private float mDownY;
    private int mDragging; // 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderFooter();
        RecyclerView list = findList(this);
        if (list != null && list != mWatchedList) {
            mWatchedList = list;
            // Only a RecyclerView in the content starts a load on reaching its end here; the real
            // layout also detects the end of other scrolling views.
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadmore && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    /** The header and footer go on top of the content, hidden until a refresh or load runs. */
    private void ensureHeaderFooter() {
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addBar(mRefreshHeader.getView(), Gravity.TOP);
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addBar(mRefreshFooter.getView(), Gravity.BOTTOM);
        }
        if (mPrimaryColors != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    private void addBar(View bar, int gravity) {
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the content (or a visible scrolling view inside it) can still scroll in the direction. */
    private boolean canContentScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || isBar(view)) return false;
        if (view != this && view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canContentScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean isBar(View view) {
        return (mRefreshHeader != null && view == mRefreshHeader.getView())
                || (mRefreshFooter != null && view == mRefreshFooter.getView());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenLoading && mState != STATE_NONE) return true;
        trackDrag(ev);
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenLoading && mState != STATE_NONE) return true;
        trackDrag(ev);
        int action = ev.getActionMasked();
        // Nothing moves while pulling here; a refresh or load starts only on release past the drag
        // distance, whereas the real layout drags the header or footer along with the finger.
        if (action == MotionEvent.ACTION_UP && mDragging != 0) {
            float dy = ev.getY() - mDownY;
            if (mDragging > 0 && dy >= mDragDistance) {
                startRefresh();
            } else if (mDragging < 0 && -dy >= mDragDistance) {
                if (mNoMoreData) flashFooter();
                else startLoadmore();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mDragging = 0;
        return true;
    }

    /** Notes a pull down at the top (1) or up at the end (-1) of the content. */
    private void trackDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragging == 0 && mState == STATE_NONE) {
            float dy = ev.getY() - mDownY;
            if (Math.abs(dy) > mDragDistance / 6f) {
                if (dy > 0 && mEnableRefresh && !canContentScroll(this, -1)) mDragging = 1;
                else if (dy < 0 && mEnableLoadmore && !canContentScroll(this, 1)) mDragging = -1;
            }
        }
    }

    private boolean startRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) return false;
        ensureHeaderFooter();
        mState = STATE_REFRESHING;
        mRefreshHeader.getView().setVisibility(VISIBLE);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadmore() {
        if (mState != STATE_NONE || !mEnableLoadmore || mNoMoreData) return false;
        ensureHeaderFooter();
        mState = STATE_LOADING;
        mRefreshFooter.setLoadmoreFinished(false);
        mRefreshFooter.getView().setVisibility(VISIBLE);
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
        return true;
    }

    /** Pulling up after the last page shows the "all loaded" footer for a moment. */
    private void flashFooter() {
        ensureHeaderFooter();
        mRefreshFooter.setLoadmoreFinished(true);
        mRefreshFooter.getView().setVisibility(VISIBLE);
        mHandler.postDelayed(() -> {
            if (mState != STATE_LOADING) mRefreshFooter.getView().setVisibility(GONE);
        }, 1000);
    }

    /** Starts a refresh on the next pass of the main looper, so listeners set later in the same step still hear it. */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) return false;
        mHandler.post(this::startRefresh);
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (mState != STATE_NONE || !mEnableLoadmore || mNoMoreData) return false;
        mHandler.post(this::startLoadmore);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) mState = STATE_NONE;
        // The header hides at once here; the real finishRefresh() keeps it shown until about a
        // second after the refresh began.
        if (mRefreshHeader != null) mRefreshHeader.getView().setVisibility(GONE);
        // The refreshed rows start at the top, where the header stood.
        if (mEnableScrollContentWhenRefreshed && mWatchedList != null) mWatchedList.scrollToPosition(0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == STATE_LOADING) mState = STATE_NONE;
        if (mRefreshFooter != null && mRefreshFooter.getView().getVisibility() == VISIBLE) {
            mRefreshFooter.getView().setVisibility(GONE);
            // The loaded rows come in below the footer's place: bring them into sight.
            if (mEnableScrollContentWhenLoaded && mWatchedList != null) {
                mWatchedList.scrollBy(0, mRefreshFooter.getView().getHeight());
            }
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        mNoMoreData = true;
        if (mRefreshFooter != null) mRefreshFooter.setLoadmoreFinished(true);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        if (mRefreshFooter != null) mRefreshFooter.setLoadmoreFinished(false);
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    /** Whether the list goes back to its first row once a refresh ends. */
    @Override
    public SmartRefreshLayout setEnableScrollContentWhenRefreshed(boolean enable) {
        mEnableScrollContentWhenRefreshed = enable;
        return this;
    }

    /** Whether the list scrolls on to show the new rows once a load ends. */
    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        mEnableScrollContentWhenLoaded = enable;
        return this;
    }

    /** While a refresh or load runs, touches do not reach the content. */
    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }
}
