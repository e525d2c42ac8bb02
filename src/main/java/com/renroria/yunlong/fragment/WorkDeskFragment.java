/*
 * Drives the work-desk screen: a grid of the user's objects, a one-line banner showing today's
 * first schedule, and a tab strip whose pages and badge counts are built from the server's
 * function rows. Replies to requests that name this fragment as their listener come back through
 * onSuccess, which switches on the request code to rebuild the tabs, fill the object grid or set
 * the banner. A right-side filter panel edits a WorkPageFilterBean kept for each tab page, keyed
 * by the selected page's class name. Selector popups opened from the panel replace it on screen
 * and bring it back when they close. Confirming or resetting the filter posts a ClickEvent, and a
 * scan popup routes camera results through onActivityResult.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.bigkoo.pickerview.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.ScannerLoginActivity;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.schedule.ScheduleListActivity;
import com.renroria.yunlong.activity.work.GuideListActivity;
import com.renroria.yunlong.adapter.AllUserChooseAdapter;
import com.renroria.yunlong.adapter.ChooseRepoAdapter;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.adapter.MyObjectAdapter;
import com.renroria.yunlong.adapter.PersonSelectAdapter;
import com.renroria.yunlong.adapter.ProjectChooseAdapter;
import com.renroria.yunlong.adapter.ScanListAdapter;
import com.renroria.yunlong.adapter.TabNumberAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.bean.MyObjectBean;
import com.renroria.yunlong.bean.ObjectItem;
import com.renroria.yunlong.bean.ScannerObjectBean;
import com.renroria.yunlong.bean.ScheduleBean;
import com.renroria.yunlong.bean.ScreenBean;
import com.renroria.yunlong.bean.SponsorBean;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.bean.WorkNumberBean;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.bean.consume.RepositoryListBean;
import com.renroria.yunlong.event.ClickEvent;
import com.renroria.yunlong.event.ModuleVersionRefresh;
import com.renroria.yunlong.event.WorkPageFilterBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.CommonUtils;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.BasePopwindow;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for network replies, view clicks and date picks, so the same onSuccess,
 * onClick and onTimeSelect methods serve the desk header, the filter panel and every selector
 * popup. Each of these methods picks its branch by request code or view id.
 */
