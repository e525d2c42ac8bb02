/*
 * Shows a paged, grouped list of inspection indexes in a pull-to-refresh list, and either returns
 * the indexes the user checked or offers add, edit and delete actions on groups and indexes. A
 * caller starts it through openActivity with an id string and a mode. onCreate reads both values,
 * initView sets the title, search bar, button and prompt for that mode, and autoRefresh starts the
 * first load. Each load goes through initData, whose response arrives in onSuccess or onException
 * and is appended to the adapter. The page, search and currentMode fields are shared by the
 * refresh, load-more, search and text-change paths.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionIndexSectionAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionIndex;
import com.renroria.yunlong.bean.InspectionIndexBean;
import com.renroria.yunlong.bean.InspectionIndexGroup;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.global.AppHelper;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 选择巡检指标
 */

public class ChooseInspectionIndexActivity extends BaseActivity
        implements
        InspectionIndexSectionAdapter.ItemClickListener,
        OnRefreshListener, OnRefreshLoadmoreListener,
        View.OnClickListener,
        TextView.OnEditorActionListener {

    /**
     * These are plain mutable statics compared with currentMode; a mode of 0 (the default when no
     * extra is given) matches neither.
     */
    public static int MODE_SELECT = 1;
    public static int MODE_EDIT = 2;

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
     * Holds the loaded groups and the checked state; every load appends to it, so callers reset it
     * with clean before asking for page 1.
     */
    InspectionIndexSectionAdapter adapter;

    /**
     * Created only in the admin branch of initView; the edit-click handlers reuse this one popup
     * and replace its listener on each click.
     */
    CenterButtonsPrompt prompt;
    private Unbinder unBinder;
    /**
     * The id string passed by the caller; it goes both to the adapter and to every list request as
     * itemIds.
     */
    private String ids;
    private int currentMode = 0;
    /**
     * One-based page number of the last page requested; it is incremented before a load-more and
     * decremented again when that request fails.
     */
    private int page = 1;
    /**
     * Search text sent as typeName in select mode; it is set only when the search key is pressed
     * and cleared when the field is emptied.
     */
    private String search;

    /**
     * 开启当前页面
     */
    public static void openActivity(Object obj, int requestCode, String itemIds, int mode) {
        // Any other object type starts nothing, and the result then goes to the activity's or
        // fragment's own onActivityResult.
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            Intent intent = new Intent(activity, ChooseInspectionIndexActivity.class);
            intent.putExtra("ids", itemIds);
            intent.putExtra("currentMode", mode);
            activity.startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            Intent intent = new Intent(fragment.getContext(), ChooseInspectionIndexActivity.class);
            intent.putExtra("ids", itemIds);
            intent.putExtra("currentMode", mode);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_inspection_index);
        // Binding must come before initView, because initView uses the bound views.
        unBinder = ButterKnife.bind(this);
        // Registered so that an index event from another screen can reload this list; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain) //指定状态栏的颜色
                .fitsSystemWindows(true)
                .init();
        // StringUtils.value is applied so that the adapter and the request map get a value even
        // when the caller passed no extra.
        ids = StringUtils.value(getIntent().getStringExtra("ids"));
        currentMode = getIntent().getIntExtra("currentMode", 0);
        initView();
        // Refreshing programmatically calls onRefresh(RefreshLayout) through the listener set in
        // initView, which loads page 1; so this must follow initView.
        refreshLayout.autoRefresh();
    }

    //接收EventBus发送过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionComponentEvent event) {
        // Only the INDEX key triggers a reload; other keys on the same event type are ignored.
        if (event.getKey().equals(InspectionComponentEvent.INDEX)) {
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        simpleTileView.setTitle("选择巡检指标");
        // Blocks touches on the list while a load is running, so checks cannot change while rows
        // are being appended.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        // This one listener serves both pull-to-refresh (onRefresh) and load-more (onLoadmore).
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InspectionIndexSectionAdapter(this, ids);
        adapter.setListener(this);
        adapter.setMode(currentMode);
        // Every mode-specific setup, including the search bar, the submit button, the manage entry
        // and the prompt, runs only when this check passes; otherwise only the adapter is
        // attached.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
            if (currentMode == MODE_EDIT) {
                simpleTileView.setTitle("管理巡检指标");
                rlButton.setVisibility(View.GONE);
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.mipmap.icon_add);
                // The add icon opens the group editor with request 1111, and an OK result reloads
                // the list in onActivityResult.
                simpleTileView.setRightCustomeView(imageView, (View view) ->
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "新增指标分组", "", ""));
                prompt = new CenterButtonsPrompt(this);
            } else {
                if (currentMode == MODE_SELECT) {
                    // The title shows the checked count, e.g. three checked items give "选择指标(3)";
                    // with none checked it omits the count.
                    simpleTileView.setTitle(adapter.getCheckedCount() == 0 ? "选择指标"
                            : String.format("选择指标(%d)", adapter.getCheckedCount()));
                    rlButton.setVisibility(View.VISIBLE);
                    rlSerchBar.setVisibility(View.VISIBLE);
                    etSearch.setOnEditorActionListener(this);
                    etSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Only clearing the field triggers a load. It resets page, adapter and
                            // search and re-enables load-more, so the unfiltered list comes back
                            // from page 1. Typing new text does not trigger a load; searching
                            // waits for the keyboard action.
                            if (TextUtils.isEmpty(s.toString())){
                                page = 1;
                                adapter.clean();
                                search = "";
                                refreshLayout.setEnableLoadmore(true);
                                initData();
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    btnWork.setOnClickListener(this);
                } else {
                    simpleTileView.setTitle("选择巡检指标");
                    rlButton.setVisibility(View.GONE);
                }

                // The manage entry opens this same screen in MODE_EDIT with an empty id string.
                if (!ModuleUtil.isInspectionExpire()) {
                    simpleTileView.setRightText("管理", view -> {
                        ChooseInspectionIndexActivity.openActivity(ChooseInspectionIndexActivity.this, 1111, "", MODE_EDIT);
                    });
                }
                prompt = new CenterButtonsPrompt(this);
            }
        }
        recyclerView.setAdapter(adapter);
    }


    private void initData() {

        // The request keys are sent as strings, so page 3 becomes "3".
        HashMap map = new HashMap();
        map.put("currentUserId", getCurrentUserId());
        map.put("page", page + "");
        // Only select mode filters with validFlag "0" and the search text; edit mode lists without
        // those filters.
        if (currentMode == MODE_SELECT){
            map.put("validFlag", "0");
            map.put("typeName", StringUtils.value(search));
        }
        // The page size of 20 here is the same threshold onSuccess uses to decide whether more
        // pages exist.
        map.put("rows", "20");
        map.put("itemIds", ids);
        ServiceRequestManager.getManager().queryInspectionIndexList(this,
                JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int callBackCode, String jsonStr) {
        switch (callBackCode) {
            case 5000:
                // A response can arrive after onDestroy has unbound the views and nulled this
                // field; the break then skips all view updates.
                if (refreshLayout == null) {
                    break;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                InspectionIndexBean inspectionIndexBean = new Gson().fromJson(jsonStr, InspectionIndexBean.class);
                // Rows are only appended on code 200; any other code leaves the list as it was,
                // with the refresh spinner already stopped.
                if (inspectionIndexBean.getMessage().getCode() == 200) {
                    adapter.addAll(inspectionIndexBean.getRows());
                    // A short page ends paging. For example, 13 rows on page 2 means there is no
                    // page 3, so load-more shows no more data. A page of exactly 20 keeps
                    // load-more open even if the server has nothing further.
                    if (CollectionUtil.getCount(inspectionIndexBean.getRows()) < 20){
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    // An empty adapter shows the empty view. Otherwise the no-more-data flag is
                    // reset, unless it was just set above for a short page.
                    if (adapter.getData().size() == 0 || adapter.getData() == null){
                        stateLayout.showEmptyView();
                    }else {
                        if (CollectionUtil.getCount(inspectionIndexBean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }
                break;
            case 5002:
                // In this branch and the next, only the message code is read. A 200 shows a notice
                // and reloads from page 1. Each other listed code shows its own notice, and
                // unlisted codes do nothing.
                switch (new Gson().fromJson(jsonStr, CommonStrBean.class).getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1046:
                        showCenterInfoMsg("此分组下包含巡检指标信息，不允许删除！");
                        break;
                    default:
                        break;
                }
                break;
            case 5005:
                switch (new Gson().fromJson(jsonStr, CommonStrBean.class).getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1008:
                        showCenterInfoMsg("你无权访问");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1046:
                        showCenterInfoMsg("此巡检指标已被引用，不允许删除！");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int callBackCode, String errMsg) {
        switch (callBackCode) {
            case 5000:
                // The null check covers a failure that arrives after unbinding; page is still
                // adjusted below.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                // This undoes the increment from onLoadmore, so a retry asks for the same page
                // again. For example, page 3 fails, page goes back to 2, and the next load-more
                // asks for 3 again.
                page -= 1;
                break;
            default:
                showTopWrongMsg(getString(R.string.net_work_error));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before unbinding stops any event from reaching
        // onRefresh(InspectionComponentEvent) after the views are nulled.
        EventBus.getDefault().unregister(this);
        if (null != unBinder) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        // Resetting page and clearing the adapter before the request makes the response replace
        // the list instead of appending to stale rows.
        page = 1;
        adapter.clean();
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onException reverses it if the request fails.
        page += 1;
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started from here uses request code 1111, so the request code is not
        // checked; any OK result reloads the list.
        if (RESULT_OK == resultCode) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void parentEditClick(InspectionIndexGroup item, int groupPosition) {
        // A group whose isDefault is "0" skips the menu and opens the index editor, with a new
        // InspectionIndex built from the group's type id and name.
        if ("0".equals(StringUtils.value(item.getIsDefault()))) {//跳转新增指标
            CreateInspectionIndexActivity.openActivityForResult(this,
                    1111, new InspectionIndex(item.getTypeId(), item.getTypeName()));
        } else {

            String[] items;
            if ("0".equals(StringUtils.value(item.getIsDefault()))) {
                items = new String[]{"添加指标", "编辑"};
            } else {
                items = new String[]{"添加指标", "编辑", "删除"};
            }

            // The popup's title is the group name. Its actions use the item captured by this
            // click, because the listener is replaced on every call.
            prompt.initItems(StringUtils.value(item.getTypeName()), items);

            if (prompt != null) {
                prompt.setListener(action -> {
                    prompt.dismiss();
                    switch (action) {
                        case "添加指标"://调新增指标界面
                            CreateInspectionIndexActivity.openActivityForResult(this,
                                    1111, new InspectionIndex(item.getTypeId(), item.getTypeName()));
                            break;
                        case "编辑":

                            SaveOrEditCategoryActivity.openActivity(this, 1111,
                                    "编辑指标分组", StringUtils.value(item.getTypeName()), StringUtils.value(item.getTypeId()));
                            break;
                        case "删除":
                            HashMap map = new HashMap();
                            map.put("currentUserId", getCurrentUserId());
                            map.put("typeId", StringUtils.value(item.getTypeId()));
                            // The group is deleted by typeId; the response is handled in onSuccess
                            // and reloads the list on success.
                            ServiceRequestManager.getManager().deleteInspectionIndexParent(this,
                                    JsonMapListUtil.mapToJson(map), this);
                            break;
                    }
                });
            }
            prompt.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void childEditClick(InspectionIndex item, int groupPosition) {

        // Each index row offers the same three actions; all of them act on the itemId of the
        // clicked item.
        String[] items = new String[]{"编辑", "查看详情", "删除"};

        prompt.initItems(StringUtils.value(item.getItemName()), items);

        if (prompt != null) {
            prompt.setListener(action -> {
                prompt.dismiss();
                switch (action) {
                    case "编辑":
                        // The editor gets the existing item, and an OK result reloads the list in
                        // onActivityResult.
                        CreateInspectionIndexActivity.openActivityForResult(this, 1111, item);
                        break;
                    case "查看详情":
                        InspectionIndexDetailActivity.openActivityForResult(this, 1111, StringUtils.value(item.getItemId()));
                        break;
                    case "删除":
                        HashMap map = new HashMap();
                        map.put("currentUserId", getCurrentUserId());
                        map.put("itemId", StringUtils.value(item.getItemId()));
                        ServiceRequestManager.getManager().deleteInspectionIndex(this,
                                JsonMapListUtil.mapToJson(map), this);
                        break;
                }
            });
        }
        prompt.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void parentSelectClick(InspectionIndexGroup item, int groupPosition) {
        // The adapter toggles the whole group and then recounts; the title is rebuilt from that
        // count after each toggle.
        adapter.checkCurrentAll(groupPosition);
        simpleTileView.setTitle(String.format("选择指标(%d)", adapter.getCheckedCount()));
    }

    @Override
    public void childSelectClick(InspectionIndex item, int groupPosition, int childPosition) {
        adapter.checkCurrentItem(item, groupPosition);
        simpleTileView.setTitle(String.format("选择指标(%d)", adapter.getCheckedCount()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_work:
                saveData();
                break;
        }
    }

    private void saveData() {
        // Only checked items are returned, and they are collected by the adapter across all loaded
        // pages.
        List<InspectionIndex> data = adapter.getCheckedData();
        Intent intent = new Intent();
        // The list travels as a Serializable extra under "indexs", so the list type the adapter
        // returns must implement Serializable.
        intent.putExtra("indexs", (Serializable) data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus is used for the window token, so this relies on a view having focus
            // when the search key is pressed.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // A search restarts from page 1 with a cleared adapter, so results replace the current
            // list rather than being appended.
            page = 1;
            adapter.clean();
            search = etSearch.getText().toString();
            initData();
            return true;
        }

        return false;
    }
}
