/*
 * Shows a paged, searchable list of asset index contacts in one of two modes picked by the
 * constructor's type: with 0 the search text is sent as assetName, with 1 as typeName. The page
 * number and search text are shared state. Pull-to-refresh, onPageCheck, the IME search action and
 * clearing the search box all reset page to 1 and clear the adapter before refreshData posts a
 * request, while load-more only advances the page. Replies come back through onSuccess or
 * onException, and tapping a row opens one of two activities chosen by type.
 */
package com.renroria.yunlong.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ContactAssetToIndexActivity;
import com.renroria.yunlong.activity.ContactAssetTypeToIndexActivity;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.AssetIndexContact;
import com.renroria.yunlong.bean.AssetIndexContactBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;

/**
 * 编号关联
 */
public class AssetIndexContactFragment extends BaseRefreshFragment implements HttpTaskListener, OnRefreshLoadmoreListener, TextView.OnEditorActionListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;

    /**
     * Holds the rows of every page loaded since the last restart; each restart clears it before
     * requesting page 1.
     */
    private AssetIndexContactAdapter adapter;
    /**
     * One-based page number sent to the server. Load-more increments it, restarts set it to 1, and
     * onException steps it back by one.
     */
    private int page = 1;
    /**
     * Changes only on the search action or when the box is emptied, so text that is typed but not
     * submitted does not affect paging.
     */
    private String searchText = "";
    /**
     * Decides which filter key refreshData sends and which activity onItemClick opens.
     */
    private int type = 0;//0:编号管理 1:类型管理

    public AssetIndexContactFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_asset_index_contact;
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        adapter = new AssetIndexContactAdapter(getContext(), type);
        adapter.setOnItemClickLitener(this);

        // Edit controls in the rows are shown only when both ModuleUtil.showButton checks return
        // true.
        boolean isAdmin = (ModuleUtil.showButton("F", false) && ModuleUtil.showButton("B,G,H", false));
        adapter.setShowEdit(isAdmin);

        recyclerView.setAdapter(adapter);

        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box triggers a reload here, which brings back the unfiltered first
                // page; non-empty text waits for the search key in onEditorAction.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    adapter.clean();
                    searchText = "";
                    refreshLayout.setEnableLoadmore(true);
                    refreshData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refreshData() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // type is compared as a string, so 0 sends assetName, 1 sends typeName, and any other
        // value sends no name filter at all.
        if ("0".equals(StringUtils.value(type))) {
            map.put("assetName", searchText);
        } else if ("1".equals(StringUtils.value(type))) {
            map.put("typeName", searchText);
        }
        map.put("itemType", StringUtils.value(type));
        map.put("page", StringUtils.value(page));
        // Page size is fixed at 20, and onSuccess uses the same number to decide whether more
        // pages may exist.
        map.put("rows", "20");
        ServiceRequestManager.getManager().queryAssetIndexContactList(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onPageCheck() {
        page = 1;
        // The null check allows this to run before initView has built the adapter; the request is
        // sent either way.
        if (adapter != null) {
            adapter.clean();
        }
        refreshData();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // The binding sets refreshLayout to null on unbind, so a reply that arrives after that is
        // dropped here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        AssetIndexContactBean bean = new Gson().fromJson(result, AssetIndexContactBean.class);
        // On any code other than 200, only the refresh and load-more indicators are stopped and
        // the list stays as it was.
        if (bean.getMessage().getCode() == 200) {
            adapter.addAll(bean.getRows());
            // A short page, for example 7 rows, marks that there is no more data. A full page of
            // 20 leaves load-more on, so the next request may return 0 rows and set the flag then.
            if (CollectionUtil.getCount(bean.getRows()) < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }

            // The empty view appears only when no page since the last restart has returned any
            // rows.
            if (adapter.getData().size() == 0 || adapter.getData() == null) {
                stateLayout.showEmptyView();
            } else {
                // When the adapter holds data, the no-more-data flag is reset only if a full page
                // came back.
                if (CollectionUtil.getCount(bean.getRows()) >= 20) {
                    refreshLayout.resetNoMoreData();
                }
                stateLayout.showContentView();
            }

        }
    }

    @Override
    public void onException(int requestCode, String err) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
        // Stepping back lets the next load-more ask for the same page again; for example, a failed
        // page 3 leaves page at 2, and the next onLoadmore requests 3 again.
        page--;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is switched back on, and the list restarts from page 1 with the current
        // searchText.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Keeps the current searchText, so later pages use the same filter as the first.
        page += 1;
        refreshData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard before the new search is sent.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            page = 1;
            adapter.clean();
            // The filter is taken from the box only here, when the search action fires.
            searchText = etSearch.getText().toString();
            refreshData();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // For type 0, the asset id and name and the type id and name are passed on; for any other
        // type, only the asset id and name. Both use request code 100.
        AssetIndexContact contact = adapter.getItem(position);
        if (type == 0) {
            ContactAssetToIndexActivity.openActivityForResult(this, 100
                    , contact.getAssetId()
                    , contact.getAssetName()
                    , contact.getTypeId()
                    , contact.getTypeName());
        } else {
            ContactAssetTypeToIndexActivity.openActivityForResult(this, 100
                    , contact.getAssetId()
                    , contact.getAssetName());
        }
    }
}
