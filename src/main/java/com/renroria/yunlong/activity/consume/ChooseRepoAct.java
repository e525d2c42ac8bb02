/*
 * Shows a paged, searchable list of repositories in one of two modes chosen by the caller. In
 * select mode the user checks one or more repositories, and the checked items go back to the
 * caller as the "repos" extra. In edit mode, permitted users get a menu to edit, delete or toggle
 * a repository. Every reload goes through the pull-to-refresh layout: autoRefresh triggers
 * onRefresh, which resets the page and adapter before initData sends the request. onSuccess then
 * appends the returned rows and picks between the empty view, the content and the no-more-data
 * footer. The search text, page counter and mode are fields that these callbacks share.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renroria.yunlong.adapter.ChooseRepoAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.bean.consume.RepositoryListBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own refresh, item-click, HTTP, click and editor-action listener, so every
 * network reply and user action arrives in one of the callbacks below.
 */
public class ChooseRepoAct extends BaseActivity implements OnRefreshLoadmoreListener, BaseRecyclerViewAdapter.OnItemClickLitener, HttpTaskListener, View.OnClickListener, TextView.OnEditorActionListener{

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Holds the loaded rows and their checked state; onRefresh clears it and onSuccess appends to
     * it.
     */
    ChooseRepoAdapter adapter;
    /**
     * Created only in edit mode, where onItemClick uses it as the per-item action menu.
     */
    CenterButtonsPrompt prompt;

    /**
     * search is the title filter sent as the "title" parameter; it starts null and is set by the
     * IME search action or reset to empty when the box is cleared. ids is the caller's id string,
     * which is handed to the adapter.
     */
    private String search, ids;
    /**
     * Both flags must be true for any management control to appear: the add icon, the manage link
     * or the item action menu.
     */
    boolean showButton = false;
    boolean isAdminOrAssetMgr = false;
    /**
     * These are the values callers pass as currentMode; any other value, including the default 0,
     * sets up neither branch in initView.
     */
    public static int MODE_SELECT = 1;
    public static int MODE_EDIT = 2;
    private int currentMode = 0;
    /**
     * Chooses between toggling several checks plus a confirm button, and returning at once on the
     * first tap.
     */
    private boolean multiple;

