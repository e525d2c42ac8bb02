/*
 * Pages over a fragment list given by the caller, with one page for each element in list order. A
 * null list gives zero pages, and getItem then returns null.
 */
package com.renroria.yunlong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentClickAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public FragmentClickAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (list==null){
            return null;
        }
        return this.list.get(position);
    }

    @Override
    public int getCount() {
        if (list==null){
            return 0;
        }
        return this.list.size();
    }
}
