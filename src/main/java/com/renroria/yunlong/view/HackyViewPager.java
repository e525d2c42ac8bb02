package com.renroria.yunlong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览用的ViewPager：页内的PhotoView缩放（多指触摸）时ViewPager可能抛出 IllegalArgumentException，
 * 这里吞掉该异常，不拦截这次事件。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the page content, so the zoom gesture
            // continues instead of crashing.
            return false;
        }
    }
}
