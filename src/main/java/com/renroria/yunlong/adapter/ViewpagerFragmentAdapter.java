package com.renroria.yunlong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 无标题的分页适配器：第 i 页为 fragments[i]（首页底部标签、知识详情的分页）。
 */
public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    /**
     * The list is held as given. getCount follows its size, and getItem must return the fragment
     * at the same index every time.
     */
    public ViewpagerFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
