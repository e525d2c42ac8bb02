/*
 * Shows the detail of one application order. Once lazy loading fires, it queries the order by type
 * and id, then fills a vertical set of title/value rows and an asset list from the JSON reply. The
 * rows shown depend on the order type the server returns, and each empty value falls back to "--".
 * An AssetInfoChangeEvent delivered on the main thread repeats the query, so every successful
 * reply rebuilds the view from scratch. EventBus registration starts in initView and ends in
 * onDestroyView, and the type and id survive recreation through the saved-state bundle.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ContainAssetAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.ApplyInfomationCommonBean;
import com.renroria.yunlong.event.AssetInfoChangeEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单信息
 */
public class ApplyDetailFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    /**
     * Container that addTextFiled appends one inflated row to per field; onSuccess empties it
     * before each rebuild.
     */
    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;
    /**
     * Header showing how many assets the order contains; hidden when the reply lists none.
     */
    @BindView(R.id.tv_asset_count)
    TextView tvAssetCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Order type passed straight through to the detail query; saved and restored together with
     * requestId.
     */
    private String type;
    private String requestId;
    /**
     * Order parsed from the latest successful reply; replaced on every refresh.
     */
    private ApplyInfomationCommonBean.RowsBean rowsBean;
    private ContainAssetAdapter adapter;

    /**
     * Raw apply time from the latest reply, kept so getTimeStart can serve it after the rows are
     * drawn; empty until the first successful reply.
     */
    private String timeStart = "";

    /**
     * The values live only in fields, not in an arguments bundle, so onSaveInstanceState has to
     * write them out for recreation.
     */
    public ApplyDetailFragment(String type, String requestId) {
        this.type = type;
        this.requestId = requestId;

    }

    /**
     * Used by the system when it recreates the fragment; the type and id come back from the saved
     * state.
     */
    public ApplyDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null requestId means the two-argument constructor set the fields; otherwise they
        // are read back under the same keys onSaveInstanceState writes.
        if (requestId == null && savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            requestId = savedInstanceState.getString("requestId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("requestId", requestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_detail;
    }

    /**
     * View setup runs before the query so the adapter exists by the time onSuccess calls clean and
     * setData.
     */
    @Override
    public void onLazyLoad() {
        initView();
        initData();
    }

    /**
     * Returns the stored apply time with every "T" turned into a space, so "dateT10:30" gives
     * "date 10:30"; a value without "T", including the initial empty string, comes back unchanged.
     */
    public String getTimeStart() {
        String time = timeStart;
        if (StringUtils.value(timeStart).contains("T")) {
            time =  timeStart.replace("T", " ");
        }
        return time;
    }


    /**
     * Refetches the whole order whenever asset data changes, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(AssetInfoChangeEvent messageEvent) {
        initData();

    }


    public void initView() {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContainAssetAdapter(getContext(), 1, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
    }

    @Override
    public void onDestroyView() {
        // Registration only happens once lazy loading has run, so the fragment may not be
        // registered when its view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Sends the detail query along with the current user; the reply comes back through this
     * listener in onSuccess or onException.
     */
    private void initData() {
        ServiceRequestManager.getManager().queryApplyDeatil(getContext(), type, requestId, getCurrentUserId(), this);

    }

    @Override
    public void onSuccess(int requestCode, String resulet) {

        // Only responses tagged with this request code are handled; any other code is ignored.
        if (requestCode == 49999) { //申请单详情
            // Clearing the rows and the asset list first keeps an event-driven refresh from
            // appending a second copy of every field.
            llTextfiled1.removeAllViews();
            adapter.clean();
            ApplyInfomationCommonBean bean = new Gson().fromJson(resulet, ApplyInfomationCommonBean.class);
            // Any code other than 200 shows the server's message and leaves the rows and list
            // empty.
            if (bean.getMessage().getCode() == 200) {
                rowsBean = bean.getRows();
                String assetNum = StringUtils.value(rowsBean.getAssetNum());
                String orderNumber = StringUtils.value(rowsBean.getOrderNumber());
                String applyUserName = StringUtils.value(rowsBean.getApplyUserName());
                timeStart = StringUtils.value(rowsBean.getApplyTime());
                String expectEndTime = StringUtils.value(rowsBean.getExpectEndTime());
                String areaName = StringUtils.value(rowsBean.getAreaName());
                String locationName = StringUtils.value(rowsBean.getLocationName());
                String remark = StringUtils.value(rowsBean.getRemark());
                String callInDepartmentName = StringUtils.value(rowsBean.getCallInDepartmentName());
                // Each case adds its own labelled rows in display order; an order type not listed
                // adds no rows. Times still carry their "T" here, and addTextFiled converts them.
                switch (rowsBean.getOrderType()) {
                    case "1":  //领用单详情
                        addTextFiled("领用单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("领用人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("领用时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("预计退库时间", StringUtils.isEmpty(expectEndTime) ? "--":expectEndTime);
                        addTextFiled("所在区域", StringUtils.isEmpty(areaName) ? "--":areaName);
                        addTextFiled("所在地点", StringUtils.isEmpty(locationName) ? "--":locationName);
                        addTextFiled("使用说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    case "2":  //维修详情
                        addTextFiled("维修单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("维修人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("报修时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("计划完成时间", StringUtils.isEmpty(expectEndTime) ? "--":expectEndTime);
                        addTextFiled("维修说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    case "3":  //借用单
                        addTextFiled("借用单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("借用人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("借出时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("预计归还", StringUtils.isEmpty(expectEndTime) ? "--":expectEndTime);
                        addTextFiled("借用说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    case "4":  //退库
                        addTextFiled("退库单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("退库人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("退库时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("所在区域", StringUtils.isEmpty(areaName) ? "--":areaName);
                        addTextFiled("所在地点", StringUtils.isEmpty(locationName) ? "--":locationName);
                        addTextFiled("退库说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    case "5":  //清理
                        addTextFiled("报废单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("清理人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("清理时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("清理说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    // Only transfer orders show the receiving department.
                    case "8":  //调拨详情
                        addTextFiled("调拨单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("调拨人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("调入部门", StringUtils.isEmpty(callInDepartmentName) ? "--":callInDepartmentName);
                        addTextFiled("调拨时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("调拨说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;
                    case "9":  //归还单
                        addTextFiled("归还单号", StringUtils.isEmpty(orderNumber) ? "--":orderNumber);
                        addTextFiled("归还人", StringUtils.isEmpty(applyUserName) ? "--":applyUserName);
                        addTextFiled("归还时间", StringUtils.isEmpty(timeStart) ? "--":timeStart);
                        addTextFiled("归还说明", StringUtils.isEmpty(remark) ? "--":remark);
                        break;

                }

                // For example, three assets give the header "包含资产( 3 )" and three list rows; a
                // count of zero hides the header and leaves the cleared list empty.
                if (CollectionUtil.getCount(rowsBean.getAssetInfoList()) == 0) {
                    tvAssetCount.setVisibility(View.GONE);
                } else {
                    //显示下面的资产列表
                    tvAssetCount.setText(String.format("包含资产( %s )", CollectionUtil.getCount(rowsBean.getAssetInfoList())));
                    adapter.setData(rowsBean.getAssetInfoList());
                }
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    /**
     * Failures are ignored, so whatever was last drawn stays on screen.
     */
    @Override
    public void onException(int code, String errMsg) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Inflates one title/value row against llTextfiled1 without attaching it, then adds it
     * explicitly so it picks up the container's layout params.
     */
    private void addTextFiled(String title, String text) {
        //动态添加textfiled
        View bindView = LayoutInflater.from(getContext()).inflate(R.layout.item_text_filed, llTextfiled1, false);
        TextView tv_title = bindView.findViewById(R.id.tv_title);
        TextView tv_text = bindView.findViewById(R.id.tv_text);
        // Only date-like rows get "T" replaced by a space: titles containing 时间, or the 预计归还
        // label, which lacks that word. So a 领用时间 value "dateT10:30" shows as "date 10:30", while
        // an order number containing "T" is left as it is.
        if (title.contains("时间") && text.contains("T")) {
            if (StringUtils.value(text).contains("T")) {
                text = text.replace("T", " ");
            }

        } else if (title.contains("预计归还") && StringUtils.value(text).contains("T")) {
            text = text.replace("T", " ");
        }
        tv_title.setText(title);
        tv_text.setText(text);
        llTextfiled1.addView(bindView);
    }


}
