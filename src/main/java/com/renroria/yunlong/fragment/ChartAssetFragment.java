/*
 * Hosts three chart pages in a pager switched by a radio group, and drives a right-side filter
 * panel whose chosen company, project, service directory, department and server ids are kept in
 * fields. These ids are broadcast through EventBus as a ChartAssetRefreseEvent on confirm or
 * reset. Each selector row in the panel sends a JSON request through ServiceRequestManager and
 * parses the reply with Gson. It then prepends a "全部" entry and shows the list in a second popup;
 * picking an item writes the matching field and label. The second popup hides the filter panel
 * while open and reopens it when dismissed, and after each confirm or reset the parent
 * AllChatFragment is told whether any filter is set.
 */
package com.renroria.yunlong.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.BelongDepartmentAdapter;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.adapter.ProjectChooseAdapter;
import com.renroria.yunlong.adapter.ServerServiceFloderListAdapter;
import com.renroria.yunlong.adapter.VpFragmentAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.bean.ScreenBean;
import com.renroria.yunlong.bean.ServerChooseServiceFloderBean;
import com.renroria.yunlong.event.ChartAssetRefreseEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own radio-group listener and as the click listener for the filter rows, buttons
 * and selector back buttons; every request passes its own anonymous HttpTaskListener.
 */
public class ChartAssetFragment extends BaseLazyFragment implements RadioGroup.OnCheckedChangeListener,View.OnClickListener,HttpTaskListener {

    @BindView(R.id.rb_asset_status)
    RadioButton rbAssetStatus;
    @BindView(R.id.rb_spare_status)
    RadioButton rbSpareStatus;
    @BindView(R.id.rb_spare_go)
    RadioButton rbSpareGo;
    @BindView(R.id.rg_chart)
    RadioGroup rgChart;
    Unbinder unbinder;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Pages in pager order: index 0 and 1 are status charts built with "1" and "0", and index 2 is
     * the go chart. onCheckedChanged and the page-2 check in showFilterWindow depend on this
     * order.
     */
    private List<Fragment> lists;

    //过滤筛选
    private PopupWindow filterPopWindow;
    private TextView tvCategory;
    private TextView tvService;
    private TextView tvProject;
    private PopupWindow chooseWindow;

