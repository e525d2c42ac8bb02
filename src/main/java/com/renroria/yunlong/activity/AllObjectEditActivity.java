/*
 * Shows the same sectioned four-column grid of function objects as AllObjectActivity, with the
 * adapter switched into edit mode so taps send add or delete requests for the tapped item. The
 * list is queried once while the screen is built, each add or delete is sent to the server as soon
 * as it is tapped, and a CommonStrBean reply with code 200 queries the list again. The title bar's
 * save text only closes the screen, because every change has already been sent by then.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.ALLObjectEditAdapter;
import com.renroria.yunlong.adapter.SectionedSpanSizeLookup;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MyObjectBean;
import com.renroria.yunlong.bean.ObjectItem;
import com.renroria.yunlong.bean.SectionItem;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部对象编辑界面
 */
public class AllObjectEditActivity extends BaseActivity implements ALLObjectEditAdapter.OnItemEditListener {

    /**
     * 标题栏
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    /**
     * 显示列表
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyObjectBean objectBean;

    /**
     * Rebuilt from scratch for each query reply, frequently used section first.
     */
    private List<SectionItem> sectionItems;

    private ALLObjectEditAdapter adapter;

    /**
     * Opened from AllObjectActivity's edit callback; it takes no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AllObjectEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the browse screen's layout, so both bind the same two view ids.
        setContentView(R.layout.activity_all_object);

        // Has to run after setContentView so the views exist in the decor view when they are
        // looked up.
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        initView();

    }

    /**
     * 初始化界面
     */
    private void initView() {

        simpleTileView.setTitle("全部对象");

        adapter = new ALLObjectEditAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // Span sizes per position come from the adapter, over four columns.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);
        adapter.setCompanyCode(getCompanyCode());
        // Switches the adapter into edit mode; the browse screen sets no such flag.
        adapter.setInEditMode(true);

        simpleTileView.setRightText("保存");
        // Saving only finishes the activity: each add or delete went to the server when tapped, so
        // nothing is left to submit, and AllObjectActivity reloads on resume.
        simpleTileView.setRightTextListener(view -> finish());

        // With no onResume override here, this call and a code 200 CommonStrBean reply are the
        // only places the list is fetched.
        initData();

    }

