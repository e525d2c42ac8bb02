/*
 * Drives a work-order handling form: result, leftover and follow-up text, start and end times, a
 * project, and a list of object rows held in a MuchObjectAdapter. Existing data arrives as a
 * WorkHandlerEvent on the EventBus, and setData copies it into the views and rows. A row click
 * stores its index in mPosition and opens a picker. The picker's answer comes back through
 * onActivityResult or the date popup's onSelectDate, keyed by request code, and updates that row
 * or a text view. getHandlerData validates the form and returns the field map for the caller to
 * submit, or null when a check fails.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AssetListActivity;
import com.renroria.yunlong.activity.work.OwnerObjectTreeActivity;
import com.renroria.yunlong.activity.work.ProjectSelectActivity;
import com.renroria.yunlong.activity.work.ServiceObjectTreeActivity;
import com.renroria.yunlong.activity.work.ServiceSelectActivity;
import com.renroria.yunlong.adapter.MuchObjectAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.Asset;
import com.renroria.yunlong.bean.AssetBean;
import com.renroria.yunlong.bean.AssetGroup;
import com.renroria.yunlong.bean.HandleWorkBean;
import com.renroria.yunlong.bean.MuchAssetBean;
import com.renroria.yunlong.event.WorkHandlerEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.WorkDatePopWindow;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the row click listener, the click listener for the four header rows, and the date
 * popup's listener, so every selection result is routed through this one object.
 */
