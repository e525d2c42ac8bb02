/*
 * Lists every stored server entry and lets the user pick the current one, open the editor, or
 * delete an entry. Each onResume calls autoRefresh, whose onRefresh callback reloads all
 * ServerInfo rows through initData into ServerListAdapter, so returning from the editor shows its
 * changes. The adapter reports taps back through the ClickListenter methods. Selection and
 * deletion write to LitePal and then trigger another refresh. The current column is set as a
 * string flag: "1" for the chosen entry and "0" for the rows it replaces.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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

public class ServerListActivity extends BaseActivity implements View.OnClickListener, ServerListAdapter.ClickListenter ,OnRefreshListener{


    private TextView ivBack, tvRight, tvTitle;
    /**
     * Footer row holding the add button; it is inflated on its own and attached to the list as its
     * foot view.
     */
    private RelativeLayout serverAdd;

    private SmartRefreshLayout smtRefresh;
    private XRecyclerView configList;

    private ServerListAdapter listAdapter;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, ServerListActivity.class));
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
        // Inflated with no parent because XRecyclerView takes it through setFootView below;
        // tapping it reaches the server_add case in onClick.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_server_add, null);
        serverAdd = inflate.findViewById(R.id.server_add);
        serverAdd.setOnClickListener(this);

        tvTitle.setText("网络设置");
        tvRight.setText("管理");

        configList.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ServerListAdapter(this);
        listAdapter.setClickListenter(this);
        smtRefresh.setOnRefreshListener(this);
        configList.setAdapter(listAdapter);
        configList.setFootView(inflate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh starts the refresh animation and leads to onRefresh, so the data is reloaded
        // every time this screen comes back.
        smtRefresh.autoRefresh();
    }

    private void initData() {
        List<ServerInfo> all = LitePal.findAll(ServerInfo.class);
        // The adapter gets false here, while the management screen passes true to the same
        // adapter.
        listAdapter.refresh(all, false);
        // Rows are read synchronously above, so the spinner started by autoRefresh is stopped only
        // after the adapter has the new list.
        smtRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The right button opens the separate management list instead of editing in place.
                ServerListOpenActivity.openActivity(this);
                break;
            case R.id.server_add:
                // An empty name makes the editor find no row, so it opens as an add form.
                ServerEditActivity.openActivity(this, "");
                break;
        }
    }


    @Override
    public void onSelected(ServerInfo serverInfo) {
        ServerInfo targeInfo = new ServerInfo();
        // Every row flagged "1" is reset to "0" before the tapped entry is marked, so this call
        // leaves only that entry marked when names are distinct.
        targeInfo.setCurrent("0");
        targeInfo.updateAll("current=?","1");

        serverInfo.setCurrent("1");
        // The update is keyed by name, so it touches every row sharing that name, or inserts a row
        // if none matches.
        serverInfo.saveOrUpdate("serverName=?", serverInfo.getServerName());
        smtRefresh.autoRefresh();
        // The screen closes one second later, after the refresh has started showing the new
        // selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onEdit(ServerInfo serverInfo) {
        ServerEditActivity.openActivity(this, serverInfo.getServerName());
    }

    @Override
    public void onDelete(ServerInfo serverInfo) {
        // The delete runs asynchronously, and the callback repairs the current flag afterwards.
        LitePal.deleteAllAsync(ServerInfo.class, "serverName = ?", serverInfo.getServerName())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        int count = LitePal.where("current = ?", "1").count(ServerInfo.class);
                        // If no row is flagged current and exactly one entry remains, that entry
                        // becomes current; with two or more left, none is marked until the user
                        // picks one. Example: three rows with B current, delete B, two rows
                        // remain, so nothing is marked.
                        if(count == 0){
                            List<ServerInfo> all = LitePal.findAll(ServerInfo.class);
                            if(CollectionUtil.getCount(all) == 1){
                                ServerInfo serverInfo = all.get(0);
                                serverInfo.setCurrent("1");
                                serverInfo.saveOrUpdate("serverName = ?", serverInfo.getServerName());
                            }
                        }
                        smtRefresh.autoRefresh();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
