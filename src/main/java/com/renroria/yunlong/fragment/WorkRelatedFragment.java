/*
 * Lazily loads the work orders related to one request and opens the detail screen for a tapped
 * row. onLazyLoad builds the list with this fragment as click listener, then sends one request
 * built from from, outsourceFlag and requestId. onSuccess fills WorkRelateAdapter and picks the
 * StateLayout view. onItemClick chooses which id to open from companyType and the row's outsource
 * flag.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.adapter.WorkRelateAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.WorkRelatedBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

/**
 * 描述: 关联工单
 */
public class WorkRelatedFragment extends BaseLazyFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private WorkRelateAdapter adapter;
    private String requestId;
    /**
     * Defaults to "0", so a fragment made with the no-argument constructor still sends a flag.
     */
    private String outsourceFlag = "0";
    private String from;

    public WorkRelatedFragment() {

    }

    public WorkRelatedFragment(String requestId, String from, String outsourceFlag) {
        this.requestId = requestId;
        this.from = from;
        this.outsourceFlag = outsourceFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_related;
    }

    @Override
    public void onLazyLoad() {
        initView();
        initData();
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkRelateAdapter(getContext());
        // Registering the listener here, before any data arrives, sends every row tap to
        // onItemClick.
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
        ServiceRequestManager.getManager().getWorkRelate(getContext(), from, StringUtils.value(outsourceFlag), requestId, this);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        WorkRelatedBean relatedBean = new Gson().fromJson(json, WorkRelatedBean.class);
        // Other response codes leave the screen as it was. A missing row list shows the empty view,
        // as in WorkRecordingFragment.
        if (relatedBean.getMessage().getCode() == 200) {
            if (relatedBean.getRows() == null) {
                stateLayout.showEmptyView();
                return;
            }
            if (relatedBean.getRows().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
            // Set after the state view is chosen. On a null list the early return skips this call,
            // so the adapter keeps whatever it held before.
            adapter.setData(relatedBean.getRows());
        }
    }

    @Override
    public void onException(int requestCode, String errorMsg) {
        stateLayout.showErrorView();
    }

    @Override
    public void onItemClick(View view, int position) {
        WorkRelatedBean.Rows rows = adapter.getItem(position);
        // Stays false outside the companyType "1" branch, so in that case WorkInformationActivity
        // receives true.
        boolean isOwnerTransfer = false;
        String requestId = StringUtils.value(rows.getRequestId());
        String serverRequestId = StringUtils.value(rows.getServerRequestId());

        String outsourceFlag = StringUtils.value(rows.getOutsourceFlag());
        // With companyType "1" the row's requestId is opened, or its serverRequestId when the
        // row's outsource flag is "1". Any other company type opens the row's relationId.
        if ("1".equals(companyType)) {
            // Inside this branch the application-wide company type decides whose employee id is
            // compared with the row's sendUser: ownerBean for "1", serviceLoginBean otherwise.
            if ("1".equals(YunLongApplication.getCompanyType()))
                isOwnerTransfer = ownerBean.getRows().getEmployee().getEmployeeId().equals(rows.getSendUser());
            else
                isOwnerTransfer = serviceLoginBean.getRows().getEmployee().getEmployeeId().equals(rows.getSendUser());
            if ("1".equals(outsourceFlag)){
                requestId = StringUtils.value(rows.getServerRequestId());
            }
        } else {
            requestId = StringUtils.value(rows.getRelationId());
        }

        // serverRequestId and outsourceFlag come straight from the row, and the last argument is
        // the negation of the sendUser match.
        WorkInformationActivity.openActivity(getContext(), requestId, serverRequestId, outsourceFlag, !isOwnerTransfer);
    }
}
