/*
 * Management view of the server list. It uses the same layout and ServerListAdapter as
 * ServerListActivity but passes true to the adapter, attaches no add footer, and does nothing on
 * selection. onResume calls autoRefresh, which reaches onRefresh and initData to reload the rows.
 * Edit opens ServerEditActivity by name, and delete removes rows by name and then refreshes. Both
 * the back arrow and the right-hand button only close the screen.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ServerListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class ServerListOpenActivity extends BaseActivity implements View.OnClickListener, ServerListAdapter.ClickListenter, OnRefreshListener {


    private TextView ivBack, tvRight, tvTitle;

    private SmartRefreshLayout smtRefresh;
    private XRecyclerView configList;

    private ServerListAdapter listAdapter;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ServerListOpenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        setContentView(R.layout.activity_server_list);
        initView();
    }


    private void initView() {
        configList = findViewById(R.id.config_list);
        smtRefresh = findViewById(R.id.smt_refresh);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        smtRefresh = findViewById(R.id.smt_refresh);

        tvTitle.setText("网络设置");
        tvRight.setText("完成");

        configList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ServerListAdapter(this);
        listAdapter.setClickListenter(this);
        smtRefresh.setOnRefreshListener(this);
        configList.setAdapter(listAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        smtRefresh.autoRefresh();
    }

    private void initData() {
        // The raw where clause leaves out rows whose editable is 1; entries saved through the
        // editor carry "0" and so appear here.
        List<ServerInfo> all = LitePal.where("editable !=1").find(ServerInfo.class);
        // The true flag is what sets this list's adapter mode apart from the plain list.
        listAdapter.refresh(all, true);
        smtRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.server_add:
                ServerEditActivity.openActivity(this, "");
                break;
        }
    }


    @Override
    public void onSelected(ServerInfo serverInfo) {

    }

    @Override
    public void onEdit(ServerInfo serverInfo) {
        ServerEditActivity.openActivity(this, serverInfo.getServerName());
    }

    @Override
    public void onDelete(ServerInfo serverInfo) {
        // Same delete flow as the plain list. Rows with this name are removed asynchronously.
        // Then, if no row is flagged current and exactly one row remains, that row is marked
        // current before the list reloads.
        LitePal.deleteAllAsync(ServerInfo.class, "serverName = ?", serverInfo.getServerName())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        int count = LitePal.where("current = ?", "1").count(ServerInfo.class);
                        if(count == 0){
                            List<ServerInfo> all = LitePal.findAll(ServerInfo.class);
                            if(CollectionUtil.getCount(all) == 1){
                                ServerInfo serverInfo = all.get(0);
                                serverInfo.setCurrent("1");
                                serverInfo.saveOrUpdate("serverName = ?", serverInfo.getServerName());
                            }
                        }
                        // The reload goes through initData, so the filtered view reflects the
                        // deletion.
                        smtRefresh.autoRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