public class WorkHandlerFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickLitener, View.OnClickListener, WorkDatePopWindow.onDataSelectListener {

    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.et_result_content)
    EditText etResultContent;
    @BindView(R.id.tv_result_number)
    TextView tvResultNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;

    @BindView(R.id.tv_left_number)
    TextView tvLeftNumber;
    @BindView(R.id.et_left_content)
    EditText etLeftContent;
    @BindView(R.id.tv_plan_number)
    TextView tvPlanNumber;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    @BindView(R.id.rl_object_add)
    RelativeLayout rlObjectAdd;

    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * The popup most recently opened by a time row; each click creates a new one.
     */
    private WorkDatePopWindow datePopWindow;

    private Unbinder unBinder;
    /**
     * The ids set by the three-argument constructor are copied into the submitted map, and
     * ownerCompanyCode is also passed to the pickers.
     */
    private String eventId;
    private String requestId;
    private String ownerCompanyCode;
    /**
     * Record id from the last loaded HandleWorkBean; sent back as "id" and stays null until an
     * event has arrived.
     */
    private String id;

    /**
     * Current project contract; set by loaded data or the project picker and required before the
     * asset list can open.
     */
    private String contractId;
    /**
     * Index of the row last clicked in onItemClick; picker results are written into the row at
     * this index, so it must be set before the picker opens.
     */
    private int mPosition;
    private MuchObjectAdapter adapter;
    /**
     * Comma-joined asset ids of the non-group rows, rebuilt each time the project row is clicked
     * and reused by getHandwareIds after a project is chosen.
     */
    private String hardwareIds;
    /**
     * Last asset-group selection returned under request code 888.
     */
    private Asset asset;

    /**
     * Used by the system when it recreates the fragment; the ids come back from the saved state.
     */
    public WorkHandlerFragment() {
    }

    /**
     * The three ids live only in these fields, so onSaveInstanceState and initView carry them
     * across recreation through the no-argument constructor.
     */
    public WorkHandlerFragment(String eventId, String requestId, String ownerCompanyCode) {
        this.eventId = eventId;
        this.requestId = requestId;
        this.ownerCompanyCode = ownerCompanyCode;
    }

    /**
     * Saves the constructor ids under the same keys that initView reads back after the system
     * recreates the fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("eventId", eventId);
        outState.putString("requestId", requestId);
        outState.putString("ownerCompanyCode", ownerCompanyCode);
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a message and returning
     * null: result text present, both times present, end strictly after start, then no duplicate
     * rows. Only then is the map built, so a non-null return means every check passed.
     */
    public HashMap<String, String> getHandlerData() {
        if (TextUtils.isEmpty(etResultContent.getText().toString())) {
            showCenterInfoMsg("请输入处理结果");
            return null;
        }

        if (TextUtils.isEmpty(tvStartTime.getText().toString())
                || TextUtils.isEmpty(tvEndTime.getText().toString())) {
            showCenterInfoMsg("请选择处理时间");
            return null;
        }

        // Both strings go through DateTimeUtils.compareTime and are compared as numbers; equal
        // values fail as well, so the end must be strictly later than the start.
        if (DateTimeUtils.compareTime(tvEndTime.getText().toString()) <= DateTimeUtils.compareTime(tvStartTime.getText().toString())) {
            showCenterInfoMsg("请选择正确的处理时间");
            return null;
        }

        // Compares every row with every other row, each pair in both orders, and skips a pair only
        // when equals reports the same bean. A non-group row whose asset id matches another row is
        // a duplicate when both directory ids are empty, or when the two directory ids are equal
        // and non-empty. For example, asset A with directories D1 and D2 passes, but A with D1
        // twice fails. A group row sharing its id with any other row always fails.
        for (MuchAssetBean itemBean : adapter.getData()) {
            for (MuchAssetBean bean : adapter.getData()) {
                if (!itemBean.equals(bean)) {
                    if (!TextUtils.isEmpty(itemBean.getAssetId()) && itemBean.getAssetId().equals(bean.getAssetId()) && !itemBean.isAsset()) {
                        if (TextUtils.isEmpty(itemBean.getDirectoryId()) && TextUtils.isEmpty(bean.getDirectoryId())) {
                            showCenterInfoMsg("服务资产和服务目录重复，请重新选择");
                            return null;
                        } else if (!TextUtils.isEmpty(itemBean.getDirectoryId()) && itemBean.getDirectoryId().equals(bean.getDirectoryId())
                                && !itemBean.isAsset()) {
                            showCenterInfoMsg("服务资产和服务目录重复，请重新选择");
                            return null;
                        }
                    } else if (!TextUtils.isEmpty(itemBean.getAssetId()) && itemBean.getAssetId().equals(bean.getAssetId()) && itemBean.isAsset()) {
                        showCenterInfoMsg("资产分组重复，请重新选择");
                        return null;
                    }
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("requestId", requestId);
        map.put("eventId", eventId);
        map.put("result", etResultContent.getText().toString());

        List<HashMap<String, String>> assetList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Splits the rows by isAsset. Non-group rows become JSON objects with asset, relation and
        // directory ids. Group rows add their id to a "[*]"-separated string.
        for (MuchAssetBean bean : adapter.getData()) {
            if (!bean.isAsset()) {
                HashMap<String, String> assetMap = new HashMap<>();
                assetMap.put("assetId", bean.getAssetId());
                assetMap.put("relationId", bean.getRelationId());
                assetMap.put("directoryId", bean.getDirectoryId());
                assetList.add(assetMap);
            } else if (bean.isAsset()) {
                stringBuilder.append(bean.getAssetId()).append("[*]");
            }
        }

        // Removes the trailing separator, so group ids g1 and g2 give "g1[*]g2". With no group
        // rows the value stays the empty string.
        String assetIds = "";
        if (stringBuilder.toString().endsWith("[*]")) {
            assetIds = stringBuilder.substring(0, stringBuilder.toString().length() - 3);
        }

        // An empty string stands for "no rows" rather than an empty JSON array.
        map.put("hardIds", assetList.size() != 0 ? new Gson().toJson(assetList) : "");
        map.put("id", id);
        map.put("startTime", tvStartTime.getText().toString());
        map.put("endTime", tvEndTime.getText().toString());
        map.put("legacyContent", etLeftContent.getText().toString());
        map.put("followContent", etPlanContent.getText().toString());

        // Company type "1" sends the owner code and employee from ownerBean. Any other type sends
        // the contract, the provider code and employee from serviceLoginBean, and is the only
        // branch that sends the group ids.
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else {
            map.put("contractId", contractId);
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("assetGroupIds", assetIds);
        }
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_handler;
    }

    /**
     * The saved ids are read only when requestId is still null, which happens after recreation
     * through the no-argument constructor. A fragment built with ids keeps them. The EventBus
     * registration here is paired with the unregister in onDestroyView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (requestId == null && savedInstanceState != null) {
            eventId = savedInstanceState.getString("eventId");
            requestId = savedInstanceState.getString("requestId");
            ownerCompanyCode = savedInstanceState.getString("ownerCompanyCode");
        }
        EventBus.getDefault().register(this);
        unBinder = ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Sets up the three text fields, the header click targets and the row list, then adjusts the
     * layout by company type.
     */
    private void initView() {
        //限制输入字数
        etResultContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500), AppHelper.emojiFilter});
        etResultContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full current length after every change, not the size of
                // the change.
                tvResultNumber.setText(s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etLeftContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500), AppHelper.emojiFilter});
        etLeftContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvLeftNumber.setText(s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPlanContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500), AppHelper.emojiFilter});
        etPlanContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvPlanNumber.setText(s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rlProject.setOnClickListener(this);
        rlObjectAdd.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MuchObjectAdapter(getContext());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);
        // The list starts with one empty row, so a picker row is always present. Deletion refuses
        // to remove the last row.
        adapter.addLastData(new MuchAssetBean());

        // Type "1" hides the project row, and ModuleUtil.showButton decides both whether group
        // rows are allowed and whether the add button is visible. Type "2" shows the project row.
        // Any other value leaves the layout as inflated.
        if ("1".equals(companyType)) {
            rlProject.setVisibility(View.GONE);

            boolean isDjustment = ModuleUtil.showButton("B,G,H", true);
            adapter.setHasAsset(isDjustment);
            rlObjectAdd.setVisibility(isDjustment ? View.VISIBLE : View.GONE);

        } else if ("2".equals(companyType)) {
            rlProject.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so setData can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkHandlerEvent refreshEvent) {
        setData(refreshEvent.handleWorkBean);
    }

    /**
     * Fills the form only when the message code is 200 and rows are present; otherwise the current
     * form is left untouched. Both the hardware JSON and the group JSON are merged into a single
     * row list.
     */
    private void setData(HandleWorkBean bean) {
        if (bean.getMessage().getCode() == 200) {
            HandleWorkBean.RowsBean dataBean = bean.getRows();
            if (dataBean != null) {
                tvProject.setText(dataBean.getContractName());

                if (!TextUtils.isEmpty(dataBean.getStartTime())) {
                    // Server times use "T" between the date and the time; replacing it with a
                    // space gives the same format the date popup writes.
                    String startTime = dataBean.getStartTime().replace("T", " ");
                    tvStartTime.setText(startTime);
                }

                if (!TextUtils.isEmpty(dataBean.getEndTime())) {
                    String endTime = dataBean.getEndTime().replace("T", " ");
                    tvEndTime.setText(endTime);
                }

                etResultContent.setText(dataBean.getContent());
                etLeftContent.setText(dataBean.getLegacyContent());
                etPlanContent.setText(dataBean.getFollowContent());

                id = dataBean.getId();
                contractId = dataBean.getContractId();

                String hrefJson = dataBean.getHardwareId();
                // Parsed hardware rows become the start of the list. When CollectionUtil counts
                // none, a fresh list takes their place, so the group rows below can still be
                // appended.
                List<MuchAssetBean> demoList = new Gson().fromJson(hrefJson, new TypeToken<List<MuchAssetBean>>() {
                }.getType());
                if (CollectionUtil.getCount(demoList) == 0) {
                    demoList = new ArrayList<>();
                }

                String groupJson = dataBean.getAssetGroupIds();
                // Each group becomes a row with isAsset set, storing the group id and name in the
                // asset id and name fields. getHandlerData uses isAsset to tell these rows apart
                // from hardware rows.
                List<AssetGroup> groupList = new Gson().fromJson(groupJson, new TypeToken<List<AssetGroup>>() {
                }.getType());
                for (int i = 0; i < CollectionUtil.getCount(groupList); i++) {
                    MuchAssetBean muchAssetBean = new MuchAssetBean();
                    muchAssetBean.setAsset(true);
                    muchAssetBean.setAssetId(groupList.get(i).getGroupId());
                    muchAssetBean.setAssetName(groupList.get(i).getGroupName());
                    demoList.add(muchAssetBean);
                }

                // With no rows of either kind, the adapter is cleared instead of being given an
                // empty list.
                if (demoList == null || demoList.size() == 0) {
                    adapter.clean();
                } else {
                    adapter.setData(demoList);
                }
            }
        }
    }

    /**
     * Unregisters and unbinds before the view goes away, so no later event writes into views that
     * are no longer bound.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * The time rows open a popup tagged 333 or 444, and its answer reaches onSelectDate. The
     * project row first collects the asset ids of non-group rows, such as "a1,a2", and then opens
     * the project picker with code 555. The add row appends an empty row unless the list already
     * holds 10.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:  //开始时间
                datePopWindow = new WorkDatePopWindow(getActivity(), companyType, requestId, eventId, "开始时间", serviceLoginBean, ownerBean, 333);
                datePopWindow.setListener(this);
                datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_end_time:  //结束时间
                datePopWindow = new WorkDatePopWindow(getActivity(), companyType, requestId, eventId, "结束时间", serviceLoginBean, ownerBean, 444);
                datePopWindow.setListener(this);
                datePopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_project: //选择服务商项目
                hardwareIds = "";
                for (MuchAssetBean bean : adapter.getData()) {
                    if (!TextUtils.isEmpty(bean.getAssetId()) && !bean.isAsset()) {
                        hardwareIds += bean.getAssetId() + ",";
                    }
                }

                if (!TextUtils.isEmpty(hardwareIds)) {
                    hardwareIds = hardwareIds.substring(0, hardwareIds.length() - 1);
                }

                ProjectSelectActivity.openActivity(this, ownerCompanyCode, contractId, hardwareIds, 555);
                break;
            case R.id.rl_object_add:
                // Rows are added one per click, so checking for exactly 10 keeps the count at no
                // more than 10.
                if (adapter.getItemCount() == 10) {
                    showCenterInfoMsg("最多允许添加10个资产");
                    return;
                }
                adapter.addLastData(new MuchAssetBean());
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. Row results (111, 222, 888) update the row at mPosition,
     * and a row result notifies only that position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            Bundle extras = null;
            if (data != null) {
                extras = data.getExtras();
            }

            // When the result is marked isScreen and the fragment has an owner company code, the
            // asset's owner code must match it; otherwise the selection is rejected.
            if (requestCode == 111) {
                if (extras.getBoolean("isScreen")) {
                    String ownerCode = extras.getString("ownerCode");
                    if (!TextUtils.isEmpty(ownerCompanyCode)) {
                        if (TextUtils.isEmpty(ownerCode) || !ownerCode.equals(ownerCompanyCode)) {
                            showCenterInfoMsg("该资产不属于当前请求企业");
                            return;
                        }
                    }
                }

                MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
                muchAssetBean.setAssetName(extras.getString("name"));
                muchAssetBean.setAssetId(extras.getString("hardwareId"));
                // A new asset invalidates the row's directory, relation and solution state, so
                // they are blanked and must be chosen again.
                muchAssetBean.setDirectoryName("");
                muchAssetBean.setDirectoryId("");
                muchAssetBean.setRelationId("");
                muchAssetBean.setSolutionState("");
                adapter.notifyItemChanged(mPosition);

            } else if (requestCode == 222) {
                MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
                if (!TextUtils.isEmpty(extras.getString("directoryName"))) {
                    muchAssetBean.setDirectoryName(extras.getString("directoryName"));
                    muchAssetBean.setDirectoryId(extras.getString("directoryId"));
                    muchAssetBean.setRelationId(extras.getString("relationIds"));
                }

                // Type "1" formats the count as times ("3次") and type "2" as person-days ("3人/天").
                // Any other type leaves the previous state, and a missing count or type shows
                // "0次".
                if (!TextUtils.isEmpty(extras.getString("completeTimes")) && !TextUtils.isEmpty(extras.getString("type"))) {
                    if ("1".equals(extras.getString("type"))) {
                        muchAssetBean.setSolutionState(extras.getString("completeTimes") + "次");
                    } else if ("2".equals(extras.getString("type"))) {
                        muchAssetBean.setSolutionState(extras.getString("completeTimes") + "人/天");
                    }
                } else {
                    muchAssetBean.setSolutionState("0次");
                }
                adapter.notifyItemChanged(mPosition);

            } else if (requestCode == 333) {
                tvStartTime.setText(extras.getString("time"));
            } else if (requestCode == 444) {
                tvEndTime.setText(extras.getString("time"));
            } else if (requestCode == 555) {
                // A non-empty contract with existing asset ids asks the server which rows still
                // belong, through getHandwareIds. An empty contract clears the rows.
                tvProject.setText(extras.getString("contractName"));
                contractId = extras.getString("contractId");

                if (!TextUtils.isEmpty(extras.getString("contractId"))) {
                    if (!TextUtils.isEmpty(hardwareIds)) {
                        getHandwareIds();
                    }
                } else {
                    adapter.clean();
                }

            } else if (requestCode == 888) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The row becomes a group row holding the Asset's id and text, and its
                        // directory, relation and state are blanked.
                        asset = (Asset) bundle.getSerializable("item");
                        MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
                        muchAssetBean.setAssetName(asset.getmText());
                        muchAssetBean.setAssetId(asset.getmId());
                        muchAssetBean.setAsset(true);
                        muchAssetBean.setDirectoryId("");
                        muchAssetBean.setRelationId("");
                        muchAssetBean.setSolutionState("");
                        adapter.notifyMyItemChanged(mPosition);
                    }
                }
            }
        }
    }

    /**
     * Sends the contract and the comma-joined ids. On success it keeps, in response order, the
     * first current row whose asset id equals each returned asset id. If none match or the rows
     * are absent, a single empty row is used. A failed request leaves the rows unchanged.
     */
    private void getHandwareIds() {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("hardwareId", hardwareIds);
        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        ServiceRequestManager.getManager().getSendWorkHandware(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int code, String response) {
                AssetBean bean = new Gson().fromJson(response, AssetBean.class);

                List<MuchAssetBean> projectList = new ArrayList<>();
                if (bean.getRows() != null && bean.getRows().size() != 0) {

                    for (AssetBean.RowsBean rowsBean : bean.getRows()) {
                        for (MuchAssetBean muchBean : adapter.getData()) {
                            if (rowsBean.getAssetId().equals(muchBean.getAssetId())) {
                                projectList.add(muchBean);
                                break;
                            }
                        }
                    }
                }

                if (CollectionUtil.getCount(projectList) == 0) {
                    projectList.add(new MuchAssetBean());
                }

                adapter.setData(projectList);
            }

            @Override
            public void onException(int code, String msg) {
            }
        });
    }

    /**
     * Stores the position first so that the picker's result updates this same row.
     */
    @Override
    public void onItemClick(View view, int position) {
        mPosition = position;
        MuchAssetBean muchAssetBean = adapter.getItem(position);

        switch (view.getId()) {
            case R.id.rl_object:
                // Type "1" opens the owner object tree with the row's current asset id. Other
                // types open the service object tree for the contract. Both reply with code 111.
                if ("1".equals(companyType)) {
                    String hardwareId = StringUtils.value(muchAssetBean.getAssetId());
                    OwnerObjectTreeActivity.openActivity(this, ownerCompanyCode, hardwareId, contractId, 1, 111);
                } else {
                    ServiceObjectTreeActivity.openActivity(this, ownerCompanyCode, contractId, 111);
                }
                break;
            case R.id.rl_service:  //选择服务目录
                ServiceSelectActivity.openActivity(this, 100, contractId, StringUtils.value(muchAssetBean.getAssetId()), ownerCompanyCode, muchAssetBean.getDirectoryId(), 222);
                break;
            case R.id.rl_object_delete:  //删除资产
                // Deletion is refused when only one row remains, which keeps the invariant set up
                // in initView.
                if (adapter.getItemCount() > 1) {
                    adapter.removeData(position);
                } else {
                    showCenterInfoMsg("至少需要一个资产");
                }
                break;
            case R.id.tv_asset:
                // StringUtils.value handles a null contractId, so a missing project and an empty
                // one both give the message.
                if (StringUtils.value(contractId).length() > 0) {
                    AssetListActivity.openActivity(this, contractId);
                } else {
                    showCenterInfoMsg("项目不能为空");
                }
                break;
            case R.id.rl_object_change:
                // Clears the row's name and id and flips it between an asset row and a group row;
                // bean is the same item as muchAssetBean.
                MuchAssetBean bean = adapter.getItem(mPosition);
                bean.setAssetName("");
                bean.setAssetId("");
                bean.setAsset(!muchAssetBean.isAsset());
                adapter.notifyMyItemChanged(mPosition);
                break;
        }
    }

    /**
     * Callbacks that show popup messages in the error, info and success styles.
     */
    @Override
    public void onErrorMsg(String errorMsg) {
        showTopWrongMsg(errorMsg);
    }

    @Override
    public void onMsg(String msg) {
        showCenterInfoMsg(msg);
    }

    @Override
    public void onSuccessMsg(String successMsg) {
        showCenterSuccessMsg(successMsg);
    }

    /**
     * 选择时间的/资产的
     */
    @Override
    public void onSelectDate(Intent data, int requestCode) {
        // Handles results passed directly by WorkDatePopWindow, with the same codes as
        // onActivityResult but without a result-code check or a 888 case.
        Bundle extras = null;
        if (data != null) {
            extras = data.getExtras();
        }

        if (requestCode == 111) {
            if (extras.getBoolean("isScreen")) {
                String ownerCode = extras.getString("ownerCode");
                if (!TextUtils.isEmpty(ownerCompanyCode)) {
                    if (TextUtils.isEmpty(ownerCode) || !ownerCode.equals(ownerCompanyCode)) {
                        showCenterInfoMsg("该资产不属于当前请求企业");
                        return;
                    }
                }

                // For company type "2", a screened asset that passes the check sets
                // ownerCompanyCode to its owner, so later pickers use that company; an empty code
                // is filled from the first such asset.
                if ("2".equals(companyType)) {
                    ownerCompanyCode = ownerCode;
                }
            }

            MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
            muchAssetBean.setAssetName(extras.getString("name"));
            muchAssetBean.setAssetId(extras.getString("hardwareId"));
            muchAssetBean.setDirectoryName("");
            muchAssetBean.setDirectoryId("");
            muchAssetBean.setRelationId("");
            muchAssetBean.setSolutionState("");
            adapter.notifyItemChanged(mPosition);

        } else if (requestCode == 222) {
            MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
            if (!TextUtils.isEmpty(extras.getString("directoryName"))) {
                muchAssetBean.setDirectoryName(extras.getString("directoryName"));
                muchAssetBean.setDirectoryId(extras.getString("directoryId"));
                muchAssetBean.setRelationId(extras.getString("relationIds"));
            }

            if (!TextUtils.isEmpty(extras.getString("completeTimes")) && !TextUtils.isEmpty(extras.getString("type"))) {
                if ("1".equals(extras.getString("type"))) {
                    muchAssetBean.setSolutionState(extras.getString("completeTimes") + "次");
                } else if ("2".equals(extras.getString("type"))) {
                    muchAssetBean.setSolutionState(extras.getString("completeTimes") + "人/天");
                }
            } else {
                muchAssetBean.setSolutionState("0次");
            }
            adapter.notifyItemChanged(mPosition);

        } else if (requestCode == 333) {
            tvStartTime.setText(extras.getString("time"));
        } else if (requestCode == 444) {
            tvEndTime.setText(extras.getString("time"));
        } else if (requestCode == 555) {
            tvProject.setText(extras.getString("contractName"));
            contractId = extras.getString("contractId");

            // Same project handling as onActivityResult: a non-empty contract with asset ids
            // triggers the server check, and an empty contract clears the rows.
            if (!TextUtils.isEmpty(extras.getString("contractId"))) {
                if (!TextUtils.isEmpty(hardwareIds)) {   //请求服务器信息
                    getHandwareIds();
                }
            } else {
                adapter.clean();
            }
        }
    }
}
