/*
 * Shows a three-column grid of search entries and opens MeSearchActivity with a number chosen by
 * the tapped entry's title. For companyType "1" each entry is gated by ModuleUtil.showPaidButton
 * checks and by AppHelper.isOutEngineer. Any other companyType gets five fixed entries. The title
 * string is both the label and the key used in onItemClick.
 */
package com.renroria.yunlong.activity.work;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.MeSearchActivity;
import com.renroria.yunlong.adapter.AboutMenuAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AboutMenu;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<AboutMenu> aboutMenuList;
    private AboutMenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        adapter = new AboutMenuAdapter(this);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        initData();
    }

    private void initData() {
        aboutMenuList = new ArrayList<>();
        simpleTileView.setTitle("相关查询");
        // Besides "1", every other companyType, including null, takes the fixed list in the else
        // branch, which never has the inspection-plan entry.
        if ("1".equals(companyType)) {
            // When isOutEngineer returns true for the current bean, the four gated groups are
            // skipped and only the "F" check below can add an entry.
            if (!AppHelper.isOutEngineer(getCurrentBean())) {
                if (ModuleUtil.showPaidButton("B,G,H", false)) {
                    aboutMenuList.add(new AboutMenu("资产查询", R.mipmap.new_search));
                    aboutMenuList.add(new AboutMenu("个人资产查询", R.mipmap.new_search));
                }
                // The spare-parts entry needs both the "A" check and the "B,G,H" check to pass.
                if (ModuleUtil.showPaidButton("A", false)
                        && ModuleUtil.showPaidButton("B,G,H", false)) {
                    aboutMenuList.add(new AboutMenu("备件库查询", R.mipmap.lib_search));
                }
                if (ModuleUtil.showPaidButton("C", false)) {
                    aboutMenuList.add(new AboutMenu("问题查询", R.mipmap.problem_search));
                }
                if (ModuleUtil.showPaidButton("C,I", false)) {
                    aboutMenuList.add(new AboutMenu("知识库查询", R.mipmap.icon_search_knowledge));
                }
            }

            if (ModuleUtil.showPaidButton("F", false)) {
                aboutMenuList.add(new AboutMenu("巡检计划查询", R.mipmap.ic_menu_xunjian));
            }
        } else {
            aboutMenuList.add(new AboutMenu("资产查询", R.mipmap.new_search));
            aboutMenuList.add(new AboutMenu("备件库查询", R.mipmap.lib_search));
            aboutMenuList.add(new AboutMenu("问题查询", R.mipmap.problem_search));
            aboutMenuList.add(new AboutMenu("知识库查询", R.mipmap.icon_search_knowledge));
            aboutMenuList.add(new AboutMenu("个人资产查询", R.mipmap.new_search));
        }
        adapter.setData(aboutMenuList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Titles must match the labels used in initData exactly; a title with no case does
        // nothing. The number follows the title, not the grid position: personal asset search is
        // 106 and inspection plan is 105.
        switch (adapter.getItem(position).getTitle()) {
            case "资产查询":
                MeSearchActivity.openActivity(this, 101);
                break;
            case "备件库查询":
                MeSearchActivity.openActivity(this, 102);
                break;
            case "问题查询":
                MeSearchActivity.openActivity(this, 103);
                break;
            case "知识库查询":
                MeSearchActivity.openActivity(this, 104);
                break;
            case "个人资产查询":
                MeSearchActivity.openActivity(this, 106);
                break;
            case "巡检计划查询": //巡检计划查询
                MeSearchActivity.openActivity(this, 105);
                break;
        }
    }
}
