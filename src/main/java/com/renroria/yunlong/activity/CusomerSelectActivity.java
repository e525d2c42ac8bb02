package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.CustomerAssetAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CustomerAsset;
import com.renroria.yunlong.bean.CustomerAssetBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

/**
 * 资产自定义字段的下拉框/搜索框：列出字段的可选值，点选一项后以
 * "customerAssetName"、"customerAssetId"、"customTag"（字段名）返回
 */
public class CusomerSelectActivity extends BaseActivity implements HttpTaskListener, CustomerAssetAdapter.ItemClickListener {

    /**
     * The field whose values are listed. It is read from the intent in onCreate and is required
     * there.
     */
    private CustomerAsset asset;
    private EditText etSearch;
    private CustomerAssetAdapter adapter;

    /**
     * @param isSearch 搜索框：可按关键字查询可选值
     */
    public static void openActivity(Object context, int requestCode, CustomerAsset asset, boolean isSearch) {
        // Pass an Activity or a Fragment so the result returns to that caller's onActivityResult.
        // Any other object starts nothing.
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, CusomerSelectActivity.class);
            intent.putExtra("asset", asset);
            intent.putExtra("isSearch", isSearch);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), CusomerSelectActivity.class);
            intent.putExtra("asset", asset);
            intent.putExtra("isSearch", isSearch);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cusomer_select);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // The "asset" extra must be present, because the title, every query and the result all
        // read it.
        asset = (CustomerAsset) getIntent().getSerializableExtra("asset");
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("选择" + StringUtils.value(asset.getCustomName()));
        etSearch = findViewById(R.id.et_search);
        etSearch.setVisibility(getIntent().getBooleanExtra("isSearch", false) ? View.VISIBLE : View.GONE);
        // Each search action re-queries with the current text. Returning false lets the editor
        // still handle the action itself.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initData();
            }
            return false;
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerAssetAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("customId", StringUtils.value(asset.getCustomId()));
        map.put("typeId", StringUtils.value(asset.getTypeId()));
        // Trimmed search text. While the search box is hidden nothing sets it, so the query sends
        // an empty keyword.
        map.put("extendValue", etSearch.getText().toString().trim());
        ServiceRequestManager.getManager().queryCustomerValueList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        CustomerAssetBean bean = new Gson().fromJson(data, CustomerAssetBean.class);
        // A missing message or any code other than 200 leaves the previous list on screen.
        if (bean.getMessage() != null && bean.getMessage().getCode() == 200) {
            adapter.setData(bean.getRows());
            //勾选当前值
            adapter.setCheckList(StringUtils.splitWith(asset.getDefaultId(), ","));
        } else {
            showCenterInfoMsg("未查询到数据");
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void checkItem(CustomerAssetBean.RowsBean b, int position) {
        Intent intent = new Intent();
        intent.putExtra("customerAssetName", StringUtils.value(b.getExtendValue()));
        intent.putExtra("customerAssetId", StringUtils.value(b.getId()));
        // customTag is the field's customValue, so the caller can tell which field the chosen
        // value belongs to.
        intent.putExtra("customTag", StringUtils.value(asset.getCustomValue()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
