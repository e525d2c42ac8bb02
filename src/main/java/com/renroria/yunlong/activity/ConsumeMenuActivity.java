/*
 * Shows the consumables function menu as a three-column grid of fixed entries and receives taps on
 * them. onCreate binds the views and tints the status bar, then initView sets up the RecyclerView
 * with MyObjectAdapter and fills it through initData; taps come back to onItemClick with the
 * adapter position.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.MyObjectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ObjectItem;
import com.renroria.yunlong.utils.CommonUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 耗材功能列表界面
 */
public class ConsumeMenuActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Fixed menu entries, each a function code paired with its label; the adapter shows them in
     * this order.
     */
    private List<ObjectItem> sectionItems;
    private MyObjectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_menu);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.transpaint_white), 0);
        initView();
    }

    /**
     * No NEW_TASK flag is added, so callers should pass an Activity context.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ConsumeMenuActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        adapter = new MyObjectAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size tells RecyclerView that adapter content changes do not alter its own size,
        // so it can skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        ivBack.setOnClickListener(v -> finish());
        initData();
    }

    private void initData() {
        sectionItems = new ArrayList<>();
        sectionItems.add(new ObjectItem("10001", "耗材入库"));
        sectionItems.add(new ObjectItem("10002", "耗材出库"));
        sectionItems.add(new ObjectItem("10003", "耗材调拨"));
        adapter.setData(sectionItems);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, which is the list set in initData.
        ObjectItem objectItem = adapter.getData().get(position);
        switch (objectItem.getFunctionCode()) {

        }
    }
}