    /**
     * 获取数据
     */
    private void initData() {

        // Same query as the browse screen: user id, three module info fields, and channel fixed at
        // "1".
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("moduleVersion", StringUtils.value(YunLongApplication.getModuleInfo().getModuleVersion()));
        queryParam.put("moduleVersions", StringUtils.value(YunLongApplication.getModuleInfo().getModuleVersions()));
        queryParam.put("channel", "1");
        queryParam.put("userIsValidFlag", StringUtils.value(YunLongApplication.getModuleInfo().getUserIsValidFlag()));
        // The reply comes back through onSuccess under its request code.
        ServiceRequestManager.getManager().queryAllObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        switch (requestCode) {
            case 49997:

                // Cleared first; a reply code other than 200 or an empty row list leaves the
                // adapter showing its previous sections.
                sectionItems = new ArrayList<>();

                objectBean = new Gson().fromJson(result, MyObjectBean.class);
                if (objectBean.getMessage().getCode() == 200) {
                    if (CollectionUtil.getCount(objectBean.getRows()) > 0) {
                        SectionItem sectionItem_Asset = new SectionItem("资产管理", "10002");
                        SectionItem sectionItem_Run = new SectionItem("运维管理", "10003");
                        SectionItem sectionItem_Check = new SectionItem("巡检管理", "10005");
                        SectionItem sectionItem_Order = new SectionItem("服务工单", "10001");
                        SectionItem sectionItem_Base = new SectionItem("基础模块", "10006");
                        SectionItem sectionItem_Own = new SectionItem("我的常用", "10000");

                        HashMap<String, String> idNameMap = new HashMap<>();

                        for (int i = 0; i < CollectionUtil.getCount(objectBean.getRows()); i++) {
                            // Type "4" wins over any module code; other rows take the first of
                            // 10002, 10003, 10005, 10001 that their module code contains, so
                            // "10003,10005" goes to operations, and rows with none of them,
                            // "10006" as well, go to the base section.
                            if ("4".equals(StringUtils.value(objectBean.getRows().get(i).getType()))) {
                                // 我的常用模块
                                sectionItem_Own.getObjectItemList().add(objectBean.getRows().get(i));
                                // Maps function code to name for frequently used rows only; a
                                // later row with the same code overwrites the name.
                                idNameMap.put(objectBean.getRows().get(i).getFunctionCode(), objectBean.getRows().get(i).getFunctionName());
                            } else if (StringUtils.value(objectBean.getRows().get(i).getModuleCode()).contains("10002")) {
                                // 资产管理
                                sectionItem_Asset.getObjectItemList().add(objectBean.getRows().get(i));
                            } else if (StringUtils.value(objectBean.getRows().get(i).getModuleCode()).contains("10003")) {
                                // 运维管理
                                sectionItem_Run.getObjectItemList().add(objectBean.getRows().get(i));
                            } else if (StringUtils.value(objectBean.getRows().get(i).getModuleCode()).contains("10005")) {
                                // 巡检管理
                                sectionItem_Check.getObjectItemList().add(objectBean.getRows().get(i));
                            } else if (StringUtils.value(objectBean.getRows().get(i).getModuleCode()).contains("10001")) {
                                // 服务工单
                                sectionItem_Order.getObjectItemList().add(objectBean.getRows().get(i));
                            } else {
                                // 基础模块
                                sectionItem_Base.getObjectItemList().add(objectBean.getRows().get(i));
                            }
                        }

                        // 组合数据
                        if (CollectionUtil.isNotEmpty(sectionItem_Order.getObjectItemList())) {
                            // Non-empty sections are added as service orders, asset, operations,
                            // inspection, base; empty ones are dropped.
                            sectionItems.add(sectionItem_Order);
                        }
                        if (CollectionUtil.isNotEmpty(sectionItem_Asset.getObjectItemList())) {
                            sectionItems.add(sectionItem_Asset);
                        }
                        if (CollectionUtil.isNotEmpty(sectionItem_Run.getObjectItemList())) {
                            sectionItems.add(sectionItem_Run);
                        }
                        if (CollectionUtil.isNotEmpty(sectionItem_Check.getObjectItemList())) {
                            sectionItems.add(sectionItem_Check);
                        }
                        if (CollectionUtil.isNotEmpty(sectionItem_Base.getObjectItemList())) {
                            sectionItems.add(sectionItem_Base);
                        }
                        // Inserted at the front even when empty, so the frequently used section
                        // always leads whenever rows came back.
                        sectionItems.add(0, sectionItem_Own);

                        // The adapter gets both the sections and the name map built above.
                        adapter.refresh(sectionItems, idNameMap);

                    }

                }

                break;
            case 49996:

                // On 200 the full list is queried again rather than edited locally; 201, 1008 and
                // 1050 each show their own error, and other codes do nothing.
                switch (new Gson().fromJson(result, CommonStrBean.class).getMessage().getCode()) {
                    case 200:
                        // 获取数据
                        initData();
                        break;
                    case 201:
                        showTopWrongMsg("系统执行异常");
                        break;
                    case 1008:
                        showTopWrongMsg("无权限访问");
                        break;
                    case 1050:
                        showTopWrongMsg("数据已存在");
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }

    }

    /**
     * Every failure shows the same network error, whichever request failed.
     */
    @Override
    public void onException(int requestCode, String errorMessage) {
        super.onException(requestCode, errorMessage);

        showTopWrongMsg(getResources().getString(R.string.net_work_error));

    }

    @Override
    public void onAddClick(ObjectItem objectItem) {

        // Sends the user id and the item's function code through addToMyObject; the reply is
        // handled in onSuccess.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("functionCode", StringUtils.value(objectItem.getFunctionCode()));
        ServiceRequestManager.getManager().addToMyObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

    @Override
    public void onDeleteClick(ObjectItem objectItem) {

        // Built like the add request, but sent through deleteMyObject.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("functionCode", StringUtils.value(objectItem.getFunctionCode()));
        ServiceRequestManager.getManager().deleteMyObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

}
