/*
 * Pages through a list of ready-made views given by the caller in a ViewPager. instantiateItem
 * adds the view at a position to the container and returns that same view as the page key, and
 * destroyItem removes it again. This is why isViewFromObject compares by identity. setViewList
 * swaps the list and tells the pager to refresh.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.renroria.yunlong.utils.CollectionUtil;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewList;

    public void setViewList(List<View> list) {
        this.viewList = list;
        notifyDataSetChanged();
    }

    public PagerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return CollectionUtil.getCount(viewList);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view in the list must have no parent when it is added here, because ViewGroup.addView
        // rejects a child that already has a parent.
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
