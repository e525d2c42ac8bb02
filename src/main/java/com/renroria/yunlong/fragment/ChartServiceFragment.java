/*
 * Shows four chart pages in a pager that is switched by a radio group, and offers a slide-in
 * filter panel whose choices are broadcast over EventBus. On lazy load it builds the pages, checks
 * the first radio button, asks the parent AllChatFragment to show its filter button, and records
 * the admin flag. filterClick opens the panel. A row in the panel fetches options from the server
 * and lists them in a second popup that hides the panel, and the panel reappears whenever that
 * popup is dismissed. The picks go into three target fields shared by every selector. Confirm and
 * reset post those fields in a ChartPasgeRefreseEvent and update the parent's filter icon, and
 * companyType "1" or "2" decides the request parameters and visible rows.
 */
package com.renroria.yunlong.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.adapter.OwnerServiceFloderListAdapter;
import com.renroria.yunlong.adapter.ProjectChooseAdapter;
import com.renroria.yunlong.adapter.ServerServiceFloderListAdapter;
import com.renroria.yunlong.adapter.VpFragmentAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.bean.OwnerChooseServiceFloderBean;
import com.renroria.yunlong.bean.ScreenBean;
import com.renroria.yunlong.bean.ServerChooseServiceFloderBean;
import com.renroria.yunlong.event.ChartPasgeRefreseEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for tab changes, panel and selector clicks, and time-picker results, so
 * those callbacks all land in the methods below.
 */
public class ChartServiceFragment extends BaseLazyFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, HttpTaskListener, TimePickerView.OnTimeSelectListener {