    /**
     * Starts this screen for a result from either an Activity or a Fragment, so the reply reaches
     * whichever object called; any other object type starts nothing. The extras written here are
     * the ones that onCreate and initData read back.
     */
    public static void openActivity(Object obj, int requestCode, String inventoryId, String ids, int currentMode, boolean multiple) {
        Intent intent;
        if (obj instanceof Activity) {
            intent = new Intent((Activity) obj, ChooseRepoAct.class);
            intent.putExtra("inventoryId", inventoryId);
            intent.putExtra("ids", ids);
            intent.putExtra("multiple", multiple);
            intent.putExtra("currentMode", currentMode);
            ((Activity) obj).startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            intent = new Intent(fragment.getContext(), ChooseRepoAct.class);
            intent.putExtra("inventoryId", inventoryId);
            intent.putExtra("ids", ids);
            intent.putExtra("currentMode", currentMode);
            intent.putExtra("multiple", multiple);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_repo);
        // Binding must happen before initView, which touches the bound views.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        ids = StringUtils.value(getIntent().getStringExtra("ids"));
        // If the extras are missing, the mode defaults to 0 and selection defaults to single.
        currentMode = getIntent().getIntExtra("currentMode", 0);
        multiple = getIntent().getBooleanExtra("multiple", false);

        // Both permission flags are computed once, when the screen is created.
        showButton = ModuleUtil.showButton("B", false);
        isAdminOrAssetMgr = AppHelper.isAdminOrAssetMgr(getCurrentBean());

        initView();
        // This is the first data load, and it must come after initView because the refresh
        // callback clears the adapter created there.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        // Blocks touches on the list while a request runs, and lets the content scroll once a
        // refresh or load-more ends.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChooseRepoAdapter(this, ids);
        adapter.setOnItemClickLitener(this);
        adapter.setMode(currentMode);

        // Edit mode hides the confirm button and shows the add icon only to permitted users; the
        // icon opens the editor with no item, and its result reloads the list through
        // onActivityResult.
        if (currentMode == MODE_EDIT) {
            simpleTileView.setTitle("仓库管理");
            rlButton.setVisibility(View.GONE);
            if (showButton && isAdminOrAssetMgr) {
                ImageView addView = new ImageView(this);
                addView.setImageResource(R.mipmap.icon_add);
                simpleTileView.setRightCustomeView(addView, v -> {
                    UpdateRepoInfoAct.openActivity(ChooseRepoAct.this, 1111, null);
                });
            }
            prompt = new CenterButtonsPrompt(this);
        } else if (currentMode == MODE_SELECT) {
            simpleTileView.setTitle("选择仓库");
            if (showButton && isAdminOrAssetMgr) {
                // The manage link reopens this screen in edit mode, so coming back triggers
                // onActivityResult and a reload.
                simpleTileView.setRightText("管理", v -> ChooseRepoAct.openActivity(ChooseRepoAct.this, 0, null, null, MODE_EDIT, false));
            }
            // Evaluated once, before any data loads: with 3 checked items the title reads
            // "选择仓库(3)", and with none it stays plain.
            simpleTileView.setTitle(adapter.getCheckedCount() == 0 ? "选择仓库" : String.format("选择仓库(%d)", adapter.getCheckedCount()));
            // The confirm button only matters for multiple selection, because single selection
            // returns on the first tap.
            rlButton.setVisibility(multiple ? View.VISIBLE : View.GONE);
            rlSerchBar.setVisibility(View.VISIBLE);

            etSearch.setOnEditorActionListener(this);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the box drops the filter and reloads the unfiltered list; typed
                    // text does not query until the IME search action.
                    if (TextUtils.isEmpty(s.toString())) {
                        refreshLayout.setEnableLoadmore(true);
                        search = "";
                        refreshLayout.autoRefresh();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            btnWork.setOnClickListener(this);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * 仓库列表当前页码
     */
    private int page = 1;

    /**
     * Builds the list request from the shared page and search fields; rows is fixed at 20 to match
     * the page-size check in onSuccess. inventoryId is sent only outside edit mode, and the edit
     * flag is also passed to the manager.
     */
    private void initData() {
        boolean isEdit = currentMode == MODE_EDIT;
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("page", StringUtils.value(page));
        params.put("rows", "20");
        params.put("title", search);
        if (!isEdit) {
            params.put("inventoryId", StringUtils.value(getIntent().getStringExtra("inventoryId")));
        }
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        manager.queryRepositoryList(this, isEdit, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int taskId, String response) {
        CommonStrBean bean;
        switch (taskId) {
            // Task 1001 carries the list reply. Both indicators are stopped because this one reply
            // serves both refresh and load-more, and rows are appended, which is why onRefresh
            // must clear the adapter first.
            case 1001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                RepositoryListBean data = new Gson().fromJson(response, RepositoryListBean.class);
                adapter.addAll(data.getRows());

                // A short page marks the end: with rows set to 20, a reply of 13 rows shows the
                // no-more-data footer.
                if (CollectionUtil.getCount(data.getRows()) < 20) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
                // The whole adapter is checked, not only this page, so an empty later page still
                // keeps earlier rows on screen.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    stateLayout.showEmptyView();
                } else {
                    refreshLayout.resetNoMoreData();
                    stateLayout.showContentView();
                }
                break;
            // Tasks 1004 and 1003 parse a status reply; any code other than 200 shows the server
            // message and leaves the list alone, while success reloads it.
            case 1004:
                bean = new Gson().fromJson(response, CommonStrBean.class);
                if (bean == null || bean.getMessage().getCode() != 200) {
                    showCenterInfoMsg(String.format("失败%s", bean == null ? "" : bean.getMessage().getMessage()));
                    return;
                }
                showCenterInfoMsg("成功");
                refreshLayout.autoRefresh();
                break;
            case 1003:
                bean = new Gson().fromJson(response, CommonStrBean.class);
                if (bean == null || bean.getMessage().getCode() != 200) {
                    showCenterInfoMsg(String.format("删除失败%s", bean == null ? "" : bean.getMessage().getMessage()));
                    return;
                }
                showCenterInfoMsg("删除成功");
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onException(int taskId, String error) {
        switch (taskId) {
            // Only task ids 1 and 1001 (the list request) are handled here; other failures leave
            // the refresh indicator running. The null check covers callbacks
            // that arrive after the views have been unbound.
            case 1001:
            case 1:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                break;
        }
    }

    //上拉加载
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request goes out, and onSuccess appends the new rows.
        page++;
        initData();
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and clearing the rows before the request means onSuccess appends to
        // an empty list.
        page = 1;
        adapter.clean();
        this.refreshLayout.setEnableLoadmore(true);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned screen, whatever the request or result code, so additions,
        // edits and cancels all refresh the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        RepositoryItem info = adapter.getItem(position);
        // In select mode, multiple selection toggles the tapped row, while single selection checks
        // only that row and returns at once through saveData.
        if (currentMode == MODE_SELECT) {
            if (multiple) {
                adapter.check(position);
            } else {
                adapter.checkSingle(position);
                saveData();
            }
        } else {
            // In edit mode the action menu is shown only to permitted users.
            if (!showButton || !isAdminOrAssetMgr) return;
            ArrayList<String> list = new ArrayList<>();
            list.add("编辑");
            list.add("删除");
            // An enable flag of "1" gives the third entry the enable label, and any other value
            // gives it the disable label; the listener below switches on these exact strings, so
            // the labels and cases must stay identical.
            boolean willEnable = "1".equals(StringUtils.value(info.getEnableFlag()));
            if (willEnable) {
                list.add("启用");
            } else {
                list.add("禁用");
            }
            prompt.initItems(StringUtils.value(info.getHouseName()), CollectionUtil.list2arry(list));
            if (prompt != null)
                prompt.setListener(pos -> {
                    prompt.dismiss();
                    switch (pos) {
                        case "编辑":
                            UpdateRepoInfoAct.openActivity(ChooseRepoAct.this, 1111, info);
                            break;
                        case "删除":
                            new AlertDialog.Builder(ChooseRepoAct.this)
                                    .setTitle("删除仓库")
                                    .setMessage("确定要删除“" + info.getHouseName() + "”吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        ServiceRequestManager manager = ServiceRequestManager.getManager();
                                        // The reply comes back to onSuccess, where a success
                                        // reloads the list.
                                        manager.deleteRepository(ChooseRepoAct.this, StringUtils.value(info.getHouseId()), this);
                                    }).show();
                            break;
                        case "启用":
                        // Both labels send the same toggle request with the house id; willEnable
                        // only changes the dialog wording.
                        case "禁用":
                            new AlertDialog.Builder(ChooseRepoAct.this)
                                    .setTitle((willEnable ? "启用" : "禁用") + StringUtils.value(info.getHouseName()))
                                    .setMessage("确定要" + (willEnable ? "启用" : "禁用") + "“" + info.getHouseName() + "”吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        ServiceRequestManager manager = ServiceRequestManager.getManager();
                                        manager.validRepository(ChooseRepoAct.this, StringUtils.value(info.getHouseId()), this);
                                    }).show();
                            break;
                    }
                });
            prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_work) {
            saveData();
        }
    }

    private void saveData() {
        // The cast needs the adapter's list to be Serializable at runtime; otherwise it throws
        // before the result is set.
        List<RepositoryItem> result = adapter.getCheckedData();
        Intent data = new Intent();
        data.putExtra("repos", (Serializable) result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed: hiding the keyboard, storing the text and refreshing
        // make the typed text the filter for page 1.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ChooseRepoAct.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            search = etSearch.getText().toString();
            refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }
}
