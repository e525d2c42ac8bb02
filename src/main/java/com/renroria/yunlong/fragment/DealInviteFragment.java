/*
 * Shows a paged list of company cooperation invitations, switched between "received" and "applied"
 * views through a drop-down filter, and lets the user accept or reject each entry. refreshData
 * builds a request from the shared page counter and the selected typeBean, and onSuccess appends
 * the returned rows and turns load-more off after a short page. onException and non-200 responses
 * step page back. Pull-to-refresh, a filter pick and the 10006 EventBus event each reset page to 1
 * and clear the adapter before reloading. Swipes post a status change and patch that row in place,
 * and item clicks remember a position for a later scroll-back.
 */
package com.renroria.yunlong.fragment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.news.MsgCompanyDetailActivity;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.adapter.SwipCompanyMsgAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.MessageCompanyBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合作邀请
 */
public class DealInviteFragment extends BaseRefreshFragment implements HttpTaskListener, OnRefreshLoadmoreListener,
        SwipCompanyMsgAdapter.SwipClickListener, View.OnClickListener, FilterListAdapter.ClickLisener {

    /**
     * Filled in by DealInviteFragment_ViewBinding, which throws if any of these seven views is
     * missing from the layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_filter_tab1)
    TextView tvFilterTab1;
    @BindView(R.id.tv_filter_tab2)
    TextView tvFilterTab2;
    @BindView(R.id.ic_filter)
    ImageView icFilter;

    /**
     * One-based page sent to the server. It is raised before a load-more and lowered again on
     * failure, so page 2 loaded, then load-more to 3, then an exception, leaves it at 2.
     */
    private int page = 1;
    private SwipCompanyMsgAdapter adapter;        //general adapter

    private PopupWindow dropDownFilterPop;//筛选弹框
    private FilterListAdapter filterListAdapter;

    /**
     * The current filter choice. Its code is sent as sourceFlag and also decides the adapter's
     * send flag.
     */
    private FilterBean typeBean = null;
    /**
     * Holds two entries whose codes depend on the company type (see initFilterView).
     */
    private List<FilterBean> filterList1 = new ArrayList<>();
    /**
     * The position reported by the adapter on the last item click, and -1 before any click.
     */
    private int lastPosition = -1;
    /**
     * Set by a desk refresh so the list scrolls back to lastPosition once its rows arrive.
     */
    private boolean scrollBackPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_invite;
    }

    @Override
    protected void initView() {
        // Registration is needed for the @Subscribe onRefresh(WorkDeskFreshEvent) handler to
        // receive desk refresh events.
        EventBus.getDefault().register(this);

        initFilterView();
        tvFilterTab1.setOnClickListener(this);
        // The second tab and the filter icon are hidden, so tab1 is the only visible filter
        // control.
        tvFilterTab2.setVisibility(View.GONE);
        icFilter.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        //设置加载数据是否禁止内容视图
        refreshLayout.setDisableContentWhenLoading(true);
        //设置是否在加载更多完成時滚动列表视图
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置是否在刷新完成時滚动列表视图
        refreshLayout.setEnableScrollContentWhenRefreshed(true);

        refreshLayout.setOnRefreshLoadmoreListener(this);

        // The adapter is created after the refresh listener is attached, which is why
        // onRefresh(RefreshLayout) checks it for null.
        adapter = new SwipCompanyMsgAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * The codes are swapped by company type. For type "1", "我收到的" has code "1", and for any other
     * type it has code "0", so one sourceFlag value means different views for the two company
     * types.
     */
    private void initFilterView() {
        if ("1".equals(YunLongApplication.getCompanyType())) {
            filterList1.add(new FilterBean("1", "我收到的"));
            filterList1.add(new FilterBean("0", "我申请的"));
        } else {
            filterList1.add(new FilterBean("0", "我收到的"));
            filterList1.add(new FilterBean("1", "我申请的"));
        }
        // The first entry ("我收到的") is selected by default, and its name is shown on tab1.
        typeBean = filterList1.get(0);

        tvFilterTab1.setText(typeBean.getName());
        filterListAdapter = new FilterListAdapter(getContext());
    }


    /**
     * autoRefresh runs the refresh listener, and onRefresh(RefreshLayout) then resets the page and
     * reloads.
     */
    @Override
    public void onPageCheck() {
        refreshLayout.autoRefresh();
    }

    /**
     * For companyType "1" it sends the owner employee and code, for "2" the service provider
     * employee and code, and for other values neither. The results arrive through this fragment's
     * onSuccess or onException.
     */
    public void refreshData() {
        ServiceRequestManager instance = ServiceRequestManager.getManager();
        HashMap map = new HashMap<>();
        if ("1".equals(companyType)) {

            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {

            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        map.put("sourceFlag", typeBean.getCode());
        map.put("page", StringUtils.value(page));
        // The page size of 20 matches the size < 20 check in onSuccess that ends paging.
        map.put("rows", "20");
        instance.queryCompanyInviteMsg(getActivity(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Runs on the main thread after another screen posts tag 10006. The 200 ms delay postpones the
     * reset and reload, and the saved position is scrolled to once the reloaded rows arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkDeskFreshEvent event) {
        if (event.getRefreshTag() == 10006) {

            new Handler().postDelayed(() -> {
                // Load-more is re-enabled here because an earlier short page may have turned it
                // off.
                refreshLayout.setEnableLoadmore(true);
                page = 1;
                // The adapter is cleared first so that page 1 replaces the old rows instead of
                // being appended to them.
                adapter.clean();
                refreshData();
                scrollBackPending = true;
            }, 200);
        }
    }

    @Override
    public void onSuccess(int tag, String resultJson) {
        // Only responses tagged 666 are handled. Both indicators are stopped whether the call was
        // a refresh or a load-more.
        if (tag == 666) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            MessageCompanyBean bean = new Gson().fromJson(resultJson, MessageCompanyBean.class);
            if (bean.getMessage().getCode() == 200) {

                // A short page means no more data. Load-more is turned back on by the 10006
                // event or by a pull-to-refresh.
                if (bean.getRows().size() < 20) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // addAll appends the rows. After a refresh the adapter is already empty, so the
                // result is a fresh list.
                adapter.addAll(bean.getRows());
                // The flag is cleared before scrolling so that only the first response after a
                // desk refresh scrolls back.
                if (scrollBackPending) {
                    scrollBackPending = false;
                    recyclerView.scrollToPosition(lastPosition);
                }
                // Either branch sets send to true exactly when "我收到的" is selected. For type "1"
                // that entry has code "1", and otherwise it has code "0".
                if ("1".equals(YunLongApplication.getCompanyType())) {
                    adapter.setSend("1".equals(StringUtils.value(typeBean.getCode())));
                } else {
                    adapter.setSend("0".equals(StringUtils.value(typeBean.getCode())));
                }
            } else {
                // This rolls back the page number on a server-side error, the same as in
                // onException.
                page--;
                showCenterInfoMsg(bean.getMessage().getMessage());
            }

        }
    }

    /**
     * The page rollback keeps the next load-more from skipping a page. The rows already shown stay
     * in the list.
     */
    @Override
    public void onException(int tag, String resultJson) {
        page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, because refreshData reads the field.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // This null check covers a refresh that fires before initView has created the adapter.
        if (null != adapter) {
            refreshLayout.setEnableLoadmore(true);
            adapter.clean();
            page = 1;
            refreshData();
        }
    }

    /**
     * Accept or reject maps isSend to status "1" or "2" and posts it to the owner or service
     * endpoint, depending on companyType. On success the row is updated locally instead of
     * reloading the list.
     */
    @Override
    public void swipClick(boolean isSend, MessageCompanyBean.RowsBean rowsBean, int position) {
        final HttpPresenter httpPresenter = new HttpPresenter(getContext());
        HashMap map = new HashMap<>();
        if ("1".equals(companyType)) {

            httpPresenter.setUrl(Api.$().OWNER_MESSAGE_COMPANY_DETAIL_DEAL);
            map.put("relationId", "" + rowsBean.getRelationId());
            map.put("status", isSend ? "1" : "2");
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            httpPresenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));

        } else if ("2".equals(companyType)) {

            httpPresenter.setUrl(Api.$().SERVICE_MESSAGE_COMPANY_DETAIL_DEAL);
            map.put("relationId", "" + rowsBean.getRelationId());
            map.put("status", isSend ? "1" : "2");
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            httpPresenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));
        }
        httpPresenter.setshowDialogcontent("正在加载");
        httpPresenter.setCallBack(new HttpTaskListener() {
            @Override
            public void onSuccess(int tag, String resultJson) {
                CommonStrBean commonStrBean = new Gson().fromJson(resultJson, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    // The row is looked up by the position captured at swipe time when the
                    // response arrives, and is then redrawn.
                    MessageCompanyBean.RowsBean bean = adapter.getItem(position);
                    bean.setStatus(isSend ? "1" : "2");
                    adapter.notifyDataSetChanged();

                } else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int tag, String resultJson) {

            }
        });
        httpPresenter.post();
    }

    /**
     * The position is kept so that the next 10006 desk refresh can scroll back to it after
     * reloading. The detail screen gets the row position and the send flag.
     */
    @Override
    public void onItemClick(int position, boolean isSend, int lastPosition) {
        this.lastPosition = lastPosition;
        MsgCompanyDetailActivity.openActivity(getContext(), position, isSend);
    }

    /**
     * The arrow on the tab named by the adapter tag is turned to the blue up icon. The popup is
     * built only on first use and reused afterwards, but the list is rebound on every call.
     */
    private void showFilterWindow(View view, List<FilterBean> list) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.triup_blue, null);

        if ("tab1".equals(filterListAdapter.getTag())) {
            tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        //避免重复加载popwindow
        if (dropDownFilterPop == null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popu_dropdown_filter, null);
            //参数1：装载popupwindow布局的view
            //参数2：popupwindow的宽度
            //参数3：popwindow的高度
            //参数4：是否可以获取焦点
            dropDownFilterPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //设置可以获取点击
            dropDownFilterPop.setTouchable(true);
            //设置点击外面不可消失
            dropDownFilterPop.setOutsideTouchable(false);
            //设置popwindow的背景
            ColorDrawable colorDrawable = new ColorDrawable(0xb0808080);
            dropDownFilterPop.setBackgroundDrawable(colorDrawable);
            //设置动画效果
            dropDownFilterPop.setAnimationStyle(R.style.pop_animation_top);

            RecyclerView recyclerView = inflate.findViewById(R.id.recycler_filter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(filterListAdapter);

            // Any dismissal, including a back press, goes through dissMiss so that the tab arrow
            // is reset.
            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }

        filterListAdapter.setData(list);

        //在锚点view的下方显示
        dropDownFilterPop.showAsDropDown(view);
    }

    /**
     * This closes the popup and puts the grey down arrow back on the tab chosen by the adapter
     * tag. It is called both after a pick and from the dismiss listener.
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
            Drawable drawable = getResources().getDrawable(R.mipmap.tridown_gray);

            if ("tab1".equals(filterListAdapter.getTag())) {
                tvFilterTab1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tvFilterTab2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_filter:

                // The filter window is handed to the parent only when this fragment sits inside
                // WorkDeskFragment.
                if (getParentFragment() instanceof WorkDeskFragment) {
                    ((WorkDeskFragment) getParentFragment()).showCommonFilterWindow(getView());
                }

                break;

            case R.id.iv_top:
                recyclerView.smoothScrollToPosition(0);
                break;

            case R.id.tv_filter_tab1:
                // The tag, current item and click listener are all set before showing, because
                // showFilterWindow, dissMiss and doOnClick read them.
                filterListAdapter.setTag("tab1");
                filterListAdapter.setCurrentItem(typeBean);
                filterListAdapter.setClickLisener(this);
                showFilterWindow(view, filterList1);
                break;
        }
    }

    /**
     * A pick updates typeBean and the tab label only while the tag is "tab1". autoRefresh then
     * reloads from page 1 with the new sourceFlag, and the popup is closed.
     */
    @Override
    public void doOnClick(FilterBean bean) {

        filterListAdapter.setCurrentItem(bean);
        if ("tab1".equals(filterListAdapter.getTag())) {
            typeBean = bean;
            tvFilterTab1.setText(bean.getName());
        }

        filterListAdapter.setCurrentItem(bean);
        refreshLayout.autoRefresh();
        dissMiss();
    }
}