    /**
     * Each checked button moves the pager to the page with the same index as its position in the
     * fragment list.
     */
    @BindView(R.id.rg_chart)
    RadioGroup rgChart;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rb_resolution)
    RadioButton rbResolution;
    @BindView(R.id.rb_sla)
    RadioButton rbSla;
    @BindView(R.id.rb_satisfied)
    RadioButton rbSatisfied;
    @BindView(R.id.rb_complaint)
    RadioButton rbComplaint;

    /**
     * The page order here must match the indexes used in onCheckedChanged: resolution 0, SLA 1,
     * satisfied 2, complaint 3.
     */
    private List<Fragment> list;

    /**
     * 筛选项
     */
    private PopupWindow filterPopWindow;
    /**
     * Rebuilt for every selector list. The latest instance is held so that item clicks and the
     * back row can dismiss it.
     */
    private PopupWindow chooseWindow;
    /**
     * 时间选择器
     */
    private TimePickerView pvTime;
    /**
     * The placeholder texts "查询起始" and "查询截止" mean that no date is set, and onTimeSelect tests
     * against them before comparing dates.
     */
    private TextView tvTimeEnd;
    private TextView tvTimeStart;
    private TextView tvProject;    //项目
    private TextView tvService;   //服务目录
    private TextView tvCategory;    //客服类别


    /**
     * 筛选条件
     */
    private String targetCompanyCode; //业主code/服务商code
    /**
     * Set to the chosen project's contract id as text, or to an empty string for "全部". Cleared
     * whenever the company filter changes.
     */
    private String targetProjectId; //项目
    /**
     * Holds a service detail id or a directory id, whichever the chosen row carries. Cleared when
     * the company or project filter changes.
     */
    private String targetServiceCode;
    private boolean isAdmin;

    Unbinder unbinder;

    @Override
    public void onLazyLoad() {
        // The adapter is set before the listener is registered and the first button is toggled, so
        // the toggle's callback can move an already populated pager to page 0.
        initFragments();
        rgChart.setOnCheckedChangeListener(this);
        // toggle() checks the button and fires onCheckedChanged, because the listener was
        // registered on the line above.
        rbResolution.toggle();
        //显示筛选按钮
        ((AllChatFragment) getParentFragment()).setFiterVisibility(View.VISIBLE);
        //判断身份
        if ("1".equals(companyType)) {//业主
            // The admin flag is read from whichever login bean matches companyType, so the "1"
            // branch relies on ownerBean and the other on serviceLoginBean.
            isAdmin=AppHelper.isAdminOrServerDesk(ownerBean);
        } else {//服务商
            isAdmin=AppHelper.isAdminOrServerDesk(serviceLoginBean);
        }
    }

    /**
     * 检查筛选条件，决定是否显示筛选图标
     */
    private void checkFilterParams() {
        // Only the three target codes count toward the icon. Dates picked in the panel do not
        // change it.
        if (!StringUtils.isEmpty(targetCompanyCode) ||
                !StringUtils.isEmpty(targetServiceCode) ||
                !StringUtils.isEmpty(targetProjectId)
        ) {
            //有值，显示图标
            ((AllChatFragment) getParentFragment()).showFilterIcon(true);
        } else {//都为空，隐藏图标
            ((AllChatFragment) getParentFragment()).showFilterIcon(false);
        }
    }


    private void initFragments() {
        list = new ArrayList<>();
        list.add(new WorkResolutionFragment());
        list.add(new WorkSLAFragment());
        list.add(new WorkSatisfiedFragment());
        list.add(new WorkComplaintFragment());
        VpFragmentAdapter adapter = new VpFragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // With a limit of 4, all four pages stay created while tabs are switched, so none is torn
        // down and rebuilt on each change.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the four buttons leaves the page unchanged.
        switch (checkedId) {
            case R.id.rb_resolution:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_sla:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_satisfied:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_complaint:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    private void showFilterWindow(View view) {
        // The panel is built once and then reused, so its labels keep the last picks between
        // openings. bt_reset sets it to null to force a fresh build from the layout.
        if (filterPopWindow == null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popu_chart_service_filter, null);
            // Wrap-content width and full height, focusable, with a background drawable set below,
            // so the panel fills the height at the screen edge and takes focus.
            filterPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            // 设置PopupWindow的背景
            filterPopWindow.setTouchable(true);
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            filterPopWindow.setBackgroundDrawable(dw);

            // 设置PopupWindow的动画
            filterPopWindow.setAnimationStyle(R.style.pop_animation_right);
            // 设置PopupWindow消失监听
            filterPopWindow.setOnDismissListener(() -> DialogUtils.backgroundAlpha(getActivity(), 1f));
            initFilterView(inflate);
        }

        // Gravity.END with zero offsets places the panel against the end edge of the window that
        // holds the anchor view.
        filterPopWindow.showAtLocation(view, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
    }


    private void initFilterView(View contentView) {
        tvTimeEnd = contentView.findViewById(R.id.tv_time_end);
        tvTimeStart = contentView.findViewById(R.id.tv_time_start);

        tvProject = contentView.findViewById(R.id.tv_project);
        tvService = contentView.findViewById(R.id.tv_service);
        // Shows the chosen company's name. Its title differs by role: service providers for
        // owners, owners for service providers.
        tvCategory = contentView.findViewById(R.id.tv_categry);

        // The project row appears only when companyType is not "1", so owners filter by company
        // and service only.
        LinearLayout llProject = contentView.findViewById(R.id.ll_project);
        /**
         *  1 业主
         *  2 服务商
         */
        if ("1".equals(companyType)) {//业主
            llProject.setVisibility(View.GONE);
        } else {//服务商
            llProject.setVisibility(View.VISIBLE);
        }

        // Every row and button in the panel routes to onClick, which switches on the view id.
        contentView.findViewById(R.id.rl_project).setOnClickListener(this);
        contentView.findViewById(R.id.rl_service).setOnClickListener(this);
        contentView.findViewById(R.id.rl_category).setOnClickListener(this);
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.bt_reset).setOnClickListener(this);
        tvTimeStart.setOnClickListener(this);
        tvTimeEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_project:
                projectChoose();
                break;
            case R.id.rl_service:
                serviceFloderChoose();
                break;
            case R.id.rl_category:
                companyChoose();
                break;

            case R.id.bt_confirm:
                // The icon is updated before posting, so the parent reflects the same three codes
                // that the event carries.
                checkFilterParams();
                EventBus.getDefault().post(new ChartPasgeRefreseEvent(targetCompanyCode
                        , targetProjectId, targetServiceCode));
                filterPopWindow.dismiss();

                break;
            case R.id.bt_reset:
                // Dismissing first restores the background alpha through the dismiss listener.
                // Nulling the window makes the next showFilterWindow inflate a new panel, which
                // brings back the layout's default labels.
                filterPopWindow.dismiss();
                filterPopWindow = null;
                //清空筛选
                targetCompanyCode = "";
                targetProjectId = "";
                targetServiceCode = "";
                tvTimeStart.setText("查询起始");
                tvTimeEnd.setText("查询截止");
                checkFilterParams();
                EventBus.getDefault().post(new ChartPasgeRefreseEvent(targetCompanyCode
                        , targetProjectId, targetServiceCode));
                break;

            // The back row exists in each selector layout; each selector registers this fragment
            // as its click listener.
            case R.id.rl_back:
                chooseWindow.dismiss();
                filterPopWindow.showAtLocation(viewPager, Gravity.END, 0, 0);
                break;
        }
    }

    /**
     * 查询 客服类别
     * desc      业主或服务商的请求参数不同
     */
    private void companyChoose() {
        // The keys depend on role. An owner sends exeType 2 and its owner code; a provider sends
        // useFlag, type and its provider code. Any other companyType sends an empty map.
        HashMap<String, String> mp = new HashMap<String, String>();
        if ("1".equals(companyType)) {//业主
            mp.put("exeType", "2");
            mp.put("ownerCode", ownerBean.getRows().getOwnerCode());
            mp.put("currentUserId", ownerBean.getRows().getEmployeeId());
            mp.put("serverName", "");
        } else if ("2".equals(companyType)) {//服务商
            mp.put("useFlag", "1");
            mp.put("type", "1");
            mp.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            mp.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            mp.put("serverName", "");
        }
        ServiceRequestManager.getManager().getCompanyChoose(getActivity(),
                JsonMapListUtil.mapToJson(mp), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String responseJson) {
                        CompanySelectBean companySelectBean = new Gson().fromJson(responseJson, CompanySelectBean.class);
                        // Only a message code of 200 opens the list. Any other code, and any
                        // transport failure, does nothing visible.
                        if (companySelectBean.getMessage().getCode() == 200) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                            RecyclerView rvPop = inflate.findViewById(R.id.rv_pop);
                            TextView tvTitle = inflate.findViewById(R.id.tv_title);

                            /**
                             * 客服类别
                             * 根据 用户身份 可显示不同的文本
                             */
                            if ("1".equals(companyType)) {//业主
                                tvTitle.setText("选择服务商");
                            } else {//服务商
                                tvTitle.setText("选择业主");
                            }

                            inflate.findViewById(R.id.rl_back).setOnClickListener(ChartServiceFragment.this);
                            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                            List<CompanySelectBean.Rows> rows = companySelectBean.getRows();
                            // A blank row labelled "全部" is put at position 0 of the parsed list,
                            // so "no company filter" is always the first choice.
                            CompanySelectBean.Rows rowsItem = new CompanySelectBean.Rows();
                            rowsItem.setServerName("全部");
                            rows.add(0, rowsItem);

                            CompanySelectAdapter adapter = new CompanySelectAdapter(getContext()
                                    , companyType);
                            adapter.setPicShow(false);
                            // Picking the same non-empty company code again keeps the project and
                            // service picks. Any other row stores its code and clears both,
                            // because they depend on the company. For example, with company A and
                            // project P chosen, re-picking A keeps P, but picking B resets the
                            // project to "全部".
                            adapter.setOnItemClickLitener((itemView, position) -> {
                                CompanySelectBean.Rows rowsBean = adapter.getItem(position);
                                chooseWindow.dismiss();
                                tvCategory.setText(rowsBean.getServerName());
                                /**
                                 * 筛选客服类别，如果设置的companyCode不同，则清除选择的项目
                                 */
                                if (!TextUtils.isEmpty(rowsBean.getCompanyCode())
                                        && rowsBean.getCompanyCode().equals(targetCompanyCode)) {
                                } else {
                                    targetCompanyCode = rowsBean.getCompanyCode();

                                    //选择业主后 清除项目和服务文件夹
                                    targetProjectId = "";
                                    tvProject.setText("全部");

                                    targetServiceCode = "";
                                    tvService.setText("全部");

                                }
                            });
                            rvPop.setAdapter(adapter);
                            adapter.setData(rows);
                            // Every selector anchors on viewPager rather than the tapped row, so
                            // the list opens at the same screen edge as the panel.
                            showPopuSelector(viewPager, inflate);
                        }
                    }

                    @Override
                    public void onException(int requestCode, String responseMsg) {
                    }
                });
    }


    /**
     * Creates a new 300dp-wide, full-height popup for each list. Its dismiss listener shows the
     * filter panel again, so the panel returns after an item pick, the back row or any other
     * dismissal. It expects filterPopWindow to be set, which holds because selectors are opened
     * only from the panel.
     */
    private void showPopuSelector(View tvLabe, View inflate) {
        // 创建PopupWindow对象，指定宽度和高度
        chooseWindow = new PopupWindow(inflate, DensityUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的背景
        chooseWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);

        // 设置PopupWindow的动画
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);

        chooseWindow.setOnDismissListener(() -> {
            filterPopWindow.showAtLocation(tvLabe, Gravity.RIGHT, 0, 0);
        });

        // Dismissing the panel runs its own listener, which resets alpha to 1, so the dimming call
        // must come after this line.
        filterPopWindow.dismiss();

        DialogUtils.backgroundAlpha(getActivity(), 0.5f);
        chooseWindow.showAtLocation(tvLabe, Gravity.RIGHT, 0, 0);
    }

    /**
     * 选择业主 项目
     */
    private void projectChoose() {
        // The chosen company code goes out as the counterpart of the user's role: an owner sends
        // it as serviceProviderCode and a provider sends it as ownerCode. It is empty when no
        // company is chosen.
        HashMap<String, String> mp2 = new HashMap<String, String>();
        if ("1".equals(companyType)) {//业主
            mp2.put("currentUserId", ownerBean.getRows().getEmployeeId());
            mp2.put("ownerCode", ownerBean.getRows().getOwnerCode());
            mp2.put("serviceProviderCode", targetCompanyCode);
        } else if ("2".equals(companyType)) {//服务商
            mp2.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            mp2.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            mp2.put("ownerCode", targetCompanyCode);
        }
        ServiceRequestManager.getManager().getProjectChoose(getActivity(),
                JsonMapListUtil.mapToJson(mp2), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String responseJson) {
                        ScreenBean screenBean = new Gson().fromJson(responseJson, ScreenBean.class);
                        if (screenBean.getMessage().getCode() == 200) {
                            // An empty project list shows a toast and opens no popup, so the
                            // current project pick stays as it was.
                            if (screenBean.getRows().size() == 0) {
                                showCenterInfoMsg("未查询到项目");
                            } else {
                                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
                                RecyclerView rvPop = inflate.findViewById(R.id.rv_pop);
                                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                                tvTitle.setText("选择项目");
                                inflate.findViewById(R.id.rl_back).setOnClickListener(ChartServiceFragment.this);
                                rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
                                ProjectChooseAdapter adapter = new ProjectChooseAdapter(getActivity());
                                ScreenBean.RowsBean rowsBean = new ScreenBean.RowsBean();
                                rowsBean.setContractName("全部");
                                // The "全部" row is inserted into the response list at index 0
                                // before the list is handed to the adapter, so positions from
                                // clicks index that same list.
                                screenBean.getRows().add(0, rowsBean);
                                adapter.setOnItemClickLitener((itemView, position) -> {
                                    chooseWindow.dismiss();
                                    tvProject.setText(adapter.getData().get(position).getContractName());
                                    // A contract id of 0 is treated as the inserted "全部" row and
                                    // clears the project filter.
                                    if (adapter.getData().get(position).getContractId() == 0) {//全部
                                        targetProjectId = "";
                                    } else {
                                        // The numeric id becomes text by concatenation. For
                                        // example, contract 57 is stored as "57".
                                        targetProjectId = adapter.getData().get(position).getContractId() + "";
                                    }
                                    // Service folders depend on the project, so any project pick
                                    // resets the service filter.
                                    targetServiceCode = "";
                                    tvService.setText("全部");
                                });
                                rvPop.setAdapter(adapter);
                                adapter.addAll(screenBean.getRows());
                                showPopuSelector(viewPager, inflate);
                            }
                        } else {
                            // A non-200 code shows the server's own message text.
                            showCenterInfoMsg(screenBean.getMessage().getMessage());
                        }
                    }

                    @Override
                    public void onException(int requestCode, String responseMsg) {
                    }
                });
    }

    /**
     * 查询服务文件夹
     */

    private void serviceFloderChoose() {
        // An owner sends only its owner code. A provider narrows the folders by the chosen project
        // and company as well as its own identity. Both roles parse the reply in initServerFloder.
        HashMap<String, String> mp = new HashMap<String, String>();
        if ("1".equals(companyType)) {//业主
            mp.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {//服务商
            mp.put("contractId", targetProjectId);
            mp.put("ownerCode", targetCompanyCode);
            mp.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            mp.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());

        }
        ServiceRequestManager.getManager().getChartService(getActivity(),
                JsonMapListUtil.mapToJson(mp), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String responseJson) {
                        initServerFloder(responseJson);
                    }

                    @Override
                    public void onException(int requestCode, String responseMsg) {
                    }
                });
    }

    /**
     * 展示服务商文件夹
     */
    private void initServerFloder(String responseJson) {
        ServerChooseServiceFloderBean serverChooseServiceFloderBean = new Gson().fromJson(responseJson, ServerChooseServiceFloderBean.class);
        // A null body or null rows and a zero-length list both end in the same "no service found"
        // toast.
        if (serverChooseServiceFloderBean == null ||
                serverChooseServiceFloderBean.getRows() == null) {
            showCenterInfoMsg("未查询到相关服务");
        } else if (CollectionUtil.getCount(serverChooseServiceFloderBean.getRows()) > 0) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
            RecyclerView rvPop = inflate.findViewById(R.id.rv_pop);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("选择服务");
            inflate.findViewById(R.id.rl_back).setOnClickListener(this);
            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));
            ServerServiceFloderListAdapter adapter = new ServerServiceFloderListAdapter(getActivity());
            ServerChooseServiceFloderBean.RowsBean rowsBean = new ServerChooseServiceFloderBean.RowsBean();
            rowsBean.setDetailName("全部");
            // Index 0 becomes "全部", which has neither a detail id nor an id, so it falls through
            // to the last branch of the click handler below.
            serverChooseServiceFloderBean.getRows().add(0, rowsBean);
            adapter.setOnItemClickLitener((itemView, position) -> {
                chooseWindow.dismiss();
                // A non-empty detail id wins over a directory id. For example, a row with an empty
                // detail id and id 12 stores "12" and shows its directory name, while the "全部" row
                // clears the code.
                if (StringUtils.value(adapter.getData().get(position).getDetailId()).length() > 0) {
                    targetServiceCode = StringUtils.value(adapter.getData().get(position).getDetailId());
                    tvService.setText(adapter.getData().get(position).getDetailName());
                } else if (StringUtils.value(adapter.getData().get(position).getId()).length() > 0) {//项目下服务文件夹
                    targetServiceCode = StringUtils.value(adapter.getData().get(position).getId());
                    tvService.setText(adapter.getData().get(position).getServicesDirectoryName());
                } else {//全部
                    targetServiceCode = "";
                    tvService.setText(adapter.getData().get(position).getDetailName());
                }
            });
            rvPop.setAdapter(adapter);
            adapter.addAll(serverChooseServiceFloderBean.getRows());
            showPopuSelector(viewPager, inflate);
        } else {
            showCenterInfoMsg("未查询到相关服务");
        }
    }
    /**
     * 展示业主文件夹
     */
    private void initOwnerFloder(String responseJson) {
        // Same flow as initServerFloder, but the rows carry only a numeric id and a directory
        // name, and id 0 marks the inserted "全部" row.
        OwnerChooseServiceFloderBean serverChooseServiceFloderBean = new Gson().fromJson(responseJson, OwnerChooseServiceFloderBean.class);
        if (serverChooseServiceFloderBean == null ||
                serverChooseServiceFloderBean.getRows() == null) {
            showCenterInfoMsg("未查询到相关服务");
        } else if (CollectionUtil.getCount(serverChooseServiceFloderBean.getRows()) > 0) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popu_selector_layout, null);
            RecyclerView rvPop = inflate.findViewById(R.id.rv_pop);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("选择服务");
            inflate.findViewById(R.id.rl_back).setOnClickListener(this);
            rvPop.setLayoutManager(new LinearLayoutManager(getActivity()));

            OwnerServiceFloderListAdapter adapter = new OwnerServiceFloderListAdapter(getActivity());
            OwnerChooseServiceFloderBean.RowsBean rowsBean = new OwnerChooseServiceFloderBean.RowsBean();
            rowsBean.setServicesDirectoryName("全部");
            serverChooseServiceFloderBean.getRows().add(0, rowsBean);
            adapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    chooseWindow.dismiss();
                    tvService
                            .setText(adapter.getData().get(position).getServicesDirectoryName());
                    // Any non-zero id becomes the service code as text. The "全部" row's 0 clears
                    // the filter.
                    if (adapter.getData().get(position).getId() != 0) {//项目下服务文件夹
                        targetServiceCode = StringUtils.value(adapter.getData().get(position).getId());
                    } else {//全部
                        targetServiceCode = "";
                    }
                }
            });
            rvPop.setAdapter(adapter);
            adapter.addAll(serverChooseServiceFloderBean.getRows());
            showPopuSelector(viewPager, inflate);
        } else {
            showCenterInfoMsg("未查询到相关服务");
        }
    }

    /**
     * 选择开始 结束时间
     *
     * @param date
     * @param v
     */
    private void showPickerView(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // 时间选择器
        if (pvTime == null) {
            // The picker is built once with this fragment as its select listener and then reused
            // on later calls.
            pvTime = new TimePickerView.Builder(getContext(), "选择日期", this)
                    .build();
        }
        // The view passed here is handed back as v in onTimeSelect, which tells the callback which
        // label to fill.
        pvTime.show(v);
    }


    /**
     * 选择开始 结束时间
     *
     * @param date
     * @param v
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // Dates are written as yyyy-MM-dd. If the other bound still shows its placeholder, the
        // pick is accepted without comparison; otherwise compareTime orders the two texts.
        switch (v.getId()) {
            case R.id.tv_time_end:    //数据截止
                if ("查询起始".equals(tvTimeStart.getText().toString())) {
                    tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")) <
                        DateTimeUtils.compareTime(tvTimeStart.getText().toString())) {
                    showCenterInfoMsg("结束时间不能小于开始时间");
                } else {
                    tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
            case R.id.tv_time_start: //数据开始
                if ("查询截止".equals(tvTimeEnd.getText().toString())) {
                    tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else if (DateTimeUtils.compareTime(tvTimeEnd.getText().toString()) <
                        DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))) {
                    showCenterInfoMsg("结束时间不能小于开始时间");
                } else {
                    tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
        }
    }

    /**
     * The three requests in this class use their own anonymous listeners, so these fragment-level
     * callbacks receive nothing from them.
     */
    @Override
    public void onSuccess(int requestCode, String responseJson) {

    }

    @Override
    public void onException(int requestCode, String responseMsg) {

    }

    /**
     * 筛选按钮点击
     */
    public void filterClick(View view) {
        LogUtil.i("qqqqqq" + this.getClass().getSimpleName());
        showFilterWindow(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_service;
    }
}
