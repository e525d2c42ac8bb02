/*
 * Shows a paged list of comments on one knowledge item, 20 rows per page, with a toggle between
 * two server-side sort orders. Pull-to-refresh and the EventBus KnowCommentRefreshEvent start
 * again from page 1, load-more asks for the next page, and tapping the order control flips the
 * sort flag and reloads from page 1. Every list request is answered through this fragment's
 * onSuccess/onException, where request code 1 appends rows, ends the refresh animations and
 * switches between the empty and content views. Tapping a comment's like area sends a like
 * request; tapping reply posts a KnowCommentReplyEvent with the comment id and author name for
 * another subscriber.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.KnowCommentAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.KnowCommentBean;
import com.renroria.yunlong.event.KnowCommentRefreshEvent;
import com.renroria.yunlong.event.KnowCommentReplyEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowCommentFrament extends BaseRefreshFragment implements HttpTaskListener, BaseRecyclerViewAdapter.OnItemClickLitener, OnRefreshLoadmoreListener {
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * One-based page number sent with each list request. It is reset to 1 before every full
     * reload, raised by load-more and lowered again when a list request fails.
     */
    private int page;
    private KnowCommentAdapter adapter;

    private String knowledgeId;

    /**
     * Sort order sent as "flag". The order control switches it between "1" and "2".
     */
    private String flag = "1";

    /**
     * The id given here wins over saved state, because onCreate reads the bundle only while the
     * field is still null.
     */
    public KnowCommentFrament(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    /**
     * Used by the system when it recreates the fragment; the knowledge id comes back from the
     * saved state.
     */
    public KnowCommentFrament() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (knowledgeId == null && savedInstanceState != null) {
            knowledgeId = savedInstanceState.getString("knowledgeId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("knowledgeId", knowledgeId);
    }

    @Override
    protected int getLayoutId() {
        // Registers with EventBus each time the base class asks for the layout, and onDestroyView
        // unregisters. The two must stay paired, since EventBus rejects a second register of the
        // same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_know_comment;
    }

    @Override
    public void onPageCheck() {
        // autoRefresh fires onRefresh below, so a page check always reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        page = 1;
        simpleTileView.setTitle("评论");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KnowCommentAdapter(getContext(), companyType);
        recyclerView.setAdapter(adapter);
        // This fragment receives both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadmoreListener(this);
        adapter.setOnItemClickLitener(this);
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        // The user id is taken from whichever login bean matches companyType ("1" or "2"). Any
        // other value sends no recordUserId.
        if ("1".equals(companyType)) {
            param.put("recordUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            param.put("recordUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        param.put("knowledgeId", knowledgeId);
        param.put("flag", flag);
        param.put("page", page + "");
        // The page size is fixed at 20, and onSuccess compares each result against the same 20 to
        // detect the last page.
        param.put("rows", "20");
        String json = JsonMapListUtil.mapToJson(param);
        ServiceRequestManager.getManager().getKnowCommentList(getContext(), json, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentRefreshEvent(KnowCommentRefreshEvent event) {
        // The page is reset and the adapter cleared before fetching, so the new result replaces
        // the list instead of being appended to it.
        page = 1;
        adapter.clean();
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // initView resets page to 1 and installs a new, empty adapter, so a refresh shows only the
        // fresh first page.
        initView();
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, after pages 1 and 2 have loaded, page becomes 3. If that request fails,
        // onException steps it back to 2.
        page += 1;
        initData();
    }

    @Override
    public void onItemClick(View view, int position) {
        KnowCommentBean.RowsBean item = adapter.getItem(position);
        // The id of the tapped child view tells which control inside the row was used. The order
        // case does not need the row item.
        switch (view.getId()) {
            case R.id.ll_up:
                if (item != null) {
                    setUp(item);
                }
                break;
            case R.id.tv_reply:
                if (item != null) {
                    EventBus.getDefault().post(new KnowCommentReplyEvent(item.getId() + "", item.getRecordUserName()));
                }
                break;
            case R.id.tv_order:
                // A flag holding any other value is left as it is, but the list is still cleared
                // and reloaded.
                if ("1".equals(flag)) {
                    flag = "2";
                } else if ("2".equals(flag)) {
                    flag = "1";
                }
                page = 1;
                adapter.clean();
                initData();
                break;
        }
    }

    /**
     * Sends a like for one comment. The reply comes back through this fragment's
     * onSuccess/onException, the same listener the list request uses.
     */
    private void setUp(KnowCommentBean.RowsBean bean) {
        HashMap<String, String> param = new HashMap<>();
        if ("1".equals(companyType)) {
            param.put("recordUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            param.put("recordUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        param.put("id", bean.getId() + "");
        param.put("knowledgeId", knowledgeId);

        String json = JsonMapListUtil.mapToJson(param);
        ServiceRequestManager.getManager().setKnowCommentUp(getContext(), json, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case 1:
                // The binding nulls refreshLayout when the view goes away, so a late result is
                // dropped here.
                if (refreshLayout == null) {
                    break;
                }
                // Both finish calls are made because this handler cannot tell whether a refresh or
                // a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                KnowCommentBean bean = new Gson().fromJson(result, KnowCommentBean.class);
                if (bean.getMessage().getCode() == 200) {
                    adapter.addAll(bean.getRows());
                    // A short page marks the end of the list; for example, 13 rows is less than
                    // 20, so load-more stops. A full page of 20 may have more after it.
                    if (bean.getRows().size() < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // This checks the whole adapter, not just the new page, so an empty later page
                    // still leaves earlier rows on screen.
                    if (adapter.getData().size() == 0) {
                        stateLayout.showEmptyView();
                    } else {
                        // This runs whenever the list is not empty; the no-more flag is cleared
                        // only after a full page, so a short page keeps it.
                        if (bean.getRows().size() >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }
                break;
        }
    }

    @Override
    public void onException(int what, String message) {
        if (what == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // The page number is undone only when the view still exists. For example, a failed
                // load of page 3 returns page to 2, so the next load-more retries page 3.
                page--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
