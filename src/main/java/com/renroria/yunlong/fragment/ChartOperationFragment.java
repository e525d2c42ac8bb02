/*
 * Hosts two operation chart pages in a non-swiping pager, switched by a radio group, and drives a
 * slide-in filter panel for them. The filter panel's rows each fetch options from the server and
 * show them in a selector popup that temporarily replaces the panel; picking an option updates the
 * matching target field and its label. The five target fields are the shared filter state; confirm
 * or reset broadcasts them as an OperationChartRefreseEvent on EventBus, and the parent
 * AllChatFragment's filter icon reflects whether any is set. The selectors assume the filter panel
 * was opened first, since they hide it and re-show it.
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
import com.renroria.yunlong.event.OperationChartRefreseEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 运营图表
 */

public class ChartOperationFragment extends BaseLazyFragment implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Views bound by ChartOperationFragment_ViewBinding; they are null until binding runs and
     * after unbind.
     */
    @BindView(R.id.rb_change_rate)
    RadioButton rbChangeRate;
    @BindView(R.id.rb_resolution_rate)
    RadioButton rbResolutionRate;
    @BindView(R.id.rg_chart)
    RadioGroup rgChart;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Pager pages; the index in this list is the page each radio button selects.
     */
    private List<Fragment> list;
    Unbinder unbinder;
    /**
     * Current filter values sent in the refresh event; they start null and reset to "", and either
     * counts as no filter.
     */
    private String targetProjectId;
    private String targetServiceFloder;
    private String targetCompanyCode;
    private String targetDepartmentId;
    private String targetOutsourceFlag;

    /**
     * Built lazily on first open and reused, so selections and labels survive between openings
     * until reset discards it.
     */
    private PopupWindow filterPopWindow;
    /**
     * Replaced by a new popup for every selector opened.
     */
    private PopupWindow chooseWindow;
    /**
     * Labels inside the filter panel; they are null until the panel is first built.
     */
    private TextView tvProject;
    private TextView tvServiceFloder;
    private TextView tvCompany;
    private TextView tvDepartment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_operation;
    }

    /**
     * Pages are created before the listener is set and the button toggled, because toggling fires
     * onCheckedChanged, which needs the adapter to select page 0.
     */
    @Override
    public void onLazyLoad() {
        initFragments();
        rgChart.setOnCheckedChangeListener(this);
        rbChangeRate.toggle();
        checkFilterParams();
        ((AllChatFragment)getParentFragment()).setFiterVisibility(View.VISIBLE);

    }

    /* 当从筛选界面回来,判断下筛选条件是否有值,设置下筛选按钮点击状态 */
    private void checkFilterParams() {
        // The icon shows as active when at least one filter has a value; for example, only a
        // department id set gives true.
        if (StringUtils.isEmpty(targetCompanyCode)
                && StringUtils.isEmpty(targetServiceFloder)
                && StringUtils.isEmpty(targetProjectId)
                && StringUtils.isEmpty(targetDepartmentId)
                && StringUtils.isEmpty(targetOutsourceFlag)) {
            ((AllChatFragment) getParentFragment()).showFilterIcon(false);
        }else{
            ((AllChatFragment) getParentFragment()).showFilterIcon(true);
        }
    }

    private void initFragments() {
        list = new ArrayList<>();
        list.add(new OperationChangeFragment());
        list.add(new OperationResolutionFragment());

        // Child fragment manager, because the pages are nested inside this fragment.
        VpFragmentAdapter adapter = new VpFragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // The limit of 4 exceeds the two pages, so both stay alive when switching.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to page 0 and page 1; any other id is ignored.
        switch (checkedId) {
            case R.id.rb_change_rate:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_resolution_rate:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void showFilterWindow(View view) {
        if (filterPopWindow == null) {
            // Inflation and setup happen only once; later calls just re-show the existing panel.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.popu_chart_operation_filter, null);
            filterPopWindow = new PopupWindow(itemView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            filterPopWindow.setTouchable(true);
            // The translucent grey drawable is also the popup background.
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            filterPopWindow.setBackgroundDrawable(dw);
            filterPopWindow.setAnimationStyle(R.style.pop_animation_right);
            // Undoes the 0.5 dimming applied below whenever the panel closes.
            filterPopWindow.setOnDismissListener(() -> DialogUtils.backgroundAlpha(getActivity(), 1.0f));
            initFilterView(itemView);
        }
        // The panel slides in at the screen's end edge with a full-height layout.
        filterPopWindow.showAtLocation(view, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
    }

    private void initFilterView(View itemView) {
        tvProject = itemView.findViewById(R.id.tv_project);
        tvServiceFloder = itemView.findViewById(R.id.tv_service);
        tvCompany = itemView.findViewById(R.id.tv_categry);
        tvDepartment = itemView.findViewById(R.id.tv_department);
        LinearLayout llCompany = itemView.findViewById(R.id.ll_company);
        LinearLayout llProject = itemView.findViewById(R.id.ll_project);
        LinearLayout llServer = itemView.findViewById(R.id.ll_server);
        LinearLayout llDepartment = itemView.findViewById(R.id.ll_department);

        /* 业主登录只显示部门筛选 */
        if ("1".equals(companyType)) {  //业主
            llCompany.setVisibility(View.GONE);
            llProject.setVisibility(View.GONE);
            llServer.setVisibility(View.GONE);
            llDepartment.setVisibility(View.VISIBLE);
        } else {
            llCompany.setVisibility(View.VISIBLE);
            llProject.setVisibility(View.VISIBLE);
            llServer.setVisibility(View.GONE);
            llDepartment.setVisibility(View.VISIBLE);
        }

        // The fragment is the single click handler, dispatched by view id in onClick.
        itemView.findViewById(R.id.rl_project).setOnClickListener(this);
        itemView.findViewById(R.id.rl_service).setOnClickListener(this);
        itemView.findViewById(R.id.rl_category).setOnClickListener(this);
        itemView.findViewById(R.id.rl_department).setOnClickListener(this);
        itemView.findViewById(R.id.bt_confirm).setOnClickListener(this);
        itemView.findViewById(R.id.bt_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm: /* 筛选界面:确定 */
                // Broadcasts the current selections unchanged, then updates the parent icon after
                // the panel closes.
                EventBus.getDefault().post(new OperationChartRefreseEvent(targetCompanyCode,
                        targetServiceFloder, targetProjectId, targetDepartmentId,targetOutsourceFlag));
                filterPopWindow.dismiss();
                checkFilterParams();
                break;
            case R.id.bt_reset:   /* 筛选界面:重置 */
                // Nulling the panel makes the next open rebuild it from the layout; the old labels
                // are still reset so the held references agree with the cleared state.
                filterPopWindow.dismiss();
                filterPopWindow = null;
                targetCompanyCode = "";
                targetServiceFloder = "";
                targetProjectId = "";
                targetDepartmentId = "";
                targetOutsourceFlag = "";
                tvProject.setText("全部");
                tvServiceFloder.setText("全部");
                tvCompany.setText("全部");
                tvDepartment.setText("全部");
                checkFilterParams();
                // Posts an event with all five values empty so listening charts drop their
                // filters.
                EventBus.getDefault().post(new OperationChartRefreseEvent(targetCompanyCode,
                        targetServiceFloder, targetProjectId, targetDepartmentId, targetOutsourceFlag));
                break;
            // Back button in any selector popup: it closes the selector and returns to the filter
            // panel.
            case R.id.rl_back:   /* 选择器界面:返回 */
                chooseWindow.dismiss();
                filterPopWindow.showAtLocation(viewPager, Gravity.END, 0, 0);
                break;
            case R.id.rl_category:  /* 筛选界面:服务商 */
                chooseCompany();
                break;
            case R.id.rl_department:  /* 筛选界面:部门 */
                chooseDepartment();
                break;
            case R.id.rl_project:  /* 筛选界面:项目 */
                chooseProject();
                break;
            case R.id.rl_service:  /* 筛选界面:服务 */
                chooseServerFolder();
                break;
        }
    }


    /**
     * 选择项目
     */
    private void chooseProject() {
        // The request depends on the login role. An owner sends its own owner code with the chosen
        // company as provider; a service provider sends its own provider code with the chosen
        // company as owner. For any other companyType the map stays empty.
        HashMap map = new HashMap<>();
        if ("1".equals(companyType)) { //业主登录
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("serviceProviderCode", targetCompanyCode);
        } else if ("2".equals(companyType)) { //服务商登录
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("ownerCode", targetCompanyCode);
        }
        // Asynchronous; the selector appears only when the callback succeeds with code 200 and at
        // least one row.
        ServiceRequestManager.getManager().getProjectChoose(getActivity(), JsonMapListUtil.mapToJson(map),
                new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String resultContent) {
                        ScreenBean screenBean = new Gson().fromJson(resultContent, ScreenBean.class);
                        if (screenBean.getMessage().getCode() == 200) {
                            // An empty result shows a message and opens no selector, leaving the
                            // filter panel as it was.
                            if (screenBean.getRows().size() == 0) {
                                showCenterInfoMsg("未查询到项目");
                            } else {
                                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                                RecyclerView rvPop = itemView.findViewById(R.id.rv_pop);
                                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                                tvTitle.setText("选择项目");
                                itemView.findViewById(R.id.rl_back).setOnClickListener(ChartOperationFragment.this);
                                rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ProjectChooseAdapter adapter = new ProjectChooseAdapter(getActivity());
                                // The prepended "全部" row is the option that clears the project
                                // filter.
                                ScreenBean.RowsBean rowsBean = new ScreenBean.RowsBean();
                                rowsBean.setContractName("全部");
                                screenBean.getRows().add(0, rowsBean);
                                adapter.setOnItemClickLitener((view, position) -> {
                                    chooseWindow.dismiss();
                                    tvProject.setText(adapter.getData().get(position).getContractName());
                                    // A non-zero contract id selects that contract, so id 57
                                    // becomes "57"; zero is treated as the "全部" row and clears the
                                    // filter.
                                    if (adapter.getData().get(position).getContractId() != 0) { //合同id不等于0，选中的是实际合同
                                        targetProjectId = adapter.getData().get(position).getContractId() + "";
                                    } else { //合同id等于0,选择的是"全部"
                                        targetProjectId = "";
                                    }
                                    // Changing the project always clears the service folder,
                                    // because the service list is queried per contract in
                                    // chooseServerFolder.
                                    targetServiceFloder = "";
                                    tvServiceFloder.setText("全部");
                                });
                                rvPop.setAdapter(adapter);
                                adapter.addAll(screenBean.getRows());
                                showPopuSelector(viewPager, itemView);
                            }
                        } else {
                            showCenterInfoMsg(screenBean.getMessage().getMessage());
                        }
                    }

                    @Override
                    public void onException(int requestCode, String error) {

                    }
                });
    }

    /**
     * 选择服务商
     */
    private void chooseCompany() {
        // An owner login lists service providers and a provider login lists owners, which matches
        // the title chosen below.
        HashMap map = new HashMap<>();
        if ("1".equals(companyType)) { //业主登录
            map.put("exeType", "1");
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serverName", "");
        } else if ("2".equals(companyType)) { //服务商登录
            map.put("useFlag", "1");
            map.put("type", "1");
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serverName", "");
        }

        ServiceRequestManager.getManager().getCompanyChoose(getActivity(), JsonMapListUtil.mapToJson(map),
                new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String resultContent) {
                        CompanySelectBean bean = new Gson().fromJson(resultContent, CompanySelectBean.class);
                        if (bean.getMessage().getCode() == 200) {
                            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                            RecyclerView rvPop = itemView.findViewById(R.id.rv_pop);
                            TextView tvTitle = itemView.findViewById(R.id.tv_title);
                            if ("1".equals(companyType)) {
                                tvTitle.setText("选择服务商");
                            } else {
                                tvTitle.setText("选择业主");
                            }
                            itemView.findViewById(R.id.rl_back).setOnClickListener(ChartOperationFragment.this);
                            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // The "全部" row is inserted into the server's own list before it is
                            // handed to the adapter.
                            List<CompanySelectBean.Rows> listRows = bean.getRows();
                            CompanySelectBean.Rows rows = new CompanySelectBean.Rows();
                            rows.setServerName("全部");
                            listRows.add(0, rows);
                            CompanySelectAdapter adapter = new CompanySelectAdapter(getContext(), companyType);
                            adapter.setPicShow(false);
                            // bindFlag "1" marks an outsourced company and sets the outsource flag
                            // to "1", otherwise "0". A row with an empty company code, such as
                            // "全部", then clears both the code and the flag.
                            adapter.setOnItemClickLitener((view, position) -> {
                                CompanySelectBean.Rows rowsBean = adapter.getItem(position);
                                chooseWindow.dismiss();
                                tvCompany.setText(rowsBean.getServerName());
                                targetCompanyCode = rowsBean.getCompanyCode();
                                /* 判断是否有外包属性 */
                                if ("1".equals(rowsBean.getBindFlag())){
                                    targetOutsourceFlag = "1";
                                }else{
                                    targetOutsourceFlag = "0";
                                }
                                if (StringUtils.isEmpty(targetCompanyCode)) {
                                    tvCompany.setText("全部");
                                    chooseWindow.dismiss();
                                    targetCompanyCode = "";
                                    targetOutsourceFlag = "";
                                }
                            });
                            rvPop.setAdapter(adapter);
                            adapter.setData(listRows);
                            showPopuSelector(viewPager, itemView);
                        }
                    }

                    @Override
                    public void onException(int requestCode, String error) {

                    }
                });
    }


    /**
     * 选择目标文件夹:服务
     */
    private void chooseServerFolder() {
        // A provider's request is scoped by the current project and owner selections, so it should
        // follow choosing those.
        HashMap map = new HashMap<>();
        if ("1".equals(companyType)) { //业主登录
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) { //服务商登录
            map.put("contractId", targetProjectId);
            map.put("ownerCode", targetCompanyCode);
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().getChartService(getActivity(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String resultContent) {
                // Parsing and showing the popup are delegated to initServerFloder.
                initServerFloder(resultContent);
            }

            @Override
            public void onException(int requestCode, String error) {

            }
        });
    }


    /**
     * 服务解析
     */
    private void initServerFloder(String resultContent) {
        ServerChooseServiceFloderBean serverChooseServiceFloderBean = new Gson().fromJson(resultContent, ServerChooseServiceFloderBean.class);
        // A null body or null rows and an empty row list both end in the same "未查询到相关服务" message.
        if (serverChooseServiceFloderBean == null || serverChooseServiceFloderBean.getRows() == null) {
            showCenterInfoMsg("未查询到相关服务");
        } else {
            if (CollectionUtil.getCount(serverChooseServiceFloderBean.getRows()) > 0) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                RecyclerView rvPop = itemView.findViewById(R.id.rv_pop);
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                tvTitle.setText("选择服务");
                itemView.findViewById(R.id.rl_back).setOnClickListener(this);
                rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                ServerServiceFloderListAdapter adapter = new ServerServiceFloderListAdapter(getActivity());
                ServerChooseServiceFloderBean.RowsBean rows = new ServerChooseServiceFloderBean.RowsBean();
                rows.setDetailName("全部");
                // The "全部" row has only a name, so it falls into the final else branch below.
                serverChooseServiceFloderBean.getRows().add(0, rows);
                adapter.setOnItemClickLitener((view, position) -> {
                    chooseWindow.dismiss();
                    //判断选中的返回值
                    if (StringUtils.value(adapter.getData().get(position).getDetailId()).length() > 0) {
                        targetServiceFloder = StringUtils.value(adapter.getData().get(position).getDetailId());
                        tvServiceFloder.setText(adapter.getData().get(position).getDetailName());
                    } else if (StringUtils.value(adapter.getData().get(position).getId()).length() > 0) {
                        targetServiceFloder = StringUtils.value(adapter.getData().get(position).getId());
                        tvServiceFloder.setText(adapter.getData().get(position).getServicesDirectoryName());
                    } else {
                        targetServiceFloder = "";
                        tvServiceFloder.setText(adapter.getData().get(position).getDetailName());
                    }
                });
                rvPop.setAdapter(adapter);
                adapter.addAll(serverChooseServiceFloderBean.getRows());
                showPopuSelector(viewPager, itemView);
            } else {
                showCenterInfoMsg("未查询到相关服务");
            }
        }
    }

    /**
     * 选择部门
     */
    private void chooseDepartment() {
        final ServiceRequestManager manager = ServiceRequestManager.getManager();
        HashMap requestMap = new HashMap<>();
        // getCurrentUserId and the login beans used elsewhere are inherited from BaseLazyFragment.
        requestMap.put("currentUserId", getCurrentUserId());
        requestMap.put("dataFlag", "0");
        manager.queryBelongDepartmentList(getContext(), JsonMapListUtil.mapToJson(requestMap),
                new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String resultContent) {
                        DepartBean bean = new Gson().fromJson(resultContent, DepartBean.class);
                        if (bean.getMessage().getCode() == 200) {
                            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                            RecyclerView rvPop = itemView.findViewById(R.id.rv_pop);
                            TextView tvTitle = itemView.findViewById(R.id.tv_title);
                            tvTitle.setText("选择部门");
                            itemView.findViewById(R.id.rl_back).setOnClickListener(ChartOperationFragment.this);
                            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));

                            List<DepartBean.RowsBean> listRows = bean.getRows();
                            DepartBean.RowsBean rows = new DepartBean.RowsBean();
                            rows.setDepartmentName("全部");
                            // The row is inserted before flattening, so it stays first at level 1.
                            listRows.add(0, rows);    //增加"全部"选项


                            List<DepartBean.RowsBean> data = setDepartmentData(listRows);
                            BelongDepartmentAdapter adapter = new BelongDepartmentAdapter(getContext());
                            adapter.setListener((view, position) -> {
                                DepartBean.RowsBean rowsBean = adapter.getItem(position);
                                chooseWindow.dismiss();
                                tvDepartment.setText(rowsBean.getDepartmentName());
                                // The "全部" row carries no id, so an empty id clears the filter and
                                // restores the label.
                                targetDepartmentId = rowsBean.getDepartmentId();
                                if (StringUtils.isEmpty(targetDepartmentId)) {
                                    tvDepartment.setText("全部");
                                }
                            });
                            rvPop.setAdapter(adapter);
                            // The current department id is passed so the adapter can mark the
                            // existing selection.
                            adapter.setCheckList(Arrays.asList(targetDepartmentId));
                            adapter.setData(data);
                            showPopuSelector(viewPager, itemView);
                        }
                    }

                    @Override
                    public void onException(int requestCode, String error) {

                    }
                });
    }

    /**
     * Flattens each top-level department in order, giving every row its tree depth starting at 1.
     */
    private List<DepartBean.RowsBean> setDepartmentData(List<DepartBean.RowsBean> listRows) {
        List<DepartBean.RowsBean> newList = new ArrayList<>();
        for (DepartBean.RowsBean rowsBean :
                listRows) {
            newList.addAll(formatData(rowsBean, 1));
        }
        return newList;
    }

    /* 将部门树按层级展开成平铺列表 */
    private List<DepartBean.RowsBean> formatData(DepartBean.RowsBean bean, int index) {
        // Builds the list depth-first, with each parent before its children, and writes the depth
        // into the bean itself. For example, A with children B (which has child C) and D yields
        // A1, B2, C3, D2.
        List<DepartBean.RowsBean> dataList = new ArrayList<>();
        bean.setIndex(index);
        dataList.add(bean);
        if (bean.getChildren() != null && bean.getChildren().size() != 0) {
            int i = index + 1;
            for (DepartBean.RowsBean child :
                    bean.getChildren()) {
                dataList.addAll(formatData(child, i));
            }
        }
        return dataList;
    }

    private void showPopuSelector(View view, View itemView) {
        // The selector is 300dp wide and full height. Its dismiss listener re-shows the filter
        // panel, so filterPopWindow must already exist, which holds when the selector is opened
        // from the panel.
        chooseWindow = new PopupWindow(itemView, DensityUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        chooseWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        chooseWindow.setOnDismissListener(() -> filterPopWindow.showAtLocation(view, Gravity.RIGHT, 0, 0));
        // Dismissing the panel runs its listener, which resets alpha to 1.0; the dimming must
        // therefore be reapplied after it, as the next line does.
        filterPopWindow.dismiss();
        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
        chooseWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    /**
     * Public entry that opens the filter panel anchored to the given view.
     */
    public void filterClick(View view) {
        showFilterWindow(view);
    }

}
