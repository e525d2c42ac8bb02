/*
 * Searches the work list by the text in the search box and shows the matches in a paged,
 * pull-to-refresh list. A refresh or the keyboard's search action sets page back to 1 and calls
 * initDeal, which posts the query through ServiceRequestManager.getWorkList. Load more raises page
 * and posts again. Replies come back to onSuccess, which rebuilds or extends the adapter, turns
 * load more off after a short page, and switches the StateLayout between the empty-search view and
 * the content. Tapping a row opens a detail screen chosen by that row's kind.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AuditingKnowledgeActivity;
import com.renroria.yunlong.activity.me.KnowInformationActivity;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.adapter.DealAllAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.UpcomingBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

public class WorkSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        BaseRecyclerViewAdapter.OnItemClickLitener, View.OnClickListener, TextView.OnEditorActionListener {

    private EditText searchContent;
    private StateLayout stateLayout;
    private XRecyclerView recyclerView;
    /**
     * Page number sent in the page request field. Page 1 means a fresh list: onSuccess clears the
     * adapter before adding rows only when page is 1.
     */
    private int page = 1;
    private int mPosition = -1;
    private DealAllAdapter adapter;
    private String upcoming = "0";

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, WorkSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_search);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        searchContent = findViewById(R.id.search_content);
        LinearLayout searchCancel = findViewById(R.id.search_top_cancel);
        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recyclerView);
        // The loading listener must be set before the refresh call at the end of onCreate, because
        // that call reaches onRefresh through this listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        searchCancel.setOnClickListener(this);
        searchContent.setOnEditorActionListener(this);
        adapter = new DealAllAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(this);
        // Starts a refresh, which reaches onRefresh through the loading listener and loads page 1
        // without any input from the user.
        recyclerView.refresh();
    }

    /**
     * Builds the query map and posts it as JSON. Only the trimmed search text narrows the list:
     * kind is fixed to "0", and the dates and contract are left empty. It asks for 20 rows per
     * page, the same size onSuccess uses to decide whether more pages exist.
     */
    private void initDeal() {
        HashMap<String, String> mapWork = new HashMap<>();
        mapWork.put("kind", "0");
        mapWork.put("startDate", "");
        mapWork.put("endDate", "");
        mapWork.put("contractId", "");
        mapWork.put("content", searchContent.getText().toString().trim());
        mapWork.put("page", StringUtils.value(page));
        mapWork.put("rows", "20");
        // companyType and the two login beans come from BaseActivity. Type "2" sends the
        // service-login employee id and company code as serviceProviderCode. Type "1" sends the
        // owner employee id and company code as ownerCode. Any other value sends neither user
        // field.
        if ("2".equals(companyType)) {
            mapWork.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            mapWork.put("serviceProviderCode", serviceLoginBean.getRows().getCompany().getCompanyCode());
        } else if ("1".equals(companyType)) {
            mapWork.put("currentUserId", ownerBean.getRows().getEmployeeId());
            mapWork.put("ownerCode", ownerBean.getRows().getCompany().getCompanyCode());
        }
        // The activity is passed as the listener, so the reply arrives in onSuccess or
        // onException.
        ServiceRequestManager.getManager().getWorkList(this, "0", JsonMapListUtil.mapToJson(mapWork), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the list reloads from page 1 through
        // onRefresh.
        mPosition = -1;
        recyclerView.refresh();
    }


    @Override
    public void onSuccess(int taskType, String data) {
        // Both indicators stop before the reply is parsed, so the list is released even when the
        // reply carries a code other than 200.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        Gson gson = new Gson();
        UpcomingBean upcomingBean = gson.fromJson(data, UpcomingBean.class);
        if (upcomingBean.getMessage().getCode() == 200) {
            // Page 1 replaces the list and later pages append to it. onEditorAction does not clear
            // the adapter itself, so for a new search this clear is what drops the old results.
            if (page == 1) {
                adapter.clean();
            }
            // A short page means there are no more rows. For example, 20 rows leave load more on,
            // while 7 rows turn it off until the next refresh or search turns it back on.
            if (upcomingBean.getRows().size() < 20) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            adapter.addAll(upcomingBean.getRows());
            // This checks the whole adapter rather than the reply, so an empty later page still
            // shows the content view when earlier rows exist.
            if (adapter.getData().size() == 0) {
                stateLayout.showSearchEmptView();
            } else {
                stateLayout.showContentView();
            }
        }
    }

    @Override
    public void onException(int taskType, String exception) {
        // Only stops the indicators. The rows and the page counter stay as they were.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Turns load more back on, because onSuccess may have switched it off after a short page.
        recyclerView.setLoadingMoreEnabled(true);
        page = 1;
        adapter.clean();
        initDeal();
    }

    @Override
    public void onLoadMore() {
        page++;
        initDeal();
    }

    @Override
    public void onItemClick(View view, int position) {
        mPosition = position;
        UpcomingBean.Rows mData = adapter.getData().get(position);
        if ("1".equals(mData.getKind())) {
            WorkInformationActivity.openActivity(this, StringUtils.value(mData.getRequestId()),
                    StringUtils.value(mData.getServerRequestId()), StringUtils.value(mData.getOutsourceFlag()));
        } else if ("2".equals(mData.getKind())) {
            ProblemInformationActivity.openActivity(this, StringUtils.value(mData.getRequestId()),
                    StringUtils.value(mData.getMajorkey()), mData.getOutsourceFlag());
        } else if ("3".equals(mData.getKind())) {
            ComplaintsInformationActivity.openActivity(this, StringUtils.value(mData.getRequestId()),
                    StringUtils.value(mData.getNewRequestId()), StringUtils.value(mData.getServerRequestId()),
                    StringUtils.value(mData.getNewServerRequestId()), StringUtils.value(mData.getOutsourceFlag()),
                    StringUtils.value(mData.getMajorkey()), StringUtils.value(mData.getSendUserName()));
        } else if ("4".equals(mData.getKind())) {
            SpareInformationActivity.openActivity(this, StringUtils.value(mData.getRequestId()),
                    mData.getOutsourceFlag(), mData.getMajorkey());
        } else if ("5".equals(mData.getKind())) {
            if ("1".equals(adapter.getItem(position).getNowStat())) {
                AuditingKnowledgeActivity.openActivity(this, StringUtils.value(mData.getRequestId()));
            } else {
                KnowInformationActivity.openActivity(this, StringUtils.value(mData.getRequestId()));
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_top_cancel) {
            finish();
        }
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query. Returning false for other actions leaves them to
        // the EditText's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) searchContent.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            // Starts a new search from page 1 and turns load more back on, as onRefresh does.
            recyclerView.setLoadingMoreEnabled(true);
            page = 1;
            initDeal();
            return true;
        }
        return false;
    }
}
