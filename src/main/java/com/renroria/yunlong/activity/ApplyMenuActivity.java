/*
 * Shows a four-column grid of application types and opens the matching creation screen when one is
 * tapped. initData fills the adapter with fixed entries keyed by function code and adds some only
 * for a certain company type or role. onItemClick reads the tapped entry back from the adapter and
 * maps its code to a destination. The codes in initData and the cases in onItemClick must stay
 * matched, because an entry whose code has no case does nothing when tapped.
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
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CommonUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 申请菜单页面
 */
public class ApplyMenuActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.iv_back) // 返回
            ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyObjectAdapter adapter;
    private List<ObjectItem> sectionItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_menu);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(this, R.color.transpaint_white), 0);

        initView();
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ApplyMenuActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        adapter = new MyObjectAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        ivBack.setOnClickListener(v -> finish());
        initData();
    }

    /**
     * 初始化部分数据
     */
    private void initData() {
        sectionItems = new ArrayList<>();
        sectionItems.add(new ObjectItem("9001", "领用"));
        sectionItems.add(new ObjectItem("9002", "维修"));
        sectionItems.add(new ObjectItem("9003", "借用"));
        sectionItems.add(new ObjectItem("9004", "退库"));
        sectionItems.add(new ObjectItem("9005", "报废"));
        sectionItems.add(new ObjectItem("9006", "信息变更"));
        // companyType, ownerBean and serviceLoginBean are inherited from BaseActivity. When
        // companyType is "1", the return entry is added and ownerBean is the account checked for
        // the admin or asset-manager role; otherwise serviceLoginBean is checked.
        if ("1".equals(companyType)) {
            sectionItems.add(new ObjectItem("9009", "归还"));
        }
        // For example, companyType "1" with an admin account gives eight entries: 9001 to 9006,
        // then 9009, then 9007. Another company type without the role gives six.
        if (AppHelper.isAdminOrAssetMgr("1".equals(companyType) ? ownerBean : serviceLoginBean))
            sectionItems.add(new ObjectItem("9007", "调拨"));
        adapter.setData(sectionItems);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data, which is the list built in initData.
        ObjectItem objectItem = adapter.getData().get(position);
        // Codes 9001 to 9005 become apply types "1" to "5", 9007 becomes "8" and 9009 becomes "9"
        // for CreateCommonApplyActivity; 9006 instead opens asset selection with type "6" for the
        // current user.
        switch (objectItem.getFunctionCode()) {
            case "9001": //领用
                CreateCommonApplyActivity.openActivity(this, "1");
                break;
            case "9002": // 维修
                CreateCommonApplyActivity.openActivity(this, "2");
                break;
            case "9003": // 借用
                CreateCommonApplyActivity.openActivity(this, "3");
                break;
            case "9004": // 退库
                CreateCommonApplyActivity.openActivity(this, "4");
                break;
            case "9005": // 报废
                CreateCommonApplyActivity.openActivity(this, "5");
                break;
            case "9006": // 信息变更
                ChooseAssetActivity.openActivity(this, 0, "", "6", getCurrentUserId(), "", "");
                break;
            case "9007": // 调拨
                CreateCommonApplyActivity.openActivity(this, "8");
                break;
            case "9009": // 归还
                CreateCommonApplyActivity.openActivity(this, "9");
                break;
        }

    }

}
