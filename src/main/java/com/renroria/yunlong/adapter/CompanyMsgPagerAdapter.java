/*
 * Supplies the two tabs of a company message pager, named "我收到的" and "我申请的". Pages come from a
 * caller-supplied fragment list, and titles come from a fixed array.
 */
package com.renroria.yunlong.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 公司消息界面的ViewPager的Adapter
 */
public class CompanyMsgPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> mFragments;

    /**
     * The page count is fixed at 2 whatever the list size, so the list needs at least two
     * fragments, and TITLE must have one entry per page.
     */
    final int PAGE_COUNT = 2;
    private final String[] TITLE = new String[]{"我收到的", "我申请的"};

    public CompanyMsgPagerAdapter(FragmentManager fm, Context context, List<Fragment> mFragments) {
        super(fm);
        this.context = context;
        this.mFragments = mFragments;
    }

    /**
     * 得到每个页面
     */
    @Override
    public Fragment getItem(int position) {
        // Indexes the list directly, so fragment i appears under TITLE[i].
        return mFragments.get(position);
    }

    /**
     * 获取页卡数
     */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * 页卡标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE[position];
    }
}
