package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.DealMessageAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.MsgDealBean;
import com.renroria.yunlong.fragment.NewsFragment;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 某一类提醒消息的列表（消息页点某个分类进入，或消息搜索带关键字进入）。
 * 点一条打开提醒详情；侧滑可标为已读/未读或删除。
 */
public class MessageDealActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyview)
    XRecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private Unbinder unBinder;
    private DealMessageAdapter adapter;
    private String type;
    private String search;
    private int page = 1;

    /**
     * @param type   消息分类
     * @param search 搜索关键字，空为全部
     */
    public static void openActivity(Context context, String type, String search) {
        Intent intent = new Intent(context, MessageDealActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_deal);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        type = StringUtils.value(getIntent().getStringExtra("type"));
        search = StringUtils.value(getIntent().getStringExtra("search"));
        simpleTileView.setTitle(getTypeName(type));

        adapter = new DealMessageAdapter(this, type);
        adapter.setOnItemClickLitener((view, position) -> onItemClick(view, adapter.getItem(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        recyclerView.setAdapter(adapter);
        initData();
    }

    /**
     * 分类名称，与消息页的分类名一致。
     */
    private static String getTypeName(String type) {
        if (type.startsWith("0")) {
            return "工单";
        } else if ("16".equals(type) || "161".equals(type)) {
            return "知识";
        } else if ("10".equals(type) || "11".equals(type)) {
            return "资产申请单";
        } else if (type.startsWith("1")) {
            return "问题";
        } else if (type.startsWith("2")) {
            return "投诉";
        } else if (type.startsWith("3")) {
            return "资产";
        } else if (type.startsWith("4")) {
            return "备件";
        } else if (type.startsWith("5")) {
            return "项目";
        } else if ("91".equals(type)) {
            return "巡检";
        }
        return "企业";
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("type", type);
        map.put("content", search);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(PAGE_SIZE));
        ServiceRequestManager.getManager().queryMessageList(this, JsonMapListUtil.mapToJson(map), this);
    }

    private void onItemClick(View view, MsgDealBean.RowsBean row) {
        switch (view.getId()) {
            case R.id.btn_read:
                // 状态 "0" 为未读
                boolean read = "0".equals(row.getStatus());
                row.setStatus(read ? "1" : "0");
                adapter.notifyDataSetChanged();
                updateMessage(row, read ? NewsFragment.MESSAGE_READ : NewsFragment.MESSAGE_UNREAD);
                break;
            case R.id.btn_delete:
                updateMessage(row, NewsFragment.MESSAGE_DELETE);
                break;
            default:
                // 打开详情时服务器把它标为已读
                MessageDetailActivity.openActivity(this, row.getMessageId());
                break;
        }
    }

    private void updateMessage(MsgDealBean.RowsBean row, int deleteFlag) {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("messageId", String.valueOf(row.getMessageId()));
        map.put("deleteFlag", String.valueOf(deleteFlag));
        ServiceRequestManager.getManager().updateMessageById(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        if (requestId == 1) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            MsgDealBean bean = new Gson().fromJson(data, MsgDealBean.class);
            if (bean == null || bean.getMessage() == null || bean.getMessage().getCode() != 200) {
                stateLayout.showErrorView();
                return;
            }
            if (page == 1) {
                adapter.clean();
            }
            adapter.addAll(bean.getRows());
            recyclerView.setLoadingMoreEnabled(CollectionUtil.getCount(bean.getRows()) >= PAGE_SIZE);
            if (adapter.getItemCount() == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page++;
        initData();
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
