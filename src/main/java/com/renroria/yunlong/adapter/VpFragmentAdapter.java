/*
 * Pages a fixed list of fragments in a ViewPager. It returns the fragment at each position and
 * uses the list size as the page count; a null list gives zero pages.
 */
package com.renroria.yunlong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class VpFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public VpFragmentAdapter(FragmentManager manager, List<Fragment> list) {
        super(manager);
        this.list = list;
    }


    @Override
    public Fragment getItem(int position) {
        if (null == list)return null;
        return list.get(position);
    }

    @Override
    public int getCount() {
        return null == list ? 0:list.size();
    }

}
