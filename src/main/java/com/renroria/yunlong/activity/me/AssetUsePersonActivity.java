package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ParticipatePersonAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ParticipatePersonBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 选择资产使用人（领用人、报修人、借用人等）：单选一名员工，可按部门过滤、按姓名搜索。
 * 点“确定”返回 personName、personId 及其部门 departName、departId（未选人时部门ID为传入的部门）。
 */
public class AssetUsePersonActivity extends BaseActivity implements OnRefreshListener,
        ParticipatePersonAdapter.ItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rec_participate_person)
    RecyclerView recParticipatePerson;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;

    private Unbinder unBinder;
    private ParticipatePersonAdapter adapter;
    /**
     * The last submitted keyword, not the live text in the box. The text watcher compares against
     * it, so clearing a box that was never searched sends no request.
     */
    private String search = "";
    /**
     * Sent as the query filter. It is also returned as departId when nobody is checked on confirm.
     */
    private String departmentId;

    /**
     * @param context      Activity 或 Fragment，结果回到它的 onActivityResult
     * @param title        标题，如“使用人”“领用人”
     * @param checkIds     已选员工ID，逗号分隔
     * @param departmentId 只列出该部门的员工，空为全部
     * @param defaultCheck 是否默认选中当前登录人
     */
    public static void openActivity(Object context, int requestCode, String title, String checkIds,
                                    String departmentId, boolean defaultCheck) {
        // The context must be a Fragment or an Activity; any other type fails the cast. Either way
        // the result comes back to the caller's own onActivityResult.
        Intent intent;
        if (context instanceof Fragment) {
            intent = new Intent(((Fragment) context).getContext(), AssetUsePersonActivity.class);
        } else {
            intent = new Intent((Context) context, AssetUsePersonActivity.class);
        }
        intent.putExtra("title", StringUtils.value(title));
        intent.putExtra("checkIds", StringUtils.value(checkIds));
        intent.putExtra("departmentId", StringUtils.value(departmentId));
        intent.putExtra("defaultCheck", defaultCheck);
        if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_use_person);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        tvTitle.setText("选择" + getIntent().getStringExtra("title"));
        departmentId = getIntent().getStringExtra("departmentId");
        // defaultCheck is decided here, at adapter creation, not per load.
        adapter = new ParticipatePersonAdapter(this, getIntent().getBooleanExtra("defaultCheck", false));
        adapter.setListener(this);
        recParticipatePerson.setLayoutManager(new LinearLayoutManager(this));
        recParticipatePerson.setAdapter(adapter);
        smtRefresh.setOnRefreshListener(this);
        // The person list comes from a single request with no paging, so only pull-to-refresh is
        // enabled.
        smtRefresh.setEnableLoadmore(false);
        etSearch.setOnEditorActionListener(this);
        // 清空搜索框时重新查询全部
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the box becomes empty after a keyword was submitted. search is
                // reset before initData so the request carries an empty name and lists everyone
                // again.
                if (TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(search)) {
                    search = "";
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This triggers onRefresh, which makes the first query. There is no separate initial load.
        smtRefresh.autoRefresh();
    }

    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // roleId is always sent empty.
        map.put("roleId", "");
        map.put("name", StringUtils.value(search));
        map.put("departmentId", StringUtils.value(departmentId));
        ServiceRequestManager.getManager().queryParticipatePerson(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        // Responses with other ids get only the base-class handling.
        if (requestId == 5982) {
            // Stop the refresh indicator before parsing so it also ends on an error response.
            smtRefresh.finishRefresh();
            ParticipatePersonBean bean = new Gson().fromJson(result, ParticipatePersonBean.class);
            if (bean != null && bean.getMessage() != null && bean.getMessage().getCode() == 200) {
                adapter.setData(bean.getRows());
                // setData replaces the rows, so the preset selection is reapplied after every
                // load, including searches. An empty checkIds splits into a list holding one empty
                // string, not an empty list.
                adapter.setCheckList(Arrays.asList(getIntent().getStringExtra("checkIds").split(",")), getCurrentUserId());
                if (CollectionUtil.getCount(bean.getRows()) == 0) {
                    stateLayout.showEmptyView();
                } else {
                    stateLayout.showContentView();
                }
            } else {
                stateLayout.showErrorView();
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        // Network failure also ends the refresh. The previous list stays on screen.
        smtRefresh.finishRefresh();
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * 单选：选中一行时取消其他行。
     */
    @Override
    public void checkItem(ParticipatePersonBean.RowsBean checkPerson, int index) {
        // Every other checked row goes through setCheckUser before index, so an earlier choice is
        // cleared before the new one is applied.
        for (int i = 0; i < CollectionUtil.getCount(adapter.getData()); i++) {
            if (i != index && adapter.getData().get(i).isChecked()) {
                adapter.setCheckUser(i);
            }
        }
        adapter.setCheckUser(index);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Defaults are empty strings plus the passed departmentId. Confirming with nobody
                // checked still returns RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("personName", "");
                intent.putExtra("personId", "");
                intent.putExtra("departName", "");
                intent.putExtra("departId", StringUtils.value(departmentId));
                for (int i = 0; i < CollectionUtil.getCount(adapter.getData()); i++) {
                    ParticipatePersonBean.RowsBean row = adapter.getData().get(i);
                    if (row.isChecked()) {
                        intent.putExtra("personName", StringUtils.value(row.getName()));
                        intent.putExtra("personId", StringUtils.value(row.getEmployeeId()));
                        intent.putExtra("departName", StringUtils.value(row.getDepartmentName()));
                        intent.putExtra("departId", StringUtils.value(row.getDepartmentId()));
                        // Stop at the first checked row; later rows are never read.
                        break;
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            // The trimmed keyword is stored in search, which is what the text watcher later
            // compares against.
            search = etSearch.getText().toString().trim();
            initData();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unbind the views before super.onDestroy.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
