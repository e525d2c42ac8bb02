/*
 * Shows a titled screen with two tabs, each an AssetIndexContactFragment built with index 0 or 1,
 * paged by a ViewPager whose tabs come from the TabLayout. Callers open it through openActivity
 * with a request code, so a result can be delivered back to the calling Activity or Fragment.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.fragment.AssetIndexContactFragment;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.List;

public class AssetIndexContactActivity extends BaseActivity {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Accepts either an Activity or an androidx Fragment so the result returns to whichever
     * launched it; any other object, including null, falls through both checks and nothing is
     * started.
     */
    public static void openActivity(Object context, int requestCode) {
        Intent intent;
        Context tempContext;
        if (context instanceof Activity) {
            tempContext = (Context) context;
            intent = new Intent(tempContext, AssetIndexContactActivity.class);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            tempContext = ((Fragment) context).getContext();
            intent = new Intent(tempContext, AssetIndexContactActivity.class);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_index_contact);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        simpleTileView.setTitle("资产指标");

        // Titles and fragments are matched by position: tab 0 shows the fragment built with 0, and
        // tab 1 the one built with 1.
        String[] titles = {"资产", "资产类型" };
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AssetIndexContactFragment(0));
        fragmentList.add(new AssetIndexContactFragment(1));

        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(
                getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(tablayoutAdapter);
        // Runs after the adapter is set so the TabLayout can take its tab count and titles from
        // it.
        tabLayout.setupWithViewPager(viewPager);
    }
}
