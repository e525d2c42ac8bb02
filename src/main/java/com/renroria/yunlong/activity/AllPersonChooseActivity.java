/*
 * Lets the user pick people from a list fetched from the server, either one person (a tap returns
 * at once) or several (a save button returns the set). The caller's list arrives under the
 * "sysUsers" extra and seeds the adapter. The refresh layout's onRefresh clears the adapter and
 * calls initData, whose response comes back through onSuccess or onException. The keyboard's
 * search action fetches with the typed name, and clearing the field fetches the unfiltered list
 * again.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.AllUserChooseAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.SponsorBean;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * description: 选择人员
 */
public class AllPersonChooseActivity extends BaseActivity implements AllUserChooseAdapter.ItemClickListener, OnRefreshListener, TextView.OnEditorActionListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.et_search) // 搜索
            SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AllUserChooseAdapter adapter;
    /**
     * True when several people may be chosen; read from the "multiple" extra in onCreate and
     * defaults to single choice.
     */
    private boolean multiple;
    /**
     * Name filter sent with each request; it is set by the search action and reset to empty when
     * the field is cleared.
     */
    private String search = "";

    /**
     * Starts this screen for a result from either kind of host. A Context is cast to Activity, and
     * a Fragment launches through itself so the fragment receives the result; any other object
     * launches nothing.
     */
    public static void openActivity(Object object, int requestCode, ArrayList<SysUser> users, boolean multiple) {
        Intent intent = null;
        if (object instanceof Context) {
            Activity activity = (Activity) object;
            intent = new Intent(activity, AllPersonChooseActivity.class);
            intent.putExtra("sysUsers", users);
            intent.putExtra("multiple", multiple);
            activity.startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            intent = new Intent(fragment.getContext(), AllPersonChooseActivity.class);
            intent.putExtra("sysUsers", users);
            intent.putExtra("multiple", multiple);
            fragment.startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_search);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        multiple = getIntent().getBooleanExtra("multiple", false);
        simpleTileView.setTitle("选择人员");
        if (multiple) {
            // Only multiple mode gets a save button; in single mode checkItem returns the result
            // as soon as a row is tapped.
            simpleTileView.setRightText("保存", view -> {
                Intent intent = new Intent();
                intent.putExtra("sysUsers", adapter.getSysUsers());
                // The result extra "sysUsers" uses the same key as the
                // incoming list, so callers read back what they passed in.
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        refreshLayout.setOnRefreshListener(this);
        adapter = new AllUserChooseAdapter(this);
        // The passed list goes to the adapter, and getSysUsers later hands it back as the result.
        adapter.setSysUsers((ArrayList<SysUser>) getIntent().getSerializableExtra("sysUsers"));
        adapter.setListener(this);
        // Loading more is turned off, so each fetch brings one whole result set.
        refreshLayout.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter and refresh listener must already be set here, because autoRefresh leads to
        // onRefresh, which clears the adapter and sends the first request.
        refreshLayout.autoRefresh();
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Builds the request body from the current user, the owner code, a fixed flag value and the
     * current search text, and sends it with this activity as the listener for onSuccess or
     * onException.
     */
    private void initData() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("ownerCode", getCurrentServerCode());
        map.put("flag", "123");
        map.put("name", search);
        ServiceRequestManager.getManager().getWorkDealPerson(this
                , JsonMapListUtil.mapToJson(map), this);

    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        // Both refresh indicators are stopped before parsing, so the spinner also ends when the
        // server reports an error code.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        SponsorBean sponsorBean = new Gson().fromJson(result, SponsorBean.class);
        if (sponsorBean.getMessage().getCode() == 200) {
            // Rows are appended; every caller clears the adapter before calling initData, so a new
            // fetch replaces the old list.
            adapter.addAll(sponsorBean.getRows());
            // A batch under 20 rows, for example 7, marks that no further rows exist.
            if (sponsorBean.getRows().size() < 20) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
            // With zero rows the empty view shows; otherwise the no-more-data mark is cleared and
            // the list shows.
            if (adapter.getData().size() == 0) {
                stateLayout.showEmptyView();
            } else {
                refreshLayout.resetNoMoreData();
                stateLayout.showContentView();
            }
        } else {
            // Any code other than 200 empties the list and shows the error view.
            adapter.clean();
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onException(int requestId, String result) {
        // The binding's unbind sets refreshLayout to null, and this check keeps a late failure
        // from touching views after that.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.clean();
        initData();
    }

    /**
     * Acts only when the text becomes empty, reloading the full list; typing text does not search
     * until the keyboard's search action.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString())) {
                adapter.clean();
                search = "";
                initData();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void checkItem(SysUser item, int position) {
        // In multiple mode a tap only toggles the row; in single mode the tapped row is checked
        // and the adapter's list is returned at once, closing the screen.
        if (multiple) {
            adapter.setCheck(position);
        } else {
            adapter.setCheck(position);
            Intent intent = new Intent();
            intent.putExtra("sysUsers", adapter.getSysUsers());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action; other actions return false so the field
        // handles them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //开始搜索
            adapter.clean();
            // The list is cleared and the filter taken from the field before initData, because the
            // request reads search.
            search = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }
}
