/*
 * Pages a list of fragments in a ViewPager and builds custom tab views that pair each page title
 * with a numeric badge. setData swaps both lists and asks the pager to refresh. getTabView reads
 * titles by position, so titles must hold at least as many entries as there are pages.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.CommonUtils;

import java.util.List;

public class TabNumberAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;
    private List<String> titles;

    public TabNumberAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    /**
     * getItemPosition keeps its default, so pages already created stay in place after
     * notifyDataSetChanged. Only the page count and pages not yet created reflect the new fragment
     * list.
     */
    public void setData(List<Fragment> list, List<String> titles) {
        this.list = list;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtil.getCount(list);
    }

    /**
     * 自定义tab，带数字角标
     */
    public View getTabView(Context context, int position, int nodeCount) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_number_item, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(titles.get(position));
        // The badge TextView is filled from nodeCount by CommonUtils.
        CommonUtils.setBarTextView((TextView) view.findViewById(R.id.tv_bar), nodeCount);
        return view;
    }
}
