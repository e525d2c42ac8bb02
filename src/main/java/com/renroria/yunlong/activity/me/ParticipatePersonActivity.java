/*
 * Shows a refreshable, searchable list of people fetched from the server and returns the checked
 * person to the calling screen. openActivity passes a comma-separated list of preselected ids and
 * a class name through the Intent. initView wires up the list, search box and refresh layout, then
 * autoRefresh fires onRefresh, which calls initData to send the query. onSuccess fills the adapter
 * and reapplies the preselection, item taps go through checkItem to the adapter, and the right
 * title button packs the checked entry into the result Intent. The search field holds the filter
 * text that every query sends as "name".
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ParticipatePersonAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ParticipatePersonBean;
import com.renroria.yunlong.http.HttpTaskListener;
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
import java.util.IdentityHashMap;
import java.util.List;

/**
 * 分配参与人界面
 */
public class ParticipatePersonActivity extends BaseActivity implements OnRefreshListener,HttpTaskListener, ParticipatePersonAdapter.ItemClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.iv_back)         TextView ivBack;
    @BindView(R.id.tv_title)        TextView tvTitle;
    @BindView(R.id.iv_right)        TextView ivRight;
    @BindView(R.id.rec_participate_person)      RecyclerView recParticipatePerson;
    @BindView(R.id.state_layout)    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)     SmartRefreshLayout smtRefresh;
    @BindView(R.id.et_search)       SearchEditText etSearch;

    /**
     * Fetched again from ServiceRequestManager on every initData call, just before a request is
     * sent.
     */
    private ServiceRequestManager manager;
    private ParticipatePersonAdapter adapter;

    /**
     * Filter text sent as the "name" parameter. It is set from the box on a search action and
     * reset to empty when the box is cleared.
     */
    private String search;
    /**
     * The caller's class name. Substring checks on it in initData choose the role filter and the
     * endpoint.
     */
    private String clazzName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participate_person);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    /**
     * Starts this screen for a result under the given request code. checkIds is a comma-separated
     * id list, such as "12,34", whose entries are preselected once data arrives. The chosen person
     * comes back in the personName and personId extras.
     */
    public static void openActivity(Activity activity, int request, String checkIds,String name) {
        Intent intent = new Intent(activity, ParticipatePersonActivity.class);
        intent.putExtra("checkIds", StringUtils.value(checkIds));
        intent.putExtra("clazzName", StringUtils.value(name));
        activity.startActivityForResult(intent, request);
    }
    private void initView() {
        tvTitle.setText("分配参与人");
        // Read before any query runs, because initData depends on it and the autoRefresh call
        // below triggers the first load.
        clazzName = StringUtils.value(getIntent().getStringExtra("clazzName"));
        adapter = new ParticipatePersonAdapter(this,true);
        adapter.setListener(this);
        recParticipatePerson.setLayoutManager(new LinearLayoutManager(this));
        recParticipatePerson.setAdapter(adapter);
        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableAutoLoadmore(false);
        etSearch.setOnEditorActionListener(this);
        //下面这个是监听清除按钮的
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the text becomes empty, for example after the clear button is
                // pressed, so ordinary typing sends no query. Clearing empties the list, drops the
                // filter, re-enables load-more and reloads the unfiltered list.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.clean();
                    search = "";
                    smtRefresh.setEnableLoadmore(true);
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the refresh header and calls onRefresh, which performs the first load.
        smtRefresh.autoRefresh();
    }

    /**
     * Splits the id list passed in by openActivity, so "12,34" gives ["12", "34"]. The list from
     * Arrays.asList is fixed-size.
     */
    private List<String> getDefaultChecked() {

        return Arrays.asList(StringUtils.value(getIntent().getStringExtra("checkIds")).split(","));
    }

    private void initData() {
        manager = ServiceRequestManager.getManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // contains is a substring match, so any class name holding "Moncheck" sends roleId "-1"
        // and every other name sends an empty roleId.
        if(clazzName.contains("Moncheck")){
            map.put("roleId", StringUtils.value("-1"));

        }else {
            map.put("roleId", StringUtils.value(""));

        }

        map.put("name",StringUtils.value(search));
        // Names holding "Inventory" go to a different query method with the same parameters. Both
        // answers arrive in onSuccess, each under its own request id.
        if(clazzName.contains("Inventory")){
            manager.queryConsParticipatePerson(this,JsonMapListUtil.mapToJson(map),this);

        }else {
            manager.queryParticipatePerson(this, JsonMapListUtil.mapToJson(map), this);

        }
    }

    /**
     * Builds a fresh map from name to employee id over the adapter's checked rows on each call.
     * IdentityHashMap compares keys by reference, so two checked people whose equal names are held
     * in separate String objects are both kept; one does not overwrite the other.
     */
    private IdentityHashMap<String, String> getCheckPerson() {
        if (CollectionUtil.getCount(adapter.getData()) > 0) {
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            for (ParticipatePersonBean.RowsBean data : adapter.getData()) {
                if (data.isChecked()) {
                    map.put(data.getName(), data.getEmployeeId());
                }
            }
            return map;
        } else {
            return new IdentityHashMap<>();
        }
    }

    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        // Only these two request ids are parsed here. Any other id gets only the base class
        // handling.
        if (requestId == 4004 || requestId == 5982) {
            ParticipatePersonBean bean = new Gson().fromJson(result, ParticipatePersonBean.class);
            if (bean.getMessage().getCode() == 200) {
                if (bean.getRows() != null) {
                    // In default-check mode, the current user's own row is marked checked before
                    // the rows are handed to the adapter.
                    if (adapter.isDefaultCheck()) {
                        for (int i = 0; i < CollectionUtil.getCount(bean.getRows()); i++) {
                            if (bean.getRows().get(i).getEmployeeId().equals(getCurrentUserId())) {
                                bean.getRows().get(i).setChecked(true);
                            }
                        }
                    }
                    // The data is set first so that setCheckList applies the preselected ids and
                    // current user id to the new rows, not the old ones.
                    adapter.setData(bean.getRows());
                    adapter.setCheckList(getDefaultChecked(), getCurrentUserId());
                    smtRefresh.finishRefresh();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void checkItem(ParticipatePersonBean.RowsBean checkPerson, int index) {
        // Checking is done by the adapter using the position; the passed bean is not used here.
        adapter.setCheckUser(index);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                String personName = "";
                String personEmployeeId = "";
                // With nothing checked, the result carries empty strings. Otherwise elements 0 and
                // 1 of map2Array on the checked map supply the name and the id.
                if(getCheckPerson() != null && getCheckPerson().size() > 0){
                    personName = JsonMapListUtil.map2Array(getCheckPerson())[0];
                    personEmployeeId = JsonMapListUtil.map2Array(getCheckPerson())[1];
                }
                intent.putExtra("personName", personName);
                intent.putExtra("personId", personEmployeeId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }




    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false for any other action
        // leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The list is emptied before the new query, so old rows are not shown while the
            // filtered result loads.
            adapter.clean();
            search = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }
}
