/*
 * Lets the user pick one service asset, either by tapping a row in a list loaded from the server
 * or by scanning a code, and hands the chosen asset back to the caller as an activity result.
 * openActivity passes the owner company code and contract id as extras, and onCreate reads them.
 * onCreate also wires the title-bar scan option, the search image and the list, then calls
 * initData to request the asset list. Server replies reach onSuccess, where message type 1 fills
 * the list and message type 889 is read as a scan lookup. A row tap and an accepted scan both end
 * in setCurrentResult, which sets RESULT_OK and finishes.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.adapter.ObjectSelectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetSearchBean;
import com.renroria.yunlong.bean.ScannerAsset;
import com.renroria.yunlong.bean.ScannerObjectBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：服务资产列表选取
 */
public class ServiceObjectTreeActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener,BaseRecyclerViewAdapter.OnItemClickLitener {

    private Unbinder unBinder;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.search_image)
    SearchImage searchImage;

    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which is null
     * when the caller supplied none; the request builders wrap it in StringUtils.value.
     */
    private String contractId = "";
    private String ownerCompanyCode;
    private ObjectSelectAdapter adapter;
    /**
     * Accepts either a Context or a Fragment as the caller, and any other object starts nothing;
     * in the Context branch the context is cast to Activity before startActivityForResult.
     */
    public static void openActivity(Object obj, String ownerCompanyCode, String contracId,int requestCode) {

        if (obj instanceof Context) {
            Context context = (Context) obj;
            Intent intent = new Intent(context, ServiceObjectTreeActivity.class);
            intent.putExtra("contractId", contracId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            Intent intent = new Intent(fragment.getContext(), ServiceObjectTreeActivity.class);
            intent.putExtra("contractId", contracId);
            intent.putExtra("ownerCompanyCode", ownerCompanyCode);
            // Starting from the fragment delivers the result to the fragment's own
            // onActivityResult instead of its host activity's.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_object);
        // Binding must follow setContentView because every line below uses the bound views; the
        // returned Unbinder is released in onDestroy.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        contractId = getIntent().getStringExtra("contractId");
        ownerCompanyCode = getIntent().getStringExtra("ownerCompanyCode");
        simpleTileView.setTitle("选择服务资产");
        simpleTileView.setRightOption(R.mipmap.scroll,this);
        searchImage.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ObjectSelectAdapter(this);
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        // initData runs last so the adapter is already attached when a reply calls
        // adapter.setData.
        initData();
    }

    private void initData() {

        // The request body depends on the companyType field from BaseActivity. Type "1" sends the
        // logged-in owner's code, and type "2" sends the passed-in owner code, the contract id and
        // the service provider code. Both of these types add typeStatus "1", while any other type
        // sends only currentUserId.
        Map map = new HashMap<String, String>();
        map.put("currentUserId", getCurrentUserId());
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("typeStatus", "1");
        } else if ("2".equals(companyType)) {
            map.put("ownerCode",ownerCompanyCode);
            map.put("contractId", StringUtils.value(contractId));
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("typeStatus", "1");
        }

        // This activity is passed as the listener, so the reply arrives in its onSuccess or
        // onException.
        ServiceRequestManager.getManager().getWorkAssetTree(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.right_parent:
                // The scanner is started under request code 1001, which onActivityResult checks
                // for.
                startActivityForResult(new Intent(mContext, SimpleCaptureActivity.class),1001);
                break;
            case R.id.search_image:
                CommonSearchActivity.OpenActivityForObject(this, view, ServiceObjectTreeActivity.class,0, ownerCompanyCode, contractId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two cases act here. A RESULT_OK with request code 520 forwards its data unchanged
        // to this screen's caller and closes it. Request code 1001 is read only when resultCode is
        // not RESULT_OK and the data carries a non-null "result" extra. Every other combination is
        // ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == 520) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            if (requestCode == 1001) {

                if (data != null && data.getStringExtra("result") != null) {

                    String assetSerial = StringUtils.value(data.getStringExtra("result"));
                    Map map = new HashMap<String, String>();
                    map.put("assetSerial", assetSerial);
                    // The company type here comes from YunLongApplication, not the BaseActivity
                    // field used in initData. Type "1" uses getCompanyCode() as the owner code,
                    // and type "2" adds the contract and service provider details.
                    if ("1".equals(YunLongApplication.getCompanyType())) {
                        map.put("ownerCode", getCompanyCode());
                    } else if ("2".equals(YunLongApplication.getCompanyType())) {
                        map.put("contractId", StringUtils.value(contractId));
                        map.put("ownerCode", ownerCompanyCode);
                        map.put("serviceProviderCode", StringUtils.value(serviceLoginBean.getRows().getServiceProviderCode()));
                    }

                    ServiceRequestManager.getManager().scannerObject(this, JsonMapListUtil.mapToJson(map), this);
                }
            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // A tapped row is returned with isScreen false; the scan path in onSuccess passes true
        // instead.
        setCurrentResult(adapter.getItem(position), false);
    }

    /**
     * Puts the asset's name, its asset id (under the key "hardwareId"), owner code, server name
     * and bind flag into the result intent, then finishes, so it must be the last step of any path
     * that calls it.
     */
    private void setCurrentResult(ScannerAsset rows,boolean isScreen) {

        Intent intent = new Intent();
        intent.putExtra("name", rows.getAssetName());
        intent.putExtra("hardwareId", rows.getAssetId());
        intent.putExtra("ownerCode", rows.getOwnerCode());
        intent.putExtra("serverName", rows.getServerName());
        intent.putExtra("bindFlag", rows.getBindFlag());
        intent.putExtra("isScreen", isScreen);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(int messageType, String dataJson) {

        switch (messageType) {

            case 1: {
                AssetSearchBean assetSearchBean = new Gson().fromJson(dataJson, AssetSearchBean.class);
                // When the code is not 200 nothing is updated, and the state layout keeps whatever
                // view it already showed.
                if (assetSearchBean.getMessage().getCode() == 200) {

                    adapter.setData(assetSearchBean.getRows());
                    // The adapter is given the rows even when they are null or empty, and in that
                    // case the empty view is shown instead of the content.
                    if (assetSearchBean.getRows() == null || assetSearchBean.getRows().size() == 0) {
                        stateLayout.showEmptyView();
                    } else {
                        stateLayout.showContentView();
                    }
                }
            }
            break;
            // A reply under message type 889 is parsed as a scan lookup result, and its message
            // code decides between returning the asset and showing a notice.
            case 889:
                ScannerObjectBean scannerObjectBean = new Gson().fromJson(dataJson, ScannerObjectBean.class);

                if (scannerObjectBean != null) {
                    int code = scannerObjectBean.getmMessage().getCode();
                    if (200 == code) {
                        if (scannerObjectBean.getRows() != null) {
                            // An asset whose curStatus is "4" is refused with a notice and the
                            // screen stays open; with any other status, for example "1", the asset
                            // is returned with isScreen true.
                            if ("4".equals(StringUtils.value(scannerObjectBean.getRows().getCurStatus()))) {
                                showCenterInfoMsg("报废资产不允许发工单");
                            } else {
                                setCurrentResult(scannerObjectBean.getRows(),true);
                            }
                        } else {
                            showCenterInfoMsg("未查询到相关资产");
                        }
                    } else if (1002 == code) {

                        showCenterInfoMsg("数据异常");
                    } else if (1004 == code) {

                        showCenterInfoMsg("未查询到相关资产");
                    } else if (1048 == code) {

                        showCenterInfoMsg("该资产不属于当前所属项目");
                    } else if (1049 == code) {

                        showCenterInfoMsg("该资产不属于当前工单的请求企业");
                    } else {
                        showCenterInfoMsg(scannerObjectBean.getmMessage().getMessage());
                    }
                } else {

                    showCenterInfoMsg("未查询到相关对象");
                }
                break;
        }


    }

    @Override
    public void onException(int messageType, String errorMsg) {
        // Every failed request, whatever its message type, shows the same network error and leaves
        // the list and its state view unchanged.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // The bindings are released before the base class finishes destruction; the null check
        // skips this when binding never happened.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
