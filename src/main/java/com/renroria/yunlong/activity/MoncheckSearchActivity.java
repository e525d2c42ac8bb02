/*
 * Searches inventory-check documents by name in a paged list and sends item taps to check, edit,
 * detail or delete. A refresh or a keyboard search sets page to 1 and calls initDeal, which sends
 * the query. Replies come back to onSuccess or onException: request code 598 is the list and 5981
 * is a delete. A delete stores the tapped position in lastPosition so that the success reply can
 * remove that row. onResume refreshes the list each time the screen comes back.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.renroria.yunlong.activity.me.MoncheckDetailActivity;
import com.renroria.yunlong.activity.me.MoncheckEditActivity;
import com.renroria.yunlong.adapter.MonCheckListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MoncheckListBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 盘点单据搜索
 */
public class MoncheckSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener, TextView.OnEditorActionListener, MonCheckListAdapter.ItemClickListener {
    private XRecyclerView recyclerView;
    private EditText searchContent;
    private int page = 1;
    private StateLayout stateLayout;
    private MonCheckListAdapter adapter;
    private int mPosition = -1;
    /**
     * The adapter position of the row whose delete is waiting for a reply. Only one is tracked, so
     * a second delete tap before the reply replaces it.
     */
    private int lastPosition;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MoncheckSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_search);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        searchContent = findViewById(R.id.search_content);
        LinearLayout linearLayout = findViewById(R.id.search_top_cancel);
        stateLayout = findViewById(R.id.state_layout);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(this);
        linearLayout.setOnClickListener(this);
        searchContent.setOnEditorActionListener(this);

        // The adapter receives the current user's ID along with the context.
        adapter = new MonCheckListAdapter(this, getCurrentUserId());

        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        // refresh calls onRefresh through the loading listener, which loads page 1.
        recyclerView.refresh();
    }

    private void initDeal() {
        Map<String, Object> map = new HashMap<>();
        // The creator filter comes from the owner login when companyType is "1" and from the
        // service login when it is "2". Any other type, or missing rows, sends no createUserId.
        // companyType and both login beans are inherited fields.
        if ("1".equals(companyType)) {
            if (null != ownerBean.getRows()) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            if (null != serviceLoginBean.getRows()) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        }
        // Here page and rows are sent as numbers. The page size of 20 matches the last-page check
        // in onSuccess.
        map.put("page", page);
        map.put("rows", 20);
        // The trimmed search box text filters on the document name.
        map.put("inventoryName", searchContent.getText().toString().trim());
        ServiceRequestManager.getManager().queryMoncheckList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPosition = -1;
        recyclerView.refresh();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 598:
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
                MoncheckListBean moncheckListBean = new Gson().fromJson(result, MoncheckListBean.class);
                // A reply with any code other than 200 leaves the list and the state view as they
                // were.
                if (moncheckListBean.getMessage().getCode() == 200) {
                    // Clearing on page 1 is what replaces old results after a keyboard search,
                    // because that path does not clear the adapter itself.
                    if (page == 1) {
                        adapter.clean();
                    }
                    // Fewer than 20 rows means this is the last page, so load-more is switched off
                    // until the next refresh or search.
                    if (moncheckListBean.getRows().size() < 20) {
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                    adapter.addAll(moncheckListBean.getRows());
                    // The search-specific empty view appears only when no rows are loaded at all.
                    if (adapter.getData().size() == 0) {
                        stateLayout.showSearchEmptView();
                    } else {
                        stateLayout.showContentView();
                    }
                }
                break;
            case 5981:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                // On success the row is removed locally at lastPosition, with no reload.
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("删除成功");
                    adapter.removeData(lastPosition);
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String error) {
        super.onException(requestCode, error);
        if (requestCode == 598) {
            // Lowering the page number makes the next load-more retry the failed page. For
            // example, if page 4 fails, page becomes 3 and the next load-more asks for 4.
            if (page > 1) {
                page--;
            }
            recyclerView.loadMoreComplete();
            recyclerView.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on here because a short page turns it off in onSuccess.
        recyclerView.setLoadingMoreEnabled(true);
        page = 1;
        adapter.clean();
        initDeal();
    }

    @Override
    public void onLoadMore() {
        page = page + 1;
        initDeal();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_top_cancel) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // 如果点击的是搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //关闭键盘
            ((InputMethodManager) searchContent.getContext().getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

            // A new search starts from page 1 with load-more on; the old rows stay until the reply
            // clears them.
            recyclerView.setLoadingMoreEnabled(true);
            page = 1;
            initDeal();
            return true;
        }
        return false;
    }

    //删除操作
    public void deleteItem(MoncheckListBean.RowsBean rowsBean) {
        Map<String, Object> map = new HashMap<>();
        if ("1".equals(companyType)) {
            if (null != ownerBean.getRows()) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            if (null != serviceLoginBean.getRows()) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        }
        // The document's ID is sent as a string under the plural key, one ID per request.
        map.put("inventoryIds", StringUtils.value(rowsBean.getInventoryId()));
        Log.e("", JsonMapListUtil.mapToJson(map));
        ServiceRequestManager.getManager().deleteMoncheckItem(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void clickItem(MoncheckListBean.RowsBean rowsBean, int position, View v) {

        // Documents with status "0" get per-button handling. Any other status always opens the
        // detail view, whatever was tapped.
        if ("0".equals(rowsBean.getStatus())) {
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String content = StringUtils.value(tv.getText());
                // The tapped text selects the action; a TextView with any other text does nothing.
                switch (content) {
                    case "盘点":
                        MoncheckDetailActivity.openActivity(MoncheckSearchActivity.this, StringUtils.value(rowsBean.getInventoryId()), "check");
                        break;
                    case "编辑":
                        MoncheckEditActivity.openActivity(MoncheckSearchActivity.this, StringUtils.value(rowsBean.getInventoryId()));
                        break;
                    case "删除":
                        // The position is saved before the request so that the success reply knows
                        // which row to remove.
                        this.lastPosition = position;
                        deleteItem(rowsBean);
                        break;
                    case "详情":
                        MoncheckDetailActivity.openActivity(MoncheckSearchActivity.this, StringUtils.value(rowsBean.getInventoryId()), "detail");
                        break;
                }
            } else {
                // A tap on a status-"0" row outside the text buttons opens the document in check
                // mode.
                MoncheckDetailActivity.openActivity(MoncheckSearchActivity.this, StringUtils.value(rowsBean.getInventoryId()), "check");
            }
        } else {
            MoncheckDetailActivity.openActivity(MoncheckSearchActivity.this, StringUtils.value(rowsBean.getInventoryId()), "detail");
        }
    }
}