    /**
     * The five target fields are the whole filter state; they are passed to ChartAssetRefreseEvent
     * in the same order on confirm and reset.
     */
    private String targetCompanyCode;//服务商code，业主code
    private String targetServiceFloder;//服务目录id
    private String targetProjectId;//项目id
    private TextView tvDepartment;
    private LinearLayout llCompany;
    private LinearLayout llProject;
    private LinearLayout llServer;
    private LinearLayout llDepartment;
    private String targetDepartmentId;//部门id
    /**
     * Set together with targetCompanyCode by the company picker, and cleared when the picked row
     * has no company code.
     */
    private String targetServerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_asset;
    }

    /**
     * Pages must exist before the listener is attached, and the listener before toggle(), so that
     * checking the first button fires onCheckedChanged and selects page 0. This fragment must sit
     * under an AllChatFragment, since checkFilterParams casts the parent.
     */
    @Override
    public void onLazyLoad() {
        initFragments();
        checkFilterParams();
        rgChart.setOnCheckedChangeListener(this);
        rbAssetStatus.toggle();
    }

    /**
     * 检查筛选条件是否应该点亮
     */
    private void checkFilterParams() {
        // Only when all five fields are empty does the parent hide its filter highlight; any
        // single non-empty field turns it on.
        if (StringUtils.isEmpty(targetCompanyCode)
         && StringUtils.isEmpty(targetServiceFloder)
         && StringUtils.isEmpty(targetProjectId)
         && StringUtils.isEmpty(targetDepartmentId)
         && StringUtils.isEmpty(targetServerId)){
            ((AllChatFragment)getParentFragment()).showFilterIcon(false);
        }else {
            ((AllChatFragment)getParentFragment()).showFilterIcon(true);
        }
    }

    private void initFragments() {
        lists=new ArrayList<>();
        lists.add(new AssetStatusChartFragment("1"));
        lists.add(new AssetStatusChartFragment("0"));
        lists.add(new AssetGoChartFragment());
        VpFragmentAdapter vpFragmentAdapter = new VpFragmentAdapter(getChildFragmentManager(), lists);
        viewPager.setAdapter(vpFragmentAdapter);
        // The limit is not below the page count, so all three pages stay created while switching
        // tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each radio id to a page index in lists; any other id leaves the pager where it is.
        switch (i){
            case R.id.rb_asset_status:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_spare_status:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_spare_go:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Builds the filter panel once and reuses it; after a reset filterPopWindow is null, so the
     * next call inflates a new panel and rebinds the label and row fields. Row visibility is
     * recomputed on every show because it depends on the current page and companyType.
     */
    private void showFilterWindow(View v) {
        if (filterPopWindow==null){
            View popuView = LayoutInflater.from(getContext()).inflate(R.layout.popu_chart_operation_filter, null);
            filterPopWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            filterPopWindow.setTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            filterPopWindow.setBackgroundDrawable(dw);
            filterPopWindow.setAnimationStyle(R.style.pop_animation_right);
            // Restores full window opacity when the panel closes, undoing the 0.5 dim applied
            // after it is shown.
            filterPopWindow.setOnDismissListener(()-> DialogUtils.backgroundAlpha(getActivity(),1));
            initFilterView(popuView);
        }


        //如果是备件go 项目、服务目录和部门不显示
        if (viewPager.getCurrentItem()==2){
            llProject.setVisibility(View.GONE);
            llServer.setVisibility(View.GONE);
            llDepartment.setVisibility(View.GONE);
        }else {
            // The service row is hidden on every path, the project row shows only when companyType
            // is not "1", and on page 2 the company row keeps whatever visibility it had.
            if ("1".equals(companyType)) {//业主登录
                llCompany.setVisibility(View.VISIBLE);
                llProject.setVisibility(View.GONE);
                llServer.setVisibility(View.GONE);
                llDepartment.setVisibility(View.VISIBLE);
            } else {
                llCompany.setVisibility(View.VISIBLE);
                llProject.setVisibility(View.VISIBLE);
                llServer.setVisibility(View.GONE);
                llDepartment.setVisibility(View.VISIBLE);
            }
        }
        // The panel is placed at the end edge of the window that holds v; the anchor view only
        // supplies that window.
        filterPopWindow.showAtLocation(v, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(getActivity(),0.5f);
    }

    /**
     * Caches the labels and row containers that later selector callbacks and visibility changes
     * write to. tvCategory holds the company label, since rl_category opens companyChoose.
     */
    private void initFilterView(View popuView) {
        tvProject = popuView.findViewById(R.id.tv_project);
        tvService = popuView.findViewById(R.id.tv_service);
        tvCategory = popuView.findViewById(R.id.tv_categry);
        tvDepartment = popuView.findViewById(R.id.tv_department);
        llCompany = popuView.findViewById(R.id.ll_company);
        llProject = popuView.findViewById(R.id.ll_project);
        llServer = popuView.findViewById(R.id.ll_server);
        llDepartment = popuView.findViewById(R.id.ll_department);

        popuView.findViewById(R.id.rl_project).setOnClickListener(this);
        popuView.findViewById(R.id.rl_service).setOnClickListener(this);
        popuView.findViewById(R.id.rl_category).setOnClickListener(this);
        popuView.findViewById(R.id.rl_department).setOnClickListener(this);
        popuView.findViewById(R.id.bt_confirm).setOnClickListener(this);
        popuView.findViewById(R.id.bt_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_project://项目选择
                projectChoose();
                break;
            case R.id.rl_department://部门选择
                chooseDepartment();
                break;
            case R.id.rl_service://服务目录选择
                serviceFloderChoose();
                break;
            case R.id.rl_category://公司选择
                companyChoose();
                break;
            case R.id.bt_confirm://确定
                // The pickers already updated fields and labels, so confirm only publishes the
                // current five values and refreshes the parent's filter icon.
                EventBus.getDefault().post(new ChartAssetRefreseEvent(targetCompanyCode,targetServiceFloder,targetProjectId,targetDepartmentId,targetServerId));
                filterPopWindow.dismiss();
                checkFilterParams();
                break;
            case R.id.bt_reset:
                filterPopWindow.dismiss();
                // Nulling the panel makes the next showFilterWindow inflate and rebind a fresh
                // one.
                filterPopWindow=null;
                targetCompanyCode = "";
                targetServiceFloder = "";
                targetProjectId = "";
                targetDepartmentId="";
                targetServerId = "";
                tvProject.setText("全部");
                tvService.setText("全部");
                tvCategory.setText("全部");
                tvDepartment.setText("全部");
                checkFilterParams();
                // Empty strings are sent, so subscribers receive an event with all five filters
                // cleared.
                EventBus.getDefault().post(new ChartAssetRefreseEvent(targetCompanyCode,targetServiceFloder,targetProjectId,targetDepartmentId,targetServerId));
                break;
            case R.id.rl_back://再筛选
                // Back from a selector list: closes it and shows the filter panel again in the
                // pager's window.
                chooseWindow.dismiss();
                filterPopWindow.showAtLocation(viewPager, Gravity.END, 0, 0);
                break;
        }
    }


    /**
     * Lists the counterpart companies of the logged-in side. companyType "1" sends exeType,
     * ownerCode and the employee id, and "2" sends useFlag, type, serviceProviderCode and the
     * employee id; any other value sends only what both branches share, which is nothing, so an
     * empty map.
     */
    private void companyChoose() {
        Map<String,String> map=new HashMap<>();
        if ("1".equals(companyType)) {//业主登录  查服务商
            map.put("exeType","1");
            map.put("ownerCode",ownerBean.getRows().getOwnerCode());
            map.put("currentUserId",ownerBean.getRows().getEmployeeId());
            map.put("serverName","");
        } else if ("2".equals(companyType)) {//服务商登录  查业主
            map.put("useFlag","1");
            map.put("type","1");
            map.put("serviceProviderCode",serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId",serviceLoginBean.getRows().getEmployeeId());
            map.put("serverName","");
        }
        ServiceRequestManager.getManager().getCompanyChoose(getActivity(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int actionId, String result) {
                CompanySelectBean selectBean = new Gson().fromJson(result, CompanySelectBean.class);
                // A code other than 200 shows nothing, leaving the filter panel open.
                if (selectBean.getMessage().getCode()==200){
                    View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                    RecyclerView rvPop = popuView.findViewById(R.id.rv_pop);
                    TextView tvTitle = popuView.findViewById(R.id.tv_title);
                    if ("1".equals(companyType)) {//业主登录  查服务商
                        tvTitle.setText("选择服务商");
                    } else {
                        tvTitle.setText("选择业主");
                    }
                    popuView.findViewById(R.id.rl_back).setOnClickListener(ChartAssetFragment.this);
                    rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    List<CompanySelectBean.Rows> data = selectBean.getRows();
                    CompanySelectBean.Rows allCheck=new CompanySelectBean.Rows();
                    allCheck.setServerName("全部");
                    // Inserted at index 0, so position 0 in the adapter is the choice that clears
                    // the company filter.
                    data.add(0,allCheck);
                    CompanySelectAdapter adapter = new CompanySelectAdapter(getContext(),companyType);
                    adapter.setPicShow(false);
                    adapter.setOnItemClickLitener((view, position) -> {//选择公司
                        CompanySelectBean.Rows companyName = adapter.getItem(position);
                        chooseWindow.dismiss();
                        tvCategory.setText(companyName.getServerName());
                        targetServerId=companyName.getServerId();
                        targetCompanyCode=companyName.getCompanyCode();
                        // The "全部" row carries no company code, so choosing it shows "全部" and
                        // clears the server id, while targetCompanyCode keeps that row's empty
                        // code.
                        if (StringUtils.isEmpty(targetCompanyCode)){
                            tvCategory.setText("全部");
                            targetServerId="";
                            targetCompanyCode=companyName.getCompanyCode();
                        }
                    });
                    rvPop.setAdapter(adapter);
                    adapter.setData(data);
                    showPopuSelector(viewPager,popuView);
                }
            }

            @Override
            public void onException(int actionId, String result) {

            }
        });
    }

    /**
     * Fetches the department tree for the current user, flattens it with setDepartmentData, and
     * marks the current targetDepartmentId as the single checked entry.
     */
    private void chooseDepartment() {
        Map<String,String> map=new HashMap<>();
        map.put("currentUserId",getCurrentUserId());
        map.put("dataFlag", "0");
        ServiceRequestManager.getManager().queryBelongDepartmentList(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int i, String s) {
                DepartBean departBean = new Gson().fromJson(s, DepartBean.class);
                if (departBean.getMessage().getCode()==200){
                    View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                    RecyclerView rvPop = popuView.findViewById(R.id.rv_pop);
                    TextView tvTitle = popuView.findViewById(R.id.tv_title);
                    tvTitle.setText("选择部门");
                    popuView.findViewById(R.id.rl_back).setOnClickListener(ChartAssetFragment.this);
                    rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    List<DepartBean.RowsBean> data = departBean.getRows();
                    DepartBean.RowsBean rowsBean=new DepartBean.RowsBean();
                    rowsBean.setDepartmentName("全部");
                    // Prepended before flattening, so the "全部" row comes first with depth index 1.
                    data.add(0,rowsBean);
                    List<DepartBean.RowsBean> rowsBeans = setDepartmentData(data);
                    BelongDepartmentAdapter belongDepartmentAdapter = new BelongDepartmentAdapter(getContext());
                    belongDepartmentAdapter.setListener((view, position) -> {
                        DepartBean.RowsBean item = belongDepartmentAdapter.getItem(position);
                        chooseWindow.dismiss();
                        tvDepartment.setText(item.getDepartmentName());
                        targetDepartmentId=item.getDepartmentId();
                        if (StringUtils.isEmpty(targetDepartmentId)){
                            tvDepartment.setText("全部");
                        }
                    });
                    rvPop.setAdapter(belongDepartmentAdapter);
                    // Wraps the current id in a one-element list; before any choice that element
                    // is whatever value the field holds.
                    belongDepartmentAdapter.setCheckList(Arrays.asList(targetDepartmentId));//单选
                    belongDepartmentAdapter.setData(rowsBeans);
                    showPopuSelector(viewPager,popuView);
                }
            }

            @Override
            public void onException(int i, String s) {

            }
        });
    }
    /**
     * 设置部门数据
     */
    private List<DepartBean.RowsBean> setDepartmentData(List<DepartBean.RowsBean> list) {
        // Each top-level row starts at depth 1. Example: roots A (children B, C) and D, where B
        // has child E, give A1, B2, E3, C2, D1.
        List<DepartBean.RowsBean> list_result = new ArrayList<>();
        for (DepartBean.RowsBean info : list) {
             List<DepartBean.RowsBean> childs = formatData(info,1);
             list_result.addAll(childs);
        }
        return list_result;
    }

    /**
     * Sets the depth on the row itself, so the beans are changed in place, then appends each
     * child's subtree in pre-order at depth index+1. Rows with null or empty children return a
     * list holding just themselves.
     */
    private List<DepartBean.RowsBean> formatData(DepartBean.RowsBean info, int index) {
        List<DepartBean.RowsBean> temp = new ArrayList<>();
        info.setIndex(index);
        temp.add(info);
        if (info.getChildren()!=null&&info.getChildren().size()!=0){
            int size=index+1;
            for (DepartBean.RowsBean departmentBean : info.getChildren()) {
                List<DepartBean.RowsBean> rows = formatData(departmentBean, size);
                temp.addAll(rows);
            }
        }

        return temp;
    }

    /**
     * Asks for projects between the logged-in company and the counterpart in targetCompanyCode, so
     * a company picked first narrows the list; the field is sent whatever its current value.
     */
    private void projectChoose() {
        Map<String,String>map=new HashMap<>();
        if ("1".equals(companyType)) {//业主登录
            map.put("currentUserId",ownerBean.getRows().getEmployeeId());
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("serviceProviderCode",targetCompanyCode);//为服务商code
        }else if ("2".equals(companyType)) {//服务商登录
            map.put("currentUserId",serviceLoginBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("ownerCode",targetCompanyCode);//为业主code
        }
        ServiceRequestManager.getManager().getProjectChoose(getActivity(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int i, String s) {
                ScreenBean screenBean = new Gson().fromJson(s, ScreenBean.class);
                if (screenBean.getMessage().getCode()==200){
                    // An empty result shows a message instead of a list; unlike the company and
                    // department pickers, a non-200 code shows the server's message.
                    if (screenBean.getRows().size()==0){
                        showCenterInfoMsg("未查询到项目");
                    }else {
                        View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView rvPop = popuView.findViewById(R.id.rv_pop);
                        TextView tvTitle = popuView.findViewById(R.id.tv_title);
                        tvTitle.setText("选择项目");
                        popuView.findViewById(R.id.rl_back).setOnClickListener(ChartAssetFragment.this);
                        rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                        ProjectChooseAdapter adapter = new ProjectChooseAdapter(getActivity());
                        ScreenBean.RowsBean allCheck=new ScreenBean.RowsBean();
                        allCheck.setContractName("全部");
                        screenBean.getRows().add(0,allCheck);
                        adapter.setOnItemClickLitener((view, position) -> {//选择项目
                            chooseWindow.dismiss();
                            tvProject.setText(adapter.getData().get(position).getContractName());
                            // A contractId of 0 maps to an empty targetProjectId; any other id
                            // becomes its decimal string, e.g. 42 becomes "42".
                            if (adapter.getData().get(position).getContractId()!=0){
                                targetProjectId=""+adapter.getData().get(position).getContractId();
                            }else {
                                targetProjectId="";
                            }
                            // The service-directory request sends the project id, so choosing a
                            // project resets the directory choice to "全部".
                            targetServiceFloder="";
                            tvService.setText("全部");
                        });
                        rvPop.setAdapter(adapter);
                        adapter.addAll(screenBean.getRows());
                        showPopuSelector(viewPager,popuView);
                    }
                }else {
                    showCenterInfoMsg(screenBean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int i, String s) {

            }
        });
    }

    /**
     * companyType "1" queries by ownerCode only; "2" narrows by the chosen project and owner plus
     * its own provider code and employee id. Failures are ignored.
     */
    private void serviceFloderChoose() {
        Map<String,String>map=new HashMap<>();
        if ("1".equals(companyType)) {//业主登录
            map.put("ownerCode",ownerBean.getRows().getOwnerCode());
        }else if ("2".equals(companyType)) {//服务商登录
            map.put("contractId", targetProjectId);
            map.put("ownerCode", targetCompanyCode);
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().getChartService(getActivity(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int i, String s) {
                initServerFloder(s);
            }

            @Override
            public void onException(int i, String s) {
            }
        });
    }

    /**
     * A null reply, null rows or zero rows all show the same message; otherwise the rows are
     * listed after a "全部" row.
     */
    private void initServerFloder(String s) {
        ServerChooseServiceFloderBean serverChooseServiceFloderBean = new Gson().fromJson(s, ServerChooseServiceFloderBean.class);
        if (serverChooseServiceFloderBean==null||serverChooseServiceFloderBean.getRows()==null){
            showCenterInfoMsg("未查询到相关服务");
        }else if (CollectionUtil.getCount(serverChooseServiceFloderBean.getRows())>0){
            View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
            RecyclerView rvPop = popuView.findViewById(R.id.rv_pop);
            TextView tvTitle = popuView.findViewById(R.id.tv_title);
            tvTitle.setText("选择服务");
            popuView.findViewById(R.id.rl_back).setOnClickListener(this);
            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
            ServerServiceFloderListAdapter adapter = new ServerServiceFloderListAdapter(getActivity());
            ServerChooseServiceFloderBean.RowsBean allCheck=new ServerChooseServiceFloderBean.RowsBean();
            allCheck.setDetailName("全部");
            serverChooseServiceFloderBean.getRows().add(0,allCheck);
            adapter.setOnItemClickLitener((view, position) -> {//选择服务目录
                chooseWindow.dismiss();
                // Picks the id in order: detailId, then id, each used only when its string form is
                // non-empty, and the label follows whichever id is used. A row with neither, such
                // as "全部", clears the filter and shows its detail name.
                if (StringUtils.value(adapter.getData().get(position).getDetailId()).length()>0){
                    targetServiceFloder=StringUtils.value(adapter.getData().get(position).getDetailId());
                    tvService.setText(adapter.getData().get(position).getDetailName());
                }else if (StringUtils.value(adapter.getData().get(position).getId()).length()>0){
                    targetServiceFloder=StringUtils.value(adapter.getData().get(position).getId());
                    tvService.setText(adapter.getData().get(position).getServicesDirectoryName());
                }else {
                    targetServiceFloder="";
                    tvService.setText(adapter.getData().get(position).getDetailName());
                }
            });
            rvPop.setAdapter(adapter);
            adapter.addAll(serverChooseServiceFloderBean.getRows());
            showPopuSelector(viewPager,popuView);
        }else {
            showCenterInfoMsg("未查询到相关服务");
        }
    }

    /**
     * Swaps the filter panel for a 300dp-wide selector. Dismissing the filter panel triggers its
     * listener, which resets opacity, so the dim is applied again afterwards. Closing the selector
     * reopens the filter panel through the selector's dismiss listener.
     */
    private void showPopuSelector(View view, View popuView) {
        chooseWindow = new PopupWindow(popuView, DensityUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        chooseWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        chooseWindow.setOnDismissListener(() -> filterPopWindow.showAtLocation(view, Gravity.RIGHT, 0, 0));
        filterPopWindow.dismiss();
        DialogUtils.backgroundAlpha(getActivity(),0.5f);
        chooseWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * Entry point for the filter icon; v serves as the panel's anchor.
     */
    public void filterClick(View v) {
        showFilterWindow(v);
    }

    @Override
    public void onSuccess(int i, String s) {

    }

    @Override
    public void onException(int i, String s) {

    }
}
