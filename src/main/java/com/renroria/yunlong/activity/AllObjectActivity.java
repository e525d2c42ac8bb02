/*
 * Shows the function objects returned for the current user as a four-column grid split into titled
 * sections, with the frequently used section first. A query built from the user id and the
 * application's module info goes out when the screen is built and again on each resume. onSuccess
 * sorts the reply rows into sections and passes them to AllObjectAdapter together with a
 * code-to-name map of the frequently used items. The adapter calls back through
 * OnItemEditListener: edit opens AllObjectEditActivity, add and delete send requests for the
 * tapped item, and a CommonStrBean reply with code 200 starts a fresh query.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.AllObjectAdapter;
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
 * 全部对象界面
 */
public class AllObjectActivity extends BaseActivity implements AllObjectAdapter.OnItemEditListener {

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
     * Sections in display order; a new list is built for every query reply.
     */
    private List<SectionItem> sectionItems;

    private AllObjectAdapter adapter;

    /**
     * Starts this screen from any Context with no extras, so everything it shows comes from the
     * query.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AllObjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_object);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view, which holds them only once the layout is set.
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        initView();

    }

    /**
     * 初始化界面
     */
    private void initView() {

        simpleTileView.setTitle("全部对象");

        adapter = new AllObjectAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // The span lookup is built from the adapter so each grid position can take its own span
        // count out of the four columns.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes never resize the list view itself, letting refreshes skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setListener(this);
        adapter.setCompanyCode(getCompanyCode());

        initData();

    }

    /**
     * 获取数据
     */
    private void initData() {

        // Every query sends the user id, three module info fields and a fixed channel of "1".
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("moduleVersion", StringUtils.value(YunLongApplication.getModuleInfo().getModuleVersion()));
        queryParam.put("moduleVersions", StringUtils.value(YunLongApplication.getModuleInfo().getModuleVersions()));
        queryParam.put("channel", "1");
        queryParam.put("userIsValidFlag", StringUtils.value(YunLongApplication.getModuleInfo().getUserIsValidFlag()));
        // The reply is handled in onSuccess by its request code.
        ServiceRequestManager.getManager().queryAllObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

    /**
     * onResume follows onCreate, so the first showing queries twice; later resumes, such as coming
     * back from AllObjectEditActivity, reload so changes made there show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        switch (requestCode) {
            case 49997:

                // Reset before parsing; when the reply code is not 200 or there are no rows, the
                // adapter is not refreshed and keeps its old sections.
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
                            // Order decides the section: a row of type "4" goes only to frequently
                            // used, whatever its module code; other rows go to the first code
                            // their module code contains, tested as 10002, 10003, 10005, 10001. So
                            // a module code "10001,10002" lands in asset management, and one
                            // containing none of these, "10006" included, falls into the base
                            // section.
                            if ("4".equals(StringUtils.value(objectBean.getRows().get(i).getType()))) {
                                // 我的常用模块
                                sectionItem_Own.getObjectItemList().add(objectBean.getRows().get(i));
                                // Only frequently used rows enter this map; a repeated function
                                // code keeps the last name put.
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
                            // Non-empty sections follow in a fixed order: service orders, asset,
                            // operations, inspection, base; empty ones are skipped.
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
                        // The frequently used section is put first at index 0 and added even when
                        // empty, so whenever the reply has rows it heads the list.
                        sectionItems.add(0, sectionItem_Own);

                        adapter.refresh(sectionItems, idNameMap);

                    }

                }

                break;
            case 49996:

                // Code 200 reloads the whole list instead of patching it in place; codes other
                // than 200, 201, 1008 and 1050 show nothing.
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
     * Any failed request, whatever its code, shows the same network error text.
     */
    @Override
    public void onException(int requestCode, String errorMessage) {
        super.onException(requestCode, errorMessage);

        showTopWrongMsg(getResources().getString(R.string.net_work_error));

    }

    /**
     * Opens the edit screen; changes made there reach this grid through the onResume reload.
     */
    @Override
    public void onEditClick(ObjectItem objectItem, TextView textView) {
        // 打开编辑页面
        AllObjectEditActivity.openActivity(this);

    }

    @Override
    public void onAddClick(ObjectItem objectItem) {

        // Only the user id and the tapped item's function code are sent; the reply is handled in
        // onSuccess.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("functionCode", StringUtils.value(objectItem.getFunctionCode()));
        ServiceRequestManager.getManager().addToMyObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

    @Override
    public void onDeleteClick(ObjectItem objectItem) {

        // Same request body as onAddClick, sent through deleteMyObject instead.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("currentUserId", getCurrentUserId());
        queryParam.put("functionCode", StringUtils.value(objectItem.getFunctionCode()));
        ServiceRequestManager.getManager().deleteMyObject(this, JsonMapListUtil.mapToJson(queryParam), this);

    }

}
