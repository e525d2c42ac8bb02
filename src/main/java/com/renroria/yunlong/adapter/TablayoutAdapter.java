package com.renroria.yunlong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标签标题的分页适配器：第 i 页为 fragments[i]，标题为 titles[i]，供 TabLayout.setupWithViewPager 使用。
 */
public class TablayoutAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final String[] titles;

    /**
     * Both arrays are held, not copied. titles must not be null.
     */
    public TablayoutAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public TablayoutAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // toArray copies the titles at construction, so later changes to the list do not change
        // the tab titles.
        this(fm, fragments, titles.toArray(new String[0]));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 标题比页面少时，多出的页面没有标题。
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null for pages that have no title.
        return position < titles.length ? titles[position] : null;
    }
}
