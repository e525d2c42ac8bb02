/*
 * Lets the user pick entries of one dictionary type, named by the type extra, from a list loaded
 * from the server, and hands the choice back to the caller. openActivity starts it for a result.
 * onCreate reads the extras, sets the title and bottom bar, wires the listeners and starts a
 * refresh. Each refresh empties the adapter and calls initData, and the reply fills the list in
 * onSuccess. In single mode a tap returns that item at once; in multiple mode taps toggle checks
 * and the save button returns every checked item.
 */
package com.renroria.yunlong.activity.consume;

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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.RepositoryTypeAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.DataDictionary;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker for one data-dictionary type, in single or multiple mode. It returns the chosen ids,
 * names and codes to the caller as RESULT_OK.
 */
public class ChooseDataTypeAct extends BaseActivity implements HttpTaskListener,
        OnRefreshListener, View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener, TextView.OnEditorActionListener {

    /**
     * Accepted values of the type extra; each matches a case in the title switch in onCreate and
     * is sent to the server as dataTypeCode.
     */
    public static final String TYPE_REPO_TYPE = "STORE_TYPE"; // 仓库类型
    public static final String TYPE_UNIT_TYPE = "CAL_UNIT";   //计量单位
    public static final String TYPE_IN_STORE_TYPE = "IN_STOCK_TYPE";   //入库类型
    public static final String TYPE_OUT_STOCK_TYPE = "OUT_STOCK_TYPE";   //出库类型
    public static final String TYPE_ALLOT_TYPE = "ALLOT_TYPE";   //调拨类型

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;
    @BindView(R.id.rec_area)
    RecyclerView recArea;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smt_refresh)
    SmartRefreshLayout smtRefresh;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * Holds the loaded rows and their check state; refreshes and searches clean it before
     * reloading, and both result paths read from it.
     */
    RepositoryTypeAdapter adapter;
    /**
     * Picks tap-to-return or check-then-save behaviour; read once from the intent and fixed for
     * the activity's life.
     */
    private boolean multiple;
    /**
     * Ids the caller had already chosen; they are handed to the adapter after every load so
     * matching rows show as checked.
     */
    private String checkIds; // 选中的id
    private String type = "";  //查询类型
    /**
     * Text sent as the query title; it is set when the keyboard's search action fires and reset to
     * empty when the field is cleared.
     */
    private String search;

    /**
     * Accepts either an Activity or a Fragment so the result returns to whichever started the
     * picker; any other object starts nothing. A Context caller must also be an Activity, because
     * it is cast to one to start for a result.
     */
    public static void openActivity(Object object, int requestCode, String type, String checkIds, boolean multiple) {
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ChooseDataTypeAct.class);
            intent.putExtra("checkIds", StringUtils.value(checkIds));
            intent.putExtra("type", StringUtils.value(type));
            intent.putExtra("multiple", multiple);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), ChooseDataTypeAct.class);
            intent.putExtra("checkIds", StringUtils.value(checkIds));
            intent.putExtra("type", StringUtils.value(type));
            intent.putExtra("multiple", multiple);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_data_type);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // The extras are read before the title switch and the mode check, which both depend on
        // them; a type matching no case leaves the title as the layout sets it.
        type = StringUtils.value(getIntent().getStringExtra("type"));
        multiple = getIntent().getBooleanExtra("multiple", false);
        checkIds = StringUtils.value(getIntent().getStringExtra("checkIds"));

        switch (type) {
            case TYPE_REPO_TYPE:
                tvTitle.setText("选择仓库类型");
                break;
            case TYPE_UNIT_TYPE:
                tvTitle.setText("选择计量单位");
                break;
            case TYPE_IN_STORE_TYPE:
                tvTitle.setText("选择入库类型");
                break;
            case TYPE_OUT_STOCK_TYPE:
                tvTitle.setText("选择出库类型");
                break;
            case TYPE_ALLOT_TYPE:
                tvTitle.setText("选择调拨类型");
                break;
        }

        //多选还是单选
        if (multiple) {
            btSendWork.setText("保存");
        } else {
            rlButton.setVisibility(View.GONE);
        }

        //点击事件监听
        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        //刷新和加载事件监听
        smtRefresh.setOnRefreshListener(this);
        smtRefresh.setEnableLoadmore(false);

        adapter = new RepositoryTypeAdapter(this);
        adapter.setOnItemClickLitener(this);

        smtRefresh.setEnableLoadmore(false);
        etSearch.setOnEditorActionListener(this);
        // Only an emptied field acts here: it resets search, re-enables load-more and reloads the
        // full list. Typed text takes effect only when the keyboard's search action fires.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    search = "";
                    smtRefresh.setEnableLoadmore(true);
                    smtRefresh.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recArea.setLayoutManager(new LinearLayoutManager(this));   //创建当前容器的线性布局
        recArea.setAdapter(adapter); //绑定适配器

        //第一次进来 手动调用一次刷新接口
        smtRefresh.autoRefresh();
    }

    /**
     * Builds the query map and sends it as JSON.
     */
    private void initData() {
        // The query sends the user, the type, the search text as title and fixed flags.
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("dataTypeCode", type);
        map.put("title", StringUtils.value(search));
        map.put("enableFlag", "0");
        map.put("isBusiness", "0");
        // This activity is passed as both context and listener, so the reply arrives in onSuccess
        // below.
        ServiceRequestManager.getManager().queryRepositoryTypeList(ChooseDataTypeAct.this, JsonMapListUtil.mapToJson(map), ChooseDataTypeAct.this);
    }

    @Override
    public void onSuccess(int requestCode, String resulet) {
        super.onSuccess(requestCode, resulet);
        switch (requestCode) {
            case 1006:
                smtRefresh.finishRefresh();
                smtRefresh.finishLoadmore();
                // The first parse only reads the status code. The rows are then parsed again from
                // the rows field with a TypeToken, so they come out as DataDictionary items.
                CommonListObjBean<DataDictionary> repositoryTypeBean = new Gson().fromJson(resulet, CommonListObjBean.class);
                if (repositoryTypeBean.getMessage().getCode().intValue() == 200) {  //请求成功
                    try {
                        JSONObject jsonObject = new JSONObject(resulet);
                        String data = jsonObject.getString("rows");
                        List<DataDictionary> typeList = new Gson().fromJson(data, new TypeToken<ArrayList<DataDictionary>>() {
                        }.getType());
                        // Rows are appended, not replaced; every path that reloads cleans the
                        // adapter first, so rows are not doubled. The caller's checkIds are
                        // applied after adding so the new rows get marked.
                        adapter.addAll(typeList);
                        adapter.setDefCheckParams(checkIds);
                        // A short page ends load-more: for example, 7 rows is below 20, so the
                        // layout reports that there is no more data.
                        if (CollectionUtil.getCount(typeList) < 20) {
                            smtRefresh.finishLoadmoreWithNoMoreData();
                        }
                        // If the adapter holds no rows after the load, the empty view shows;
                        // otherwise the content view shows.
                        if (adapter.getData().size() == 0 || adapter.getData() == null) {
                            stateLayout.showEmptyView();
                        } else {
                            smtRefresh.resetNoMoreData();
                            stateLayout.showContentView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        adapter.clean();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                Intent intent = new Intent();
                // Copies the checked items, in the adapter's order, into three parallel arrays, so
                // index i of the ids, names and codes refers to the same entry. With nothing
                // checked, empty arrays are joined.
                List<DataDictionary> list = adapter.getCheckParams();
                String arrayId[] = new String[list.size()];
                String arrayName[] = new String[list.size()];
                String arrayCode[] = new String[list.size()];
                for (int i = 0; i < CollectionUtil.getCount(list); i++) {
                    arrayId[i] = list.get(i).getDataId();
                    arrayName[i] = list.get(i).getDataName();
                    arrayCode[i] = list.get(i).getDataCode();
                }
                // Each array is joined by CollectionUtil.Array2String into one string per extra.
                // The keys are the same as in single mode, so the caller reads both modes alike.
                intent.putExtra("checkIds", CollectionUtil.Array2String(arrayId));
                intent.putExtra("checkNames", CollectionUtil.Array2String(arrayName));
                intent.putExtra("checkCodes", CollectionUtil.Array2String(arrayCode));
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Back finishes without setResult, so the caller gets the default cancelled result.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (multiple) {
            adapter.setCheck(pos);
        } else {
            Intent intent = new Intent();
            List<DataDictionary> list = adapter.getCheckParams();
            String arrayId[] = new String[list.size()];
            String arrayName[] = new String[list.size()];
            String arrayCode[] = new String[list.size()];
            for (int i = 0; i < CollectionUtil.getCount(list); i++) {
                arrayId[i] = list.get(i).getDataId();
                arrayName[i] = list.get(i).getDataName();
                arrayCode[i] = list.get(i).getDataCode();
            }
            // Each extra holds just the tapped item's id, name or code, not a joined list.
            intent.putExtra("checkIds", adapter.getItem(pos).getDataId());
            intent.putExtra("checkNames", adapter.getItem(pos).getDataName());
            intent.putExtra("checkCodes", adapter.getItem(pos).getDataCode());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            adapter.clean();
            search = etSearch.getText().toString();
            smtRefresh.autoRefresh();
            return true;
        }
        return false;
    }
}