public class WorkDeskFragment extends BaseLazyFragment implements HttpTaskListener, View.OnClickListener , TimePickerView.OnTimeSelectListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.recyclerview)
    RecyclerView rvMyObject;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.tv_top_schedule)
    TextView tvTopSchedule;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Tab pages, built in step with titles and numberList so that index i in all three lists
     * refers to the same tab.
     */
    private ArrayList<Fragment> list;
    private List<String> titles;
    /**
     * Pager adapter that also supplies each tab's custom view with its count badge through
     * getTabView.
     */
    private TabNumberAdapter adapter;
    /**
     * Pending counts, one for each entry of list, read by tab index when the badges are set or
     * updated.
     */
    private ArrayList<Integer> numberList;

    /**
     * Filter panel. It is set back to null on reset, so the next showCommonFilterWindow inflates a
     * new panel and rebinds every filter view field below.
     */
    private PopupWindow commonFilterPopWindow;
    /**
     * Most recent selector popup. showPopuSelector replaces it on each call, and item clicks and
     * the back row dismiss it.
     */
    private PopupWindow chooseWindow;
    /**
     * Built on first use and then reused. The tapped date view is passed to show, so onTimeSelect
     * can tell which field to fill.
     */
    private TimePickerView pvTime;//时间选择器
    private LinearLayout llServer;
    private TextView tvServer;
    private TextView tvServerValue;
    private LinearLayout llUser;
    private TextView tvUser;
    private TextView tvUserValue;
    private LinearLayout llSort;
    private TextView tvSort;
    private TextView tvSortValue;
    private LinearLayout llType;
    private TextView tvType;//公司
    private TextView tvTypeValue;
    private LinearLayout llProject;
    private TextView tvProject;//业主项目名称
    private TextView tvProjectValue;
    private LinearLayout llRepo;
    private TextView tvRepo;
    private TextView tvRepoValue;
    private RelativeLayout rlQuery;
    private EditText etQuery;
    private LinearLayout llTime;
    private TextView tvTime;
    /**
     * Holds either a picked yyyy-MM-dd date or the placeholder 查询起始. That placeholder is the
     * sentinel that onTimeSelect and the confirm button test for an unset date; the other three
     * date fields work the same way.
     */
    private TextView tvTimeStart;
    private TextView tvTimeEnd;
    private LinearLayout llTime1;
    private TextView tvTime1;
    private TextView tvTime1Start;
    private TextView tvTime1End;
    private LinearLayout llMoney;
    private TextView tvMoney;
    private EditText tvMoneyStart;
    private EditText tvMoneyEnd;
    private LinearLayout llConsUser;
    private TextView tvConsUser;
    private TextView tvConsUserValue;
    /**
     * Index of the selected tab, kept in step with the pager by the tab listener.
     */
    int currentPosition = 0;
    /**
     * Fully qualified class name of the selected tab page. It keys refreshMap, and its substrings
     * decide which filter rows are shown and whether inspection-specific fields are written.
     */
    private String currentFragmentName = "";
    /**
     * One filter bean for each tab page class, created lazily by getCurrentFilter. A null value
     * stands for a reset filter.
     */
    private HashMap<String, WorkPageFilterBean> refreshMap;
    /**
     * Backs the four-column object grid. showGuide picks its second guide layout from this
     * adapter's item count.
     */
    private MyObjectAdapter myObjectAdapter;
    /**
     * Today's date as yyyy-MM-dd, set in initData and sent with every banner schedule request.
     */
    private String dateTimes;//加载所有当前日程
    /**
     * Drop-down scan menu shown under the header's edit icon.
     */
    private BasePopwindow scanPop;
    /**
     * Function codes of objects to leave out of the grid. Any row whose code appears in this
     * string is removed before display.
     */
    private String outOfRangs = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_desk;
    }

    /**
     * Runs the one-time setup. It registers for EventBus events (undone in onDestroy), wires the
     * pager, the grid and the scan popup, and links the tabs to the pager. It then initialises the
     * header and filter panel and asks for today's schedule.
     */
    @Override
    public void onLazyLoad() {
        EventBus.getDefault().register(this);
        tvTopSchedule.setOnClickListener(this);
        adapter = new TabNumberAdapter(getChildFragmentManager(), list, titles);
        viewpager.setAdapter(adapter);
        // Keeps up to twelve neighbouring pages attached. This matches the twelve function codes
        // that onSuccess can turn into pages, so with one row per code no page is detached when
        // switching tabs.
        viewpager.setOffscreenPageLimit(12);
        // Four cells per row. With at most eight entries (seven objects plus the 更多功能 cell), the
        // grid fills at most two rows.
        rvMyObject.setLayoutManager(new GridLayoutManager(getContext(),4));
        myObjectAdapter = new MyObjectAdapter(getContext());
        myObjectAdapter.setCompanyCode(getCompanyCode());
        rvMyObject.setAdapter(myObjectAdapter);
        initScanPop();
        //将TabLayout 和ViewPager 关联起来
        tabLayout.setupWithViewPager(viewpager);
        //添加选中监听
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marks the title view as selected so its selected state applies. Tabs that have
                // no custom view yet are skipped.
                if (tab.getCustomView() != null)
                    tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
                currentPosition = tab.getPosition();
                viewpager.setCurrentItem(currentPosition);
                // Recording the page's class name here decides which filter rows are shown later
                // and which stored filter is read and written.
                currentFragmentName = list.get(currentPosition).getClass().getName();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // initData must run before getTopSchedule, because it sets dateTimes, the date that the
        // schedule query sends.
        initData();
        getTopSchedule();
    }

    /**
     * 初始化组件
     */
    private void initData() {
        tvTitle.setText("工作台");
        ivBack.setVisibility(View.GONE);
        // The edit slot shows the scan icon. Its click, handled in onClick, opens scanPop below
        // it.
        ivEdit.setImageResource(R.mipmap.scroll);
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        // Captured once here. Later refreshes through onRefresh reuse this date rather than
        // reading the clock again.
        dateTimes = DateTimeUtils.date2String(new Date() , "yyyy-MM-dd");
        // The filter panel is inflated up front, so its view fields are non-null before any click
        // reaches onClick.
        initCommonFilterView();
    }

    //查询公司底层
    private void getTopObject() {
        HashMap<String , String> map = new HashMap<>();
        map.put("currentUserId",getCurrentUserId());
        map.put("moduleVersion", YunLongApplication.getModuleInfo().getModuleVersion());
        map.put("moduleVersions",YunLongApplication.getModuleInfo().getModuleVersions());
        map.put("userIsValidFlag",YunLongApplication.getModuleInfo().getUserIsValidFlag());
        map.put("channel","1");
        ServiceRequestManager.getManager().queryMyObject(getContext() , JsonMapListUtil.mapToJson(map) , this);
    }


    //初始化扫描弹窗
    private void initScanPop(){
        scanPop = new BasePopwindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_scan_layout, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_scan);
        ScanListAdapter adapter = new ScanListAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.addLastData("扫码登录");
        adapter.addLastData("资产扫码");
        adapter.setOnItemClickLitener((v,position)->{
            String s = adapter.getItem(position);
            // Dispatches on the item's text, so the labels added above and these case strings must
            // stay identical.
            switch (s){
                case "扫码登录" :
                    SimpleCaptureActivity.openSannerActivity(this,9991);
                    break;
                case "资产扫码" :
                    SimpleCaptureActivity.openSannerActivity(this,9992);
                    break;
            }
        });
        scanPop.initUI(view);
    }

    /**
     * 刷新工作台数据
     *
     * @param refresh
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ModuleVersionRefresh refresh) {
        getWorkBarList();
        getTopSchedule();
        if(!AppHelper.isOutEngineer(getCurrentBean())){//不是外来工程师 加载底层
            getTopObject();
        }
    }

    /**
     * Asks for page 1 with a single row, so the banner only ever shows the first schedule for
     * dateTimes. The reply is handled in onSuccess's schedule case.
     */
    private void getTopSchedule(){
        //过滤条件
        HashMap<String , String> map = new HashMap<>();
        map.put("currentUserId",getCurrentUserId());
        map.put("dateTimes",dateTimes);
        map.put("page", "1");
        map.put("rows", "1");
        ServiceRequestManager.getManager().queryScheduleList(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 进入列表时，查询当前用户主页列表
     */
    private void getWorkBarList() {
        // Without module info, it shows an error and sends nothing, so the current tabs stay as
        // they are.
        if (YunLongApplication.getModuleInfo() == null) {
            showTopWrongMsg("模块信息查询失败");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("channel", "1");
        map.put("moduleVersion", YunLongApplication.getModuleInfo().getModuleVersion());
        map.put("userIsValidFlag", YunLongApplication.getModuleInfo().getUserIsValidFlag());
        // The reply rebuilds the tabs and their counts in onSuccess's first case.
        ServiceRequestManager.getManager().getWorkNumber(getActivity(), JsonMapListUtil.mapToJson(map), this);
    }

    //初始化公共筛选布局
    private void initCommonFilterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_filter, null);
        // Focusable popup (last argument true), with a background set below, so touches outside
        // and the back key dismiss it.
        commonFilterPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        commonFilterPopWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        commonFilterPopWindow.setBackgroundDrawable(dw);
        commonFilterPopWindow.setAnimationStyle(R.style.pop_animation_right);
        // Every dismissal restores full brightness. showPopuSelector depends on this when it hides
        // the panel.
        commonFilterPopWindow.setOnDismissListener(() -> DialogUtils.backgroundAlpha(getActivity(), 1.0f));
        rlQuery = view.findViewById(R.id.rl_query);
        etQuery = view.findViewById(R.id.et_query);
        llSort = view.findViewById(R.id.ll_sort);
        tvSort = view.findViewById(R.id.tv_sort);
        tvSortValue = view.findViewById(R.id.tv_sort_value);
        llType = view.findViewById(R.id.ll_type);
        tvType = view.findViewById(R.id.tv_type);
        tvTypeValue = view.findViewById(R.id.tv_type_value);
        llProject = view.findViewById(R.id.ll_project);
        tvProject = view.findViewById(R.id.tv_project);
        tvProjectValue = view.findViewById(R.id.tv_project_value);
        llServer = view.findViewById(R.id.ll_server);
        tvServer = view.findViewById(R.id.tv_server);
        tvServerValue = view.findViewById(R.id.tv_server_value);
        llUser = view.findViewById(R.id.ll_user);
        tvUser = view.findViewById(R.id.tv_user);
        tvUserValue = view.findViewById(R.id.tv_user_value);
        llRepo = view.findViewById(R.id.ll_repo);
        tvRepo = view.findViewById(R.id.tv_repo);
        tvRepoValue = view.findViewById(R.id.tv_repo_value);
        llConsUser = view.findViewById(R.id.ll_cons_user);
        tvConsUser = view.findViewById(R.id.tv_cons_user);
        tvConsUserValue = view.findViewById(R.id.tv_cons_user_value);
        llTime = view.findViewById(R.id.ll_time);
        tvTime = view.findViewById(R.id.tv_time);
        tvTimeStart = view.findViewById(R.id.tv_time_start);
        tvTimeEnd = view.findViewById(R.id.tv_time_end);
        llTime1 = view.findViewById(R.id.ll_time1);
        tvTime1 = view.findViewById(R.id.tv_time1);
        tvTime1Start = view.findViewById(R.id.tv_time1_start);
        tvTime1End = view.findViewById(R.id.tv_time1_end);
        llMoney = view.findViewById(R.id.ll_money);
        tvMoney = view.findViewById(R.id.tv_money);
        tvMoneyStart = view.findViewById(R.id.tv_money_start);
        tvMoneyEnd = view.findViewById(R.id.tv_money_end);

        llType.setOnClickListener(this);
        llProject.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llUser.setOnClickListener(this);
        llServer.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        llRepo.setOnClickListener(this);
        llConsUser.setOnClickListener(this);
        view.findViewById(R.id.bt_reset).setOnClickListener(this);
        view.findViewById(R.id.bt_confirm).setOnClickListener(this);
        tvTimeStart.setOnClickListener(this);
        tvTimeEnd.setOnClickListener(this);
        tvTime1Start.setOnClickListener(this);
        tvTime1End.setOnClickListener(this);
    }

    //筛选弹窗
    public void showCommonFilterWindow(View parent) {
        if (commonFilterPopWindow == null) {
            initCommonFilterView();
        }
        // All optional rows start hidden, so rows shown for a previous page do not linger.
        llServer.setVisibility(View.GONE);
        llUser.setVisibility(View.GONE);
        llSort.setVisibility(View.GONE);
        llProject.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        llRepo.setVisibility(View.GONE);
        llConsUser.setVisibility(View.GONE);
        //根据账号类型 控制
        if("1".equals(companyType)){
            // Matching uses contains on the fully qualified class name.
            // DealInspectionErrorFragment does not contain DealInspectionFragment, so the two
            // pages take separate branches that show the same rows.
            if(currentFragmentName.contains("DealInspectionFragment")){
                llServer.setVisibility(View.VISIBLE);
                tvServer.setText("巡检企业");
                llUser.setVisibility(View.VISIBLE);
                tvUserValue.setText("巡检人");
                llType.setVisibility(View.GONE);
            }else if(currentFragmentName.contains("DealInspectionErrorFragment")){
                llServer.setVisibility(View.VISIBLE);
                tvServer.setText("巡检企业");
                llUser.setVisibility(View.VISIBLE);
                tvUserValue.setText("巡检人");
                llType.setVisibility(View.GONE);
            }else if(currentFragmentName.contains("DealConsApplyFragment")){
                llRepo.setVisibility(View.VISIBLE);
                llConsUser.setVisibility(View.VISIBLE);
                tvTime.setText("业务日期");
                tvTime1.setText("实际日期");
                tvMoney.setText("金额范围");
                llTime.setVisibility(View.VISIBLE);
                llTime1.setVisibility(View.VISIBLE);
                llMoney.setVisibility(View.VISIBLE);
            }else {
                llType.setVisibility(View.VISIBLE);
                tvType.setText("服务商");
            }
        }else {
            llType.setVisibility(View.VISIBLE);
            tvType.setText("业主");
            llProject.setVisibility(View.VISIBLE);
        }
        //刷新当前过滤数据
        WorkPageFilterBean filterBean = getCurrentFilter(currentFragmentName);
        //公司
        if(StringUtils.isNotEmpty(filterBean.getCompanyCode()) &&
                StringUtils.isNotEmpty(filterBean.getCompanyName())){
            tvTypeValue.setText(StringUtils.value(filterBean.getCompanyName()));
        }else {
            tvTypeValue.setText(StringUtils.value("全部"));
        }
        //项目
        if(StringUtils.isNotEmpty(filterBean.getContractId()) &&
                StringUtils.isNotEmpty(filterBean.getContractName())){
            tvProjectValue.setText(StringUtils.value(filterBean.getContractName()));
        }else {
            tvProjectValue.setText(StringUtils.value("全部"));
        }
        //业务起始日
        if(StringUtils.isNotEmpty(filterBean.getStartDate())){
            tvTimeStart.setText(StringUtils.value(filterBean.getStartDate()));
        }else {
            tvTimeStart.setText(StringUtils.value("查询起始"));
        }
        //业务结束日
        if(StringUtils.isNotEmpty(filterBean.getEndDate())){
            tvTimeEnd.setText(StringUtils.value(filterBean.getEndDate()));
        }else {
            tvTimeEnd.setText(StringUtils.value("查询截止"));
        }

        //工单搜索
        if(StringUtils.isNotEmpty(filterBean.getTitles())){
            etQuery.setText(StringUtils.value(filterBean.getTitles()));
            etQuery.setSelection(StringUtils.value(filterBean.getTitles()).length());
        }else {
            etQuery.setText("");
            etQuery.setHint(StringUtils.value("输入关键字搜索..."));
        }

        //起始金额
        if(StringUtils.isNotEmpty(filterBean.getStartMoney())){
            tvMoneyStart.setText(StringUtils.value(filterBean.getStartMoney()));
        }else {
            tvMoneyStart.setText("");
            tvMoneyStart.setHint(StringUtils.value("输入下限"));
        }
        //结束金额
        if(StringUtils.isNotEmpty(filterBean.getEndMoney())){
            tvMoneyEnd.setText(StringUtils.value(filterBean.getEndMoney()));
        }else {
            tvMoneyEnd.setText("");
            tvMoneyEnd.setHint(StringUtils.value("输入上限"));
        }
        //实际起始时间
        if(StringUtils.isNotEmpty(filterBean.getRealStartDate())){
            tvTime1Start.setText(StringUtils.value(filterBean.getRealStartDate()));
        }else {
            tvTime1Start.setText(StringUtils.value("查询起始"));
        }
        //实际结束时间
        if(StringUtils.isNotEmpty(filterBean.getRealEndDate())){
            tvTime1End.setText(StringUtils.value(filterBean.getRealEndDate()));
        }else {
            tvTime1End.setText(StringUtils.value("查询截止"));
        }

        //仓库
        if(StringUtils.isNotEmpty(filterBean.getConsRepoId()) &&
                StringUtils.isNotEmpty(filterBean.getConsRepoName())){
            tvRepoValue.setText(StringUtils.value(filterBean.getConsRepoName()));
        }else {
            tvRepoValue.setText(StringUtils.value("全部"));
        }
        //制单人
        if(StringUtils.isNotEmpty(filterBean.getConsUserId()) &&
                StringUtils.isNotEmpty(filterBean.getConsUserName())){
            tvConsUserValue.setText(StringUtils.value(filterBean.getConsUserName()));
        }else {
            tvConsUserValue.setText(StringUtils.value("全部"));
        }
        // Shown from the given parent, anchored to the right edge. The window behind is then
        // dimmed to half brightness, which the dismiss listener undoes.
        commonFilterPopWindow.showAtLocation(parent, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
    }




    /**
     * 公司 或 业主 或 服务商 高交互弹窗
     *
     * @param exeType
     */
    private void companyChoose(String exeType) {
        HashMap<String, String> map = new HashMap<>();
        if("1".equals(companyType)){
            map.put("exeType", StringUtils.isEmpty(exeType) ? "1" : exeType);
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serverName", "");
        }else if("2".equals(companyType)){
            map.put("useFlag", "1");
            map.put("type", "1");
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serverName", "");
        }
        ServiceRequestManager.getManager().getCompanyChoose(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                CompanySelectBean bean = new Gson().fromJson(response, CompanySelectBean.class);
                // Only a 200 code opens the selector. Other codes and network failures show
                // nothing.
                if (bean.getMessage().getCode() == 200) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
                    RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
                    TextView title = view.findViewById(R.id.tv_title);
                    if("1".equals(companyType)){
                        title.setText("选择服务商");
                    }else {
                        title.setText("选择业主");
                    }
                    view.findViewById(R.id.rl_back).setOnClickListener(WorkDeskFragment.this);
                    rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                    List<CompanySelectBean.Rows> list = bean.getRows();
                    //增加一项
                    CompanySelectBean.Rows rows1 = new CompanySelectBean.Rows();
                    rows1.setServerName("全部");
                    list.add(0, rows1);
                    CompanySelectAdapter adapter = new CompanySelectAdapter(getContext() , companyType);
                    adapter.setPicShow(false);
                    adapter.setOnItemClickLitener((v, position) -> {
                        CompanySelectBean.Rows rowsBean = adapter.getItem(position);
                        chooseWindow.dismiss();
                        // The name is stored and shown before the code check, so picking the
                        // company already chosen only refreshes the labels.
                        getCurrentFilter(currentFragmentName).setCompanyName(rowsBean.getServerName());
                        tvTypeValue.setText(StringUtils.value(getCurrentFilter(currentFragmentName).getCompanyName()));
                        tvServerValue.setText(StringUtils.value(getCurrentFilter(currentFragmentName).getCompanyName()));
                        // If the code is non-empty and equal to the stored one, nothing else
                        // changes. A row with an empty code, such as 全部, never takes this return.
                        if(!TextUtils.isEmpty(rowsBean.getCompanyCode())
                                && rowsBean.getCompanyCode().equals(getCurrentFilter(currentFragmentName).getCompanyCode())){
                            return;
                        }
                        //1.更新当前filter项目数据;2.刷新配置项目名称
                        getCurrentFilter(currentFragmentName).setCompanyCode(rowsBean.getCompanyCode());
                        // A new company clears the chosen project, because projectChoose queries
                        // projects by the stored company code.
                        getCurrentFilter(currentFragmentName).setContractId("");
                        tvProjectValue.setText("全部");
                        //巡检记录需要服务商数据
                        if(currentFragmentName.contains("Inspection")){
                            getCurrentFilter(currentFragmentName).setServerId(rowsBean.getServerId());
                            getCurrentFilter(currentFragmentName).setCompanyCode(rowsBean.getCompanyCode());
                            getCurrentFilter(currentFragmentName).setUserId("");
                            getCurrentFilter(currentFragmentName).setUserName("");
                            tvUser.setText("全部");
                        }
                    });
                    rvSelector.setAdapter(adapter);
                    adapter.setData(list);
                    showPopuSelector(ivEdit, view);
                }

            }

            @Override
            public void onException(int requestCode, String response) {

            }
        });
    }


    /**
     * 选择巡检人
     */
    private void personChoose() {
        HashMap<String , String> map = new HashMap<>();
        if("1".equals(companyType)){
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("name", "");
            map.put("companyCode", getCurrentFilter(currentFragmentName).getCompanyCode());
        }
        ServiceRequestManager.getManager().getWorkDealPerson(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                SponsorBean bean = new Gson().fromJson(response, SponsorBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // An empty list shows a notice instead of a selector.
                    if (bean.getRows().size() != 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
                        TextView title = view.findViewById(R.id.tv_title);
                        title.setText("选择巡检人员");
                        view.findViewById(R.id.rl_back).setOnClickListener(WorkDeskFragment.this);
                        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                        PersonSelectAdapter adapter = new PersonSelectAdapter(getContext());
                        // The leading 全部 row has no employee id. Choosing it clears userId and
                        // resets the stored name to 全部.
                        SysUser sysUser = new SysUser();
                        sysUser.setName("全部");
                        bean.getRows().add(0,sysUser);
                        adapter.setShow(false);
                        adapter.setOnItemClickLitener((v, position) -> {
                            chooseWindow.dismiss();
                            getCurrentFilter(currentFragmentName).setUserName(adapter.getData().get(position).getName());
                            tvUser.setText(getCurrentFilter(currentFragmentName).getUserName());
                            if (StringUtils.isNotEmpty(adapter.getData().get(position).getEmployeeId())) {
                                getCurrentFilter(currentFragmentName).setUserId(adapter.getData().get(position).getEmployeeId());
                            } else {
                                getCurrentFilter(currentFragmentName).setUserName("全部");
                                getCurrentFilter(currentFragmentName).setUserId("");
                            }
                        });
                        rvSelector.setAdapter(adapter);
                        adapter.addAll(bean.getRows());
                        showPopuSelector(ivEdit, view);
                    } else
                        showCenterInfoMsg("未查询到项目");
                } else
                    showCenterInfoMsg(bean.getMessage().getMessage());
            }

            @Override
            public void onException(int requestCode, String response) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

    //项目选择  --选项目
    private void projectChoose() {
        //查询条件 --- 根据用户查询项目
        HashMap<String, String> map = new HashMap<>();
        String companyCode = getCurrentFilter(currentFragmentName).getCompanyCode();
        if("1".equals(companyType)){
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("serviceProviderCode", companyCode);
        }else if("2".equals(companyType)){
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("ownerCode", companyCode);
        }
        //过滤条件
        ServiceRequestManager.getManager().getProjectChoose(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                ScreenBean bean = new Gson().fromJson(response, ScreenBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() != 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
                        TextView title = view.findViewById(R.id.tv_title);
                        title.setText("选择项目");
                        view.findViewById(R.id.rl_back).setOnClickListener(WorkDeskFragment.this);
                        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                        ProjectChooseAdapter adapter = new ProjectChooseAdapter(getContext());
                        ScreenBean.RowsBean rows1 = new ScreenBean.RowsBean();
                        rows1.setContractName("全部");
                        bean.getRows().add(0, rows1);
                        adapter.setOnItemClickLitener((v, position) -> {
                            chooseWindow.dismiss();
                            getCurrentFilter(currentFragmentName).setContractName(adapter.getData().get(position).getContractName());
                            tvProjectValue.setText(getCurrentFilter(currentFragmentName).getContractName());
                            // A contract id of 0 is treated as 全部 and stored as an empty id. Any
                            // other id is stored as its string form.
                            if (adapter.getData().get(position).getContractId() != 0) {
                                getCurrentFilter(currentFragmentName).setContractId(StringUtils.value(adapter.getData().get(position).getContractId()));
                            } else {
                                getCurrentFilter(currentFragmentName).setContractId("");
                            }
                        });
                        rvSelector.setAdapter(adapter);
                        adapter.addAll(bean.getRows());
                        showPopuSelector(ivEdit, view);
                    } else
                        showCenterInfoMsg("未查询到项目");
                } else
                    showCenterInfoMsg(bean.getMessage().getMessage());
            }

            @Override
            public void onException(int requestCode, String response) {
            }
        });
    }

    //仓库选择
    private void repoChoose() {
        HashMap<String , String> map = new HashMap<>();
        map.put("currentUserId" , getCurrentUserId());
        map.put("page" , "1");
        map.put("rows" , "1000");
        map.put("title","");
        ServiceRequestManager.getManager().queryRepositoryList(getContext(), true, JsonMapListUtil.mapToJson(map) ,
                new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                RepositoryListBean bean = new Gson().fromJson(response, RepositoryListBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() != 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
                        TextView title = view.findViewById(R.id.tv_title);
                        title.setText("选择仓库");
                        view.findViewById(R.id.rl_back).setOnClickListener(WorkDeskFragment.this);
                        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                        ChooseRepoAdapter adapter = new ChooseRepoAdapter(getContext() , getCurrentFilter(currentFragmentName).getConsRepoId());
                        // Placeholder 全部 row with an empty house id. Choosing it clears the stored
                        // warehouse id.
                        RepositoryItem item = new RepositoryItem("" , "" , "全部");
                        bean.getRows().add(0,item);
                        adapter.setOnItemClickLitener((v, position) -> {
                            chooseWindow.dismiss();
                            getCurrentFilter(currentFragmentName).setConsRepoName(adapter.getData().get(position).getHouseName());
                            tvRepoValue.setText(getCurrentFilter(currentFragmentName).getConsRepoName());
                            if (StringUtils.isNotEmpty(adapter.getData().get(position).getHouseId())) {
                                getCurrentFilter(currentFragmentName).setConsRepoId(StringUtils.value(adapter.getData().get(position).getHouseId()));
                            } else {
                                getCurrentFilter(currentFragmentName).setConsRepoId("");
                            }
                        });
                        rvSelector.setAdapter(adapter);
                        adapter.addAll(bean.getRows());
                        showPopuSelector(ivEdit, view);
                    } else
                        showCenterInfoMsg("未查询到仓库");
                } else
                    showCenterInfoMsg(bean.getMessage().getMessage());
            }

            @Override
            public void onException(int requestCode, String response) {

            }
        });
    }

    //查询人员
    private void consPersonChoose() {
        HashMap<String , String> map = new HashMap<>();
        map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        map.put("name", "");
        ServiceRequestManager.getManager().getWorkDealPerson(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                SponsorBean bean = new Gson().fromJson(response, SponsorBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() != 0) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
                        TextView title = view.findViewById(R.id.tv_title);
                        title.setText("选择制单人");
                        view.findViewById(R.id.rl_back).setOnClickListener(WorkDeskFragment.this);
                        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
                        AllUserChooseAdapter adapter = new AllUserChooseAdapter(getContext());
                        SysUser sysUser = new SysUser();
                        sysUser.setName("全部");
                        bean.getRows().add(0,sysUser);
                        adapter.setSysUsers(getCurrentFilter(currentFragmentName).getConsUserId());
                        adapter.setOnItemClickLitener((v, position) -> {
                            chooseWindow.dismiss();
                            getCurrentFilter(currentFragmentName).setConsUserName(adapter.getData().get(position).getName());
                            tvConsUserValue.setText(getCurrentFilter(currentFragmentName).getConsUserName());
                            // The 全部 row has no employee id, so choosing it clears the maker id
                            // and resets the stored name to 全部.
                            if(StringUtils.isNotEmpty(adapter.getData().get(position).getEmployeeId())){
                                getCurrentFilter(currentFragmentName).setConsUserId(adapter.getData().get(position).getEmployeeId());
                            }else {
                                getCurrentFilter(currentFragmentName).setConsUserName("全部");
                                getCurrentFilter(currentFragmentName).setConsUserId("");
                            }
                        });
                        rvSelector.setAdapter(adapter);
                        adapter.addAll(bean.getRows());
                        showPopuSelector(ivEdit, view);
                    } else
                        showCenterInfoMsg("未查询到制单人");
                } else
                    showCenterInfoMsg(bean.getMessage().getMessage());
            }

            @Override
            public void onException(int requestCode, String response) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

    /**
     * Swaps the filter panel for a selector 300dp wide at the right edge. A new window is built on
     * each call, and its dismiss listener reopens the filter panel. Closing a selector, by an item
     * click or by the back row, therefore returns the user to the filter.
     */
    private void showPopuSelector(View anchor, View view) {
        chooseWindow = new PopupWindow(view, DensityUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        chooseWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        chooseWindow.setOnDismissListener(() -> commonFilterPopWindow.showAtLocation(anchor, Gravity.RIGHT, 0, 0));
        // Dismissing the panel fires its listener, which resets the dim to full brightness. The
        // dim is set back to half only after that, so the order of these two lines matters.
        commonFilterPopWindow.dismiss();
        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
        chooseWindow.showAtLocation(anchor, Gravity.RIGHT, 0, 0);
    }

    /**
     * 时间选择器
     */
    private void showPickerView(Date date, View v) {// 弹出时间选择器
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(getContext(), "选择日期", this).build();
        }
        pvTime.show(v);
    }

    //分类选择
    private void sortChoose() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_selector_layout, null);
        RecyclerView rvSelector = view.findViewById(R.id.rv_pop);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("选择分类");
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        rvSelector.setLayoutManager(new LinearLayoutManager(getContext()));
        ProjectChooseAdapter adapter = new ProjectChooseAdapter(getContext());
        List<ScreenBean.RowsBean> list = new ArrayList<>();
        for (String string : titles) {
            ScreenBean.RowsBean rowsBean = new ScreenBean.RowsBean();
            rowsBean.setContractName(string);
            list.add(rowsBean);
        }
        adapter.setOnItemClickLitener((v, position) -> {
            chooseWindow.dismiss();
            tvSortValue.setText(adapter.getData().get(position).getContractName());
        });
        rvSelector.setAdapter(adapter);
        adapter.addAll(list);
        showPopuSelector(ivEdit, view);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 6://首页数据
                WorkNumberBean bean = new Gson().fromJson(response, WorkNumberBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // All three lists are replaced rather than appended to, so a refresh drops any
                    // tab the server no longer returns.
                    titles = new ArrayList<>();
                    list = new ArrayList<>();
                    numberList = new ArrayList<>();
                    for (WorkNumberBean.RowsBean rowsBean : bean.getRows()) {
                        // A count is added only for rows whose code the switch recognises.
                        switch (StringUtils.value(rowsBean.getFunctionCode())) {
                            case "10001":
                                titles.add("工单");
                                list.add(new DealWorkFragment());
                                break;
                            case "10002":
                                titles.add("投诉");
                                list.add(new DealComplaintsFragment());
                                break;
                            case "10003":
                                titles.add("备件");
                                list.add(new DealSpareFragment());
                                break;
                            case "10004":
                                titles.add("邀请");
                                list.add(new DealInviteFragment());
                                break;
                            case "10005":
                                titles.add("盘点");
                                list.add(new DealInventoryFragment());
                                break;
                            case "10006":
                                titles.add("申请单");
                                list.add(new DealApplyFragment());
                                break;
                            case "10007":
                                titles.add("问题");
                                list.add(new DealProblemFragment());
                                break;
                            case "10008":
                                titles.add("知识库");
                                list.add(new DealKnowledgeFragment());
                                break;
                            case "10009":
                                titles.add("巡检单");
                                list.add(new DealInspectionFragment());
                                break;
                            case "10010":
                                titles.add("巡检异常");
                                list.add(new DealInspectionErrorFragment());
                                break;
                            case "10011":
                                titles.add("耗材单");
                                list.add(new DealConsApplyFragment());
                                break;
                            case "10012":
                                titles.add("耗材盘点");
                                list.add(new DealConsInventoryFragment());
                                break;
                        }
                        // For rows coded 10001, an unknown code and then 10003, list grows to 1,
                        // stays at 1 and then grows to 2. numberList therefore ends with the first
                        // and third rows' counts, and index 1 of both lists is the spare-parts
                        // tab.
                        if (list.size() > numberList.size())
                            numberList.add(rowsBean.getDealtNum());
                    }
                    adapter.setData(list, titles);
                    //为tab添加数量
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                        // Tabs without a custom view get one that carries the count. Tabs that
                        // already have one only update the count text.
                        if (tabAt.getCustomView() == null)
                            tabAt.setCustomView(adapter.getTabView(getContext(), i, numberList.get(i)));
                        else
                            CommonUtils.setBarTextView(tabAt.getCustomView().findViewById(R.id.tv_bar), numberList.get(i));
                    }
                }
                // The guide is queued only when the fragment is visible. Posting runs it on a
                // later turn of the main thread, after the current update, because the second
                // guide page reads view positions.
                if(getUserVisibleHint()){
                    rvMyObject.post(()->{
                        showGuide();
                    });
                }
                break;
            //我的对象
            case 49997:
                MyObjectBean myObjectBean = new Gson().fromJson(response, MyObjectBean.class);
                // The grid is cleared first, so a failed or empty reply leaves it empty.
                myObjectAdapter.clean();
                if(myObjectBean.getMessage().getCode() == 200L){
                    if(CollectionUtil.getCount(myObjectBean.getRows()) > 0){
                        // Walks the rows and removes those whose code appears in outOfRangs, plus
                        // every row past index 6. The index steps back after each removal so the
                        // next row is not skipped. With ten rows and no excluded codes, rows 7, 8
                        // and 9 are removed and seven remain.
                        for(int i = 0 ; i < CollectionUtil.getCount(myObjectBean.getRows()) ; i++){
                            if(outOfRangs.contains(myObjectBean.getRows().get(i).getFunctionCode())
                                ||  i > 6){
                                myObjectBean.getRows().remove(i);
                                i--;
                            }
                        }
                        // A 更多功能 cell with code 0000 is added after the kept rows, giving the grid
                        // at most eight cells.
                        ObjectItem objectItem = new ObjectItem("0000","更多功能");
                        myObjectBean.getRows().add(objectItem);
                        myObjectAdapter.addAll(myObjectBean.getRows());
                    }
                }
                break;
            case 50004://日程数据
                ScheduleBean scheduleBean = new Gson().fromJson(response, ScheduleBean.class);
                // Only the first row's text is shown. A non-200 code or an empty list shows 暂无日程.
                if (scheduleBean.getMessage().getCode() == 200 && CollectionUtil.getCount(scheduleBean.getRows()) > 0){
                    tvTopSchedule.setText(StringUtils.value(scheduleBean.getRows().get(0).getScheduleText()));
                }else {
                    tvTopSchedule.setText("暂无日程");
                }
                break;

        }
    }

    /**
     * Shows a two-page first-use guide once, labelled with this class's simple name. The first
     * page points at the object grid; the second points at a band over the top of the pager.
     */
    private void showGuide(){
        int guideGravity = Gravity.TOP;
        int guideViewId = R.layout.view_guide_workdesk_3;
        // The guide layout and gravity depend on how many cells the object grid holds. Eight or
        // fewer use the second layout below the highlight; more use the third above it.
        if(myObjectAdapter.getItemCount() <= 8){
            guideGravity = Gravity.BOTTOM;
            guideViewId = R.layout.view_guide_workdesk_2;
        }
        NewbieGuide.with(this)
                .setLabel(getClass().getSimpleName())
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rvMyObject, new RelativeGuide(R.layout.view_guide_workdesk_1,
                                Gravity.BOTTOM,0))
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(tabLayout.getLeft() , viewpager.getTop() ,
                                        tabLayout.getRight() , viewpager.getTop() + tabLayout.getHeight() * 3) ,
                                new RelativeGuide(guideViewId,
                                        guideGravity,0))
                ).show();
    }

    @Override
    public void onException(int requestCode, String response) {

    }

    private void addTopScheduleItem(ScheduleBean.RowsBean rowsBean , int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_min, null, false);
        TextView tv = view.findViewById(R.id.schedule_content);
        if(index < 2){
            tv.setText(rowsBean.getScheduleText());
            Drawable icon = null;
            switch (rowsBean.getScheduleType()) {
                case "0":
                case "1":
                case "2":
                    icon = getResources().getDrawable(R.mipmap.icon_gongdan);
                    break;
                case "3":
                    icon = getResources().getDrawable(R.mipmap.icon_duixiang);
                    break;
                case "4":
                    icon = getResources().getDrawable(R.mipmap.icon_xitong);
                    break;
                case "5":
                    icon = getResources().getDrawable(R.mipmap.icon_xiangmu);
                    break;
                default:
                    icon = getResources().getDrawable(R.mipmap.icon_xitong);
                    break;
            }
            if (icon != null) {
                icon.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
                tv.setCompoundDrawables(icon, null, null, null);
            }
        } else{
            tv.setText("...");
            //左侧padding
            tv.setPadding(DensityUtil.dp2px(25), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        }
        llConsUser.addView(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_schedule:
                ScheduleListActivity.openActivity(getContext());
                break;
            case R.id.iv_back: {
                GuideListActivity.openActivity(getContext());
                break;
            }
            case R.id.iv_edit:
                // Opens the scan menu as a drop-down under the scan icon.
                scanPop.showAsDropDown(v);
                break;
            //工单类型
            case R.id.ll_sort:
                sortChoose();
                break;
            case R.id.ll_type://选择公司
                //查询所有有合作关系的公司
                companyChoose("1");
                break;
            //业主显示 项目
            case R.id.ll_project:
                projectChoose();
                break;
            //业主 或者服务商 显示巡检人员
            case R.id.ll_user:
                personChoose();
                break;
            // Same company query with exeType 2, used for the inspection enterprise row. exeType
            // is sent only when companyType is 1.
            case R.id.ll_server:
                companyChoose("2");
                break;
            case R.id.ll_cons_user:
                consPersonChoose();
                break;
            case R.id.ll_repo:
                repoChoose();
                break;
            case R.id.bt_reset: {
                //关闭弹窗 ， 同时清空当前页面过滤条件
                commonFilterPopWindow.dismiss();
                commonFilterPopWindow = null;
                // Storing null makes the next getCurrentFilter create an empty bean, which clears
                // every condition for this page.
                saveCurrentFilter(currentFragmentName, null);
                tvTimeStart.setText("查询起始");
                tvTimeEnd.setText("查询截止");
                tvTime1Start.setHint("查询起始");
                tvTime1End.setHint("查询截止");
                tvMoneyStart.setText("");
                tvMoneyEnd.setText("");
                etQuery.setText("");
                // Posted after both reset and confirm to signal that the current page's filter has
                // changed.
                EventBus.getDefault().post(new ClickEvent("RETURN_FILTER"));
                break;
            }
            case R.id.bt_confirm: {
                //刷新当前页面数据
                WorkPageFilterBean filterBean = getCurrentFilter(currentFragmentName);
                filterBean.setStartDate("查询起始".equals(tvTimeStart.getText().toString()) ? "" : tvTimeStart.getText().toString());
                filterBean.setEndDate("查询截止".equals(tvTimeEnd.getText().toString()) ? "" : tvTimeEnd.getText().toString());
                filterBean.setRealStartDate("查询起始".equals(tvTime1Start.getText().toString()) ? "" : tvTime1Start.getText().toString());
                filterBean.setRealEndDate("查询截止".equals(tvTime1End.getText().toString()) ? "" : tvTime1End.getText().toString());
                filterBean.setStartMoney("输入下限".equals(tvMoneyStart.getText().toString()) ? "" : tvMoneyStart.getText().toString());
                filterBean.setEndMoney("输入上限".equals(tvMoneyEnd.getText().toString()) ? "" : tvMoneyEnd.getText().toString());
                filterBean.setTitles(etQuery.getText().toString());
                if (filterBean != null) {
                    // The blue-icon flag is computed from the stored filter after the date, money
                    // and keyword fields above are copied in from the views.
                    if (StringUtils.isEmpty(filterBean.getStartDate()) &&
                            StringUtils.isEmpty(filterBean.getEndDate()) &&
                            StringUtils.isEmpty(filterBean.getRealStartDate()) &&
                            StringUtils.isEmpty(filterBean.getRealEndDate()) &&
                            StringUtils.isEmpty(filterBean.getStartMoney()) &&
                            StringUtils.isEmpty(filterBean.getEndMoney()) &&
                            StringUtils.isEmpty(filterBean.getConsUserId()) &&
                            StringUtils.isEmpty(filterBean.getConsUserName()) &&
                            StringUtils.isEmpty(filterBean.getConsTypeId()) &&
                            StringUtils.isEmpty(filterBean.getConsTypeName()) &&
                            StringUtils.isEmpty(filterBean.getConsRepoId()) &&
                            StringUtils.isEmpty(filterBean.getConsRepoName()) &&
                            StringUtils.isEmpty(filterBean.getServerId()) &&
                            StringUtils.isEmpty(filterBean.getCompanyName()) &&
                            StringUtils.isEmpty(filterBean.getUserId()) &&
                            StringUtils.isEmpty(filterBean.getUserName()) &&
                            StringUtils.isEmpty(filterBean.getContractId()) &&
                            StringUtils.isEmpty(filterBean.getContractName()) &&
                            StringUtils.isEmpty(filterBean.getTitles()) &&
                            StringUtils.isEmpty(filterBean.getCompanyCode())
                    ) {
                        // The flag is true as soon as any single field is set; for example, a
                        // filter that holds only a keyword still sets it to true.
                        filterBean.setBlueIco(false);
                    } else
                        filterBean.setBlueIco(true);
                }
                saveCurrentFilter(currentFragmentName, filterBean);
                commonFilterPopWindow.dismiss();
                EventBus.getDefault().post(new ClickEvent("RETURN_FILTER"));
                break;
            }
            //弹窗相关
            case R.id.rl_back: {
                // Back row of a selector: closes the selector and shows the filter panel again at
                // the right edge.
                chooseWindow.dismiss();
                commonFilterPopWindow.showAtLocation(ivEdit, Gravity.END, 0, 0);
                break;
            }
            case R.id.tv_time_end:
            case R.id.tv_time1_end:
                showPickerView(DateTimeUtils.string2Date(tvTimeEnd.getText().toString(), "yyyy-MM-dd"), v);
                break;
            case R.id.tv_time_start:
            case R.id.tv_time1_start:
                showPickerView(DateTimeUtils.string2Date(tvTimeStart.getText().toString(), "yyyy-MM-dd"), v);
                break;
        }
    }

    //获取当前过滤项目
    public WorkPageFilterBean getCurrentFilter(String currentFragmentName) {
        if (refreshMap == null)
            refreshMap = new HashMap<>();
        if (refreshMap.get(currentFragmentName) == null) {//不存在
            WorkPageFilterBean filterBean = new WorkPageFilterBean();
            refreshMap.put(currentFragmentName, filterBean);
        }
        return refreshMap.get(currentFragmentName);
    }

    //保存当前过滤项目
    public void saveCurrentFilter(String currentFragmentName, WorkPageFilterBean filterBean) {
        if (refreshMap == null)
            refreshMap = new HashMap<>();
        refreshMap.put(currentFragmentName, filterBean);
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        switch (v.getId()) {
            case R.id.tv_time_start:
                if ("查询截止".equals(tvTimeEnd.getText().toString())) {
                    tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    // Equal start and end dates pass, since only an end strictly earlier than the
                    // start is refused.
                    if (DateTimeUtils.compareTime(tvTimeEnd.getText().toString()) < DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")))
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    else
                        tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
            case R.id.tv_time_end:
                if ("查询起始".equals(tvTimeStart.getText().toString())) {
                    tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")) < DateTimeUtils.compareTime(tvTimeStart.getText().toString()))
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    else
                        tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
            case R.id.tv_time1_start:
                if ("查询截止".equals(tvTime1End.getText().toString())) {
                    tvTime1Start.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    if (DateTimeUtils.compareTime(tvTime1End.getText().toString()) < DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")))
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    else
                        tvTime1Start.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
            case R.id.tv_time1_end:
                if ("查询起始".equals(tvTime1Start.getText().toString())) {
                    tvTime1End.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")) < DateTimeUtils.compareTime(tvTime1Start.getText().toString()))
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    else
                        tvTime1End.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null && data.getStringExtra("result") != null){
            String s = data.getStringExtra("result");
            switch (requestCode){
                case 9991 :
                    // An empty scan shows a notice rather than opening login.
                    if(StringUtils.isEmpty(s)){
                        showCenterInfoMsg("请扫描正确的二维码");
                    }else {
                        ScannerLoginActivity.openActivity(getContext() , s);
                    }
                    break;
                case 9992://资产扫码
                    // The asset query carries the owner code or the service-provider code, chosen
                    // by companyType, plus the user id and a data flag of 1.
                    HashMap<String , String> map = new HashMap<>();
                    map.put("assetSerial", s);
                    if("1".equals(companyType)){
                        map.put("ownerCode",ownerBean.getRows().getOwnerCode());
                    }else if("2".equals(companyType)){
                        map.put("serviceProviderCode",serviceLoginBean.getRows().getServiceProviderCode());
                    }
                    map.put("currentUserId", getCurrentUserId());
                    map.put("dataFlag", "1");
                    ServiceRequestManager.getManager().scannerObject(getContext(), JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int requestCode, String response) {
                            ScannerObjectBean bean = new Gson().fromJson(response , ScannerObjectBean.class);
                            // A reply without rows, or a failed request, shows 未查询到相关资产. Otherwise
                            // the asset detail screen opens with the asset's id and name.
                            if(bean != null && bean.getRows() != null){
                                ObjectInformationtActivity.openActivity(getContext() , "资产详情" , "0" ,
                                        StringUtils.value(bean.getRows().getAssetId()) ,
                                        StringUtils.value(bean.getRows().getAssetName()));
                            }else {
                                showCenterInfoMsg("未查询到相关资产");
                            }
                        }

                        @Override
                        public void onException(int requestCode, String response) {
                            showCenterInfoMsg("未查询到相关资产");
                        }
                    });
                    break;
                case 9999:
                    if(StringUtils.isEmpty(s)){
                        showCenterInfoMsg("请扫描正确的二维码");
                    }else {
                        ScannerLoginActivity.openActivity(getContext() , s);
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshQueryModuleInfo();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, pairing the registration made in onLazyLoad.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
