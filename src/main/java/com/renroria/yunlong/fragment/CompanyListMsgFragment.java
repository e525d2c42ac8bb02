/*
 * Shows company invitation messages in a swipeable list that loads 20 rows per page. initData()
 * builds the request body for the user's company type, "1" for owner and "2" for service provider.
 * ServiceRequestManager sends it, and the reply comes back to onSuccess under work id 666.
 * Pull-to-refresh, the page-check hook and the two EventBus events all restart from page 1, while
 * load-more advances page. An agree or reject swipe posts a decision through its own HttpPresenter
 * and, on code 200, updates that row in place instead of reloading the list.
 */
package com.renroria.yunlong.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.SwipCompanyMsgAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MessageCompanyBean;
import com.renroria.yunlong.bean.MessageCompanyOwnerJsonBean;
import com.renroria.yunlong.bean.MessageCompanyServiceJsonBean;
import com.renroria.yunlong.event.MsgCompanyInviEvent;
import com.renroria.yunlong.event.MsgCompanyStateRefreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyListMsgFragment extends BaseRefreshFragment implements HttpTaskListener, SwipCompanyMsgAdapter.SwipClickListener, OnRefreshLoadmoreListener {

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


    private SwipCompanyMsgAdapter   adapter;
    /**
     * Page numbers start at 1. Failed loads step the page back so that the next load-more asks for
     * the same page again.
     */
    private int                     page = 1;
    /**
     * Nothing in this class sets isSend, so owner requests send 0 for this flag and
     * service-provider requests send 1.
     */
    private boolean isSend = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_invite;
    }

    @Override
    protected void initView() {
        // Registration lets the two @Subscribe methods below receive their refresh events.
        EventBus.getDefault().register(this);
        adapter = new SwipCompanyMsgAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        refreshLayout.setOnRefreshLoadmoreListener(this);
        // Loads page 1 straight away, without going through the refresh animation.
        initData();
    }

    /**
     * The page size of 20 written here must match the row-count check in onSuccess. If companyType
     * is neither "1" nor "2", jsonBean stays the empty string and is sent as it is.
     */
    public void initData() {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        String jsonBean = "";
        if ("1".equals(companyType)) {
            jsonBean = new Gson().toJson(new MessageCompanyOwnerJsonBean(isSend? 1 : 0, ownerBean.getRows().getOwnerCode(), page, 20));
        } else if ("2".equals(companyType)) {
            jsonBean = new Gson().toJson(new MessageCompanyServiceJsonBean(!isSend? 1 : 0, serviceLoginBean.getRows().getServiceProviderCode(), page, 20));
        }

        manager.queryCompanyInviteMsg(getActivity(), jsonBean, this);
    }

    @Override
    public void onPageCheck() {
        // autoRefresh() runs the listener's onRefresh(RefreshLayout), which clears the list and
        // reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateRefresh(MsgCompanyStateRefreshEvent event) {
        refreshLayout.autoRefresh();
    }

    /**
     * Does the same reset as a pull-to-refresh, but reloads directly without showing the refresh
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MsgCompanyInviEvent event) {
        adapter.clean();
        page = 1;
        refreshLayout.setEnableLoadmore(true);
        initData();
    }

    @Override
    public void onSuccess(int nWorkId, String response) {
        switch (nWorkId) {
            case 666:
                // Both indicators are finished whichever gesture started the request, so neither
                // one keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                MessageCompanyBean bean = new Gson().fromJson(response, MessageCompanyBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // A short page means there is nothing more to load. For example, 12 rows on
                    // page 3 turn load-more off. A full page of 20 leaves it on, and the following
                    // request returns fewer rows and turns it off.
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    adapter.addAll(bean.getRows());
                } else {
                    // Undoes the increment from onLoadmore, so a retry requests the same page.
                    page--;
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;
        }
    }

    @Override
    public void onException(int nWorkId, String response) {
        // A failed request rolls the page back in the same way as a non-200 reply.
        page --;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * Sends status "1" to agree or "2" to reject, together with relationId and the current
     * employee id. The owner code or the service-provider code is added according to companyType.
     */
    @Override
    public void swipClick(boolean isAgree, MessageCompanyBean.RowsBean bean, int position) {
        HttpPresenter httpPresenter = new HttpPresenter(getContext());
        HashMap maps = new HashMap();

        if ("1".equals(companyType)) {
            httpPresenter.setUrl(Api.$().OWNER_MESSAGE_COMPANY_DETAIL_DEAL);
            maps.put("relationId",  bean.getRelationId() + "");
            maps.put("status",  isAgree ? "1" : "2");
            maps.put("ownerCode", ownerBean.getRows().getOwnerCode());
            maps.put("currentUserId", ownerBean.getRows().getEmployeeId());
            httpPresenter.putParam("jsonBean", JsonMapListUtil.mapToJson(maps));
        } else if ("2".equals(companyType)) {
            httpPresenter.setUrl(Api.$().SERVICE_MESSAGE_COMPANY_DETAIL_DEAL);
            maps.put("relationId",  bean.getRelationId() + "");
            maps.put("status",  isAgree ? "1" : "2");
            maps.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            maps.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            httpPresenter.putParam("jsonBean", JsonMapListUtil.mapToJson(maps));
        }

        httpPresenter.setshowDialogcontent("正在加载");
        httpPresenter.setCallBack(new HttpTaskListener(){
            @Override
            public void onSuccess(int nWorkId, String response) {
                CommonStrBean commonStrBean = new Gson().fromJson(response, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200){
                    // Writes the status that was just sent into the clicked row, so the list shows
                    // the decision without fetching it again.
                    adapter.getItem(position).setStatus(isAgree ? "1" : "2");
                    adapter.notifyDataSetChanged();
                }else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int nWorkId, String response) {

            }
        });
        httpPresenter.post();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page ++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Before initView() has created the adapter there is nothing to reset, so the refresh is
        // ignored.
        if (adapter != null) {
            adapter.clean();
            page = 1;
            this.refreshLayout.setEnableLoadmore(true);
            initData();
        }
    }

    @Override
    public void onItemClick(int position, boolean isMessage, int type) {}
}
