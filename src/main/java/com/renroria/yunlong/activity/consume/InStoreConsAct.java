/*
 * Shows a paged, pull-to-refresh list of consumable stock that a slide-in filter panel can narrow,
 * and offers buttons to create stock-in or stock-out records. A refresh resets page to 1 and
 * clears the adapter. initData then posts the filter fields (repoIds, consUserIds, title,
 * moneyStart, moneyEnd) with the page number, and onSuccess appends the returned rows. The filter
 * panel opens nested selector popups for warehouse and consumable type, which write their picks
 * straight into those fields; confirm and reset start a new refresh. Each list response delivered
 * to onSuccess also runs initPower, which rebuilds the create actions that btn_next shows in a
 * bottom dialog.
 */
package com.renroria.yunlong.activity.consume;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.renroria.yunlong.adapter.ChooseRepoAdapter;
import com.renroria.yunlong.adapter.ConsInstoreAdapter;
import com.renroria.yunlong.adapter.NodeViewFactory;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.ConsInstoreItem;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.bean.consume.RepositoryListBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SetList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 库存耗材列表
 */
public class InStoreConsAct extends BaseActivity implements OnRefreshLoadmoreListener, HttpTaskListener, View.OnClickListener, PromptButtonListener {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.topbar)
    RelativeLayout topbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CenterButtonsPrompt prompt;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * The filter panel is built lazily on first open and set back to null by reset so that it is
     * rebuilt. chooseWindow is replaced by a new popup every time a selector opens.
     */
    private PopupWindow commonFilterPopWindow, chooseWindow;
    /**
     * Sections of the filter panel. showCommonFilterWindow hides all of them on every open and
     * shows only the warehouse, type and amount sections when companyType is "1".
     */
    private LinearLayout llSort, llType, llProject, llServer, llUser, llRepo, llConsUser, llMoney, llTime, llTime1;
    private TextView tvRepo, tvRepoValue, tvConsUser, tvConsUserValue, tvMoney;
    private EditText tvMoneyStart, tvMoneyEnd;
    private RelativeLayout rlQuery;
    private EditText etQuery;
    /**
     * Root of the type tree. consTypeChoose swaps in a fresh root on every opening, so nodes from
     * an earlier load are never carried over.
     */
    private TreeNode root;
    /**
     * Shared node view factory. consTypeChoose attaches its selection listener to it, and every
     * new TreeView reuses it.
     */
    private NodeViewFactory factory;
    private TreeView treeView;
    /**
     * Identity-keyed map: entries match only the same String instance, so ids are interned before
     * use and an equal id from a freshly parsed response finds the same entry.
     */
    private IdentityHashMap<String, String> checkMap;
    /**
     * Holder inside the type selector layout that receives the tree view; it is emptied before
     * each new tree is added.
     */
    RelativeLayout container;
    /**
     * Filter values read by initData. The selectors set repoIds and consUserIds, confirm sets
     * title and the money bounds, and reset clears all of them to empty strings. Before any choice
     * they are null, and houseId, typeId and title go into the request map unchanged.
     */
    private String repoIds, consUserIds, moneyStart, moneyEnd, title;
    /**
     * Labels of the create actions on offer. initPower rebuilds the set, and btn_next reverses it
     * in place the first time it builds buttons from it.
     */
    private SetList<String> powerSet;
    private PromptDialog promptDialog;
    /**
     * These constants serve both as the bottom-dialog button labels and as the case labels in
     * onClick(PromptButton). Being compile-time constants, they can be switch cases, and editing
     * one text changes both uses.
     */
    private final String POWER_IN_STORE = "新增入库单";
    private final String POWER_OUT_STORE = "新增出库单";
    /**
     * Cached dialog buttons. Null means the next btn_next tap rebuilds them from powerSet, and
     * initPower sets null again after every list response.
     */
    private PromptButton[] buttons;

    /**
     * Starts this screen for a result, using flag as the request code, from either an Activity or
     * a Fragment. Any other object is ignored and nothing is started.
     */
    public static void openActivity(Object object, int flag) {
        if (object instanceof Activity) {
            Context context = (Context) object;
            Intent intent = new Intent(context, InStoreConsAct.class);
            ((Activity) object).startActivityForResult(intent, flag);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, InStoreConsAct.class);
            fragment.startActivityForResult(intent, flag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_instore_cons);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true).init();
        // initView must run before autoRefresh, because the refresh callback uses the adapter that
        // initView creates.
        initView();
        // Triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化筛选的弹出框
     */
    @SuppressLint("SetTextI18n")
    private void initCommonFilterView() {
        // Inflated without a parent, so the popup's own size applies: content width and full
        // height.
        View menuView = LayoutInflater.from(this).inflate(R.layout.popu_filter, null);
        // 将布局设置给弹出框
        commonFilterPopWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置焦点为可点击
        commonFilterPopWindow.setTouchable(true);
        //设置弹出框的背景
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        commonFilterPopWindow.setBackgroundDrawable(dw);
        commonFilterPopWindow.setAnimationStyle(R.style.pop_animation_right);
        // Closing the panel undoes the 0.5 dimming set in showCommonFilterWindow and
        // showPopuSelector.
        commonFilterPopWindow.setOnDismissListener(() -> {
            DialogUtils.backgroundAlpha(InStoreConsAct.this, 1f);
        });
        rlQuery = menuView.findViewById(R.id.rl_query);
        etQuery = menuView.findViewById(R.id.et_query);
        llSort = menuView.findViewById(R.id.ll_sort);
        llType = menuView.findViewById(R.id.ll_type);
        llProject = menuView.findViewById(R.id.ll_project);
        llServer = menuView.findViewById(R.id.ll_server);
        llUser = menuView.findViewById(R.id.ll_user);
        llRepo = menuView.findViewById(R.id.ll_repo);
        tvRepo = menuView.findViewById(R.id.tv_repo);
        tvRepoValue = menuView.findViewById(R.id.tv_repo_value);
        llConsUser = menuView.findViewById(R.id.ll_cons_user);
        tvConsUser = menuView.findViewById(R.id.tv_cons_user);
        tvConsUserValue = menuView.findViewById(R.id.tv_cons_user_value);
        llTime = menuView.findViewById(R.id.ll_time);
        llTime1 = menuView.findViewById(R.id.ll_time1);
        llMoney = menuView.findViewById(R.id.ll_money);
        tvMoney = menuView.findViewById(R.id.tv_money);
        tvMoneyStart = menuView.findViewById(R.id.tv_money_start);
        tvMoneyEnd = menuView.findViewById(R.id.tv_money_end);
        LinearLayout llButton = menuView.findViewById(R.id.ll_button);
        Button btReset = menuView.findViewById(R.id.bt_reset);
        Button btConfirm = menuView.findViewById(R.id.bt_confirm);
        // Only these four controls get click handlers, and all of them route to onClick(View).
        llRepo.setOnClickListener(this);
        llConsUser.setOnClickListener(this);
        menuView.findViewById(R.id.bt_reset).setOnClickListener(this);
        menuView.findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    /**
     * 点击筛选按钮，弹出筛选框
     */
    @SuppressLint("SetTextI18n")
    public void showCommonFilterWindow(View mParent) {
        // Lazy build. After a reset the field is null again, so a fresh panel with empty inputs is
        // inflated here.
        if (null == commonFilterPopWindow) {
            initCommonFilterView();
        }
        // Every section is hidden first so each opening starts from the same state before the
        // companyType check. For any companyType other than "1", all ten sections stay hidden.
        llSort.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
        llProject.setVisibility(View.GONE);
        llServer.setVisibility(View.GONE);
        llUser.setVisibility(View.GONE);
        llRepo.setVisibility(View.GONE);
        llConsUser.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        llTime1.setVisibility(View.GONE);
        llMoney.setVisibility(View.GONE);
        if ("1".equals(companyType)) {
            llRepo.setVisibility(View.VISIBLE);
            llConsUser.setVisibility(View.VISIBLE);
            llMoney.setVisibility(View.VISIBLE);
            tvRepo.setText("仓库");
            tvConsUser.setText("耗材分类");
            tvMoney.setText("金额范围");
        }
        // Anchored at the right edge. The screen behind stays dimmed to half opacity until the
        // dismiss listener restores it.
        commonFilterPopWindow.showAtLocation(mParent, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(this, 0.5f);
    }

    /**
     * 弹出选择器
     */
    @SuppressLint("SetTextI18n")
    private void showPopuSelector(View mParent, View menuView) {
        //创建PopupWindow对象，指定宽度和高度
        chooseWindow = new PopupWindow(menuView, DensityUtils.dp2px(this, 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置焦点为可点击
        chooseWindow.setTouchable(true);
        //设置弹出框的背景
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        // Closing a selector, whether by item pick, back arrow or save, brings the filter panel
        // back, so the user returns to it with the new choice shown.
        chooseWindow.setOnDismissListener(() -> {
            commonFilterPopWindow.showAtLocation(mParent, Gravity.RIGHT, 0, 0);
        });
        // The filter panel stays hidden while a selector is open. The dimming is set again
        // afterwards because the panel's dismiss listener resets the alpha to 1.
        commonFilterPopWindow.dismiss();
        DialogUtils.backgroundAlpha(this, 0.5f);
        chooseWindow.showAtLocation(mParent, Gravity.RIGHT, 0, 0);
    }

    private void initView() {
        tvTitle.setText("耗材库存");
        root = TreeNode.root();
        factory = new NodeViewFactory("consume");
        factory.setEdit(false);
        promptDialog = new PromptDialog(this);
        // The list ignores touches while loading, and the content may scroll again once a refresh
        // or load-more has finished.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        // This activity handles both pull-down refresh and pull-up load-more.
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConsInstoreAdapter(this);
        ivEdit.setImageResource(R.mipmap.ic_home_white_filter);
        ivEdit.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        prompt = new CenterButtonsPrompt(this);
        recyclerView.setAdapter(adapter);
        btnNext.setOnClickListener(this);
        // rlButton is changed only for admins or asset managers: it is shown when ModuleUtil
        // allows button "B" and hidden otherwise. For other users it keeps the layout's own
        // visibility.
        boolean enableEdit = ModuleUtil.showButton("B", false);
        if (AppHelper.isAdminOrAssetMgr(getCurrentBean())) {
            int vis = enableEdit ? View.VISIBLE : View.GONE;
            rlButton.setVisibility(vis);
        }
    }

    /**
     * Switches the filter icon to its red variant when any filter value is non-empty; for example,
     * moneyStart "100" alone is enough. When all values are empty, the plain icon returns.
     */
    private void checkFilterParams() {
        boolean isEdit = !StringUtils.isEmpty(repoIds) || !StringUtils.isEmpty(consUserIds) || !StringUtils.isEmpty(title) ||
                !StringUtils.isEmpty(moneyStart) || !StringUtils.isEmpty(moneyEnd);
        if (isEdit) {
            ivEdit.setImageResource(R.mipmap.ic_home_white_red_filter);
        } else {
            ivEdit.setImageResource(R.mipmap.ic_home_white_filter);
        }
    }

    /**
     * Page number sent to the server, starting at 1. Refresh and onActivityResult reset it, and
     * load-more adds one.
     */
    private int page = 1;
    /**
     * Holds every row loaded since the last refresh; each response is appended to it rather than
     * replacing it.
     */
    ConsInstoreAdapter adapter;

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // Material and batch are always sent empty, so this screen never filters by them.
        map.put("materialId", "");
        map.put("batchNo", "");
        map.put("houseId", repoIds);
        map.put("typeId", consUserIds);
        map.put("title", title);
        // The money bounds pass through StringUtils.value, unlike the other filter fields.
        map.put("startMoney", StringUtils.value(moneyStart));
        map.put("endMoney", StringUtils.value(moneyEnd));
        // page and rows form the paging pair: load-more advances page while rows stays at 20.
        map.put("page", StringUtils.value(page));
        map.put("rows", "20");
        // Passing this activity as the listener routes the reply to onSuccess or onException
        // below.
        ServiceRequestManager.getManager().queryConsumeStockList(this,
                JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Creates a new set holding both create actions and drops the cached buttons, so the next
     * btn_next tap rebuilds them. Because the set is new each time, the in-place reversal in
     * onClick never accumulates across responses.
     */
    private void initPower() {
        powerSet = new SetList<>();
        buttons = null;
        powerSet.add(POWER_IN_STORE);
        powerSet.add(POWER_OUT_STORE);
    }

    @Override
    public void onSuccess(int event, String json) {
        // Handles responses tagged 4001. initData is the only request shown that reports to this
        // listener; the selector queries use their own.
        if (event == 4001) {
            // Both spinners are stopped whatever the outcome, since the reply may answer either a
            // refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            Gson gson = new Gson();
            // The body is parsed twice: once to read the status code, and once through JSONObject
            // to take the raw rows array for typed parsing.
            CommonListObjBean obj = gson.fromJson(json, CommonListObjBean.class);
            if (obj.getMessage().getCode() == 200) {
                try {
                    JSONObject object = new JSONObject(json);
                    String rows = object.getString("rows");
                    List<ConsInstoreItem> itemList = gson.fromJson(rows, new TypeToken<ArrayList<ConsInstoreItem>>() {
                    }.getType());
                    // Rows are appended. On refresh the adapter was cleared beforehand; on
                    // load-more the new page follows the earlier ones.
                    adapter.addAll(itemList);
                    // The empty view appears only when nothing at all has been loaded. A load-more
                    // that returns no rows keeps the existing content on screen.
                    if (adapter.getData().size() == 0 || adapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        refreshLayout.resetNoMoreData();
                        stateLayout.showContentView();
                    }
                } catch (JSONException e) {
                    // A malformed rows field is only logged; the spinners are already stopped and
                    // the state layout keeps its previous view.
                    e.printStackTrace();
                }
            }
            // Runs for every 4001 reply, including a non-200 code or a caught JSONException, so
            // create actions become available after the first reply.
            initPower();
        }
    }

    @Override
    public void onException(int event, String msg) {
        // A failure shows the error view in place of the list, even when earlier pages were
        // loaded.
        if (event == 4001) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                stateLayout.showErrorView();
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances the page and fetches it; onSuccess appends the new rows after the existing
        // ones.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page and adapter are reset before the request, so the reply lands on an empty list at
        // page 1.
        page = 1;
        adapter.clean();
        // Load-more is enabled again in case the layout had switched it off.
        this.refreshLayout.setEnableLoadmore(true);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled create screen, leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            page = 1;
            adapter.clean();
            // A refresh from page 1 acts as a full reload after a created record returns
            // RESULT_OK.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // The filter icon itself is the anchor for the panel.
                showCommonFilterWindow(view);
                break;
            case R.id.ll_repo:// 仓库
                repoChoose();
                break;
            // Back arrow from either selector (rl_back for warehouse, ivv_back for type): the
            // selector closes and the panel reappears at the filter icon.
            case R.id.rl_back:
            case R.id.ivv_back:
                chooseWindow.dismiss();
                commonFilterPopWindow.showAtLocation(ivEdit, Gravity.END, 0, 0);
                break;
            case R.id.ll_cons_user:// 耗材分类
                consTypeChoose();
                break;
            case R.id.bt_reset:// 重置
                // Dismissing the panel and nulling it makes the next open build a new one. The
                // text resets below still apply to the old views.
                commonFilterPopWindow.dismiss();
                commonFilterPopWindow = null;
                tvMoneyStart.setText("");
                tvMoneyEnd.setText("");
                etQuery.setText("");
                repoIds = "";
                tvRepoValue.setText("");
                consUserIds = "";
                tvConsUserValue.setText("");
                // Dropping checkMap clears the ticked types, so the next type tree opens with
                // nothing selected.
                checkMap = null;
                // The amount range is cleared too, so the refresh below sends no bounds.
                moneyStart = "";
                moneyEnd = "";
                title = "";
                // autoRefresh reloads page 1 with the cleared values, and checkFilterParams turns
                // the filter icon back to plain.
                refreshLayout.autoRefresh();
                checkFilterParams();
                break;
            case R.id.btn_next://新增出库入库
                // Nothing happens until the first list response has filled powerSet through
                // initPower.
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    if (null == buttons) {
                        // The array has one slot more than there are actions, for the cancel
                        // button at index 0. If SetList keeps insertion order, [新增入库单, 新增出库单] is
                        // reversed to [新增出库单, 新增入库单], giving buttons [取消, 新增出库单, 新增入库单].
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        Collections.reverse(powerSet);
                        int j = 0;
                        for (String temp : powerSet) {
                            j++;
                            // Action buttons report to onClick(PromptButton); the cancel button
                            // has no listener.
                            buttons[j] = new PromptButton(temp, InStoreConsAct.this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
            case R.id.bt_confirm:// 确认
                // A field still showing its placeholder text counts as no bound; otherwise the
                // typed text is taken exactly as entered.
                moneyStart = "输入下限".equals(tvMoneyStart.getText().toString()) ? "" : tvMoneyStart.getText().toString();
                moneyEnd = "输入上限".equals(tvMoneyEnd.getText().toString()) ? "" : tvMoneyEnd.getText().toString();
                // The selectors have already set the warehouse and type ids, so confirm reads only
                // the amount and title fields.
                title = etQuery.getText().toString();
                commonFilterPopWindow.dismiss();
                refreshLayout.autoRefresh();
                checkFilterParams();
                break;
            case R.id.tv_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择仓库
     */
    private void repoChoose() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("page", "1");
        // One request for up to 1000 warehouses fills the whole selector without paging.
        map.put("rows", "1000");
        map.put("title", "");
        ServiceRequestManager.getManager().queryRepositoryList(this, true,
                JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int event, String json) {
                        Gson gson = new Gson();
                        RepositoryListBean obj = gson.fromJson(json, RepositoryListBean.class);
                        if (obj.getMessage().getCode() == 200) {
                            if (obj.getRows().size() != 0) {
                                View menuView = LayoutInflater.from(InStoreConsAct.this).inflate(R.layout.popu_selector_layout, null);
                                RecyclerView recyclerView = menuView.findViewById(R.id.rv_pop);
                                TextView tvTitle = menuView.findViewById(R.id.tv_title);
                                tvTitle.setText("选择仓库");
                                menuView.findViewById(R.id.rl_back).setOnClickListener(InStoreConsAct.this);
                                recyclerView.setLayoutManager(new LinearLayoutManager(InStoreConsAct.this));
                                ChooseRepoAdapter adapter = new ChooseRepoAdapter(InStoreConsAct.this, repoIds);
                                // A "全部" entry with empty ids is placed first. Picking it clears
                                // repoIds, so no warehouse filter is sent.
                                RepositoryItem allTemp = new RepositoryItem("", "", "全部");
                                obj.getRows().add(0, allTemp);
                                adapter.setOnItemClickLitener((itemView, position) -> {
                                    // Closing the selector first brings the filter panel back
                                    // through the listener set in showPopuSelector; the label and
                                    // repoIds are then updated on the panel's views.
                                    chooseWindow.dismiss();
                                    tvRepoValue.setText(adapter.getData().get(position).getHouseName());
                                    if (StringUtils.isNotEmpty(adapter.getData().get(position).getHouseId())) {
                                        repoIds = StringUtils.value(adapter.getData().get(position).getHouseId());
                                    } else {
                                        repoIds = "";
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                // The list handed to the adapter includes the "全部" entry at index
                                // 0.
                                adapter.addAll(obj.getRows());
                                showPopuSelector(ivEdit, menuView);
                            } else {
                                // The size check happens before "全部" is added, so with no
                                // warehouses no selector opens and a message is shown instead.
                                showCenterInfoMsg("未查询到仓库");
                            }
                        } else {
                            showCenterInfoMsg(obj.getMessage().getMessage());
                        }
                    }

                    // A failed warehouse query opens no selector and shows no message.
                    @Override
                    public void onException(int event, String msg) {

                    }
                });
    }

    /**
     * Recursively copies parsed nodes into new TreeNode objects under root, one level deeper per
     * call: a top-level node is level 0, its children 1, its grandchildren 2. A child list with
     * count 0 ends that branch.
     */
    private void buildTree(List<TreeNode> nodes, TreeNode root, int level) {
        for (int i = 0; i < CollectionUtil.getCount(nodes); i++) {
            TreeNode node = nodes.get(i);
            TreeNode tree = new TreeNode(node.getAssetName(), node.getAssetId());
            // Pre-selects child nodes already in checkMap; ids are interned, so earlier choices are
            // re-ticked after reopening. Top-level nodes are never checked here at all.
            if (checkMap != null && checkMap.containsKey(tree.getAssetId().intern())) {
                tree.setSelected(true);
            }
            tree.setLevel(level);
            tree.setAddEnable(node.isAddEnable());
            tree.setEditEnable(node.isEditEnable());
            tree.setDelEnable(node.isDelEnable());
            tree.setCanon(node.isCanon());
            tree.setIsLeaf(node.getIsLeaf());
            tree.setIcon(node.getIcon());
            // The subtree is built and attached before this node is added to its parent.
            buildTree(node.getChildren(), tree, level + 1);
            root.addChild(tree);
        }
    }

    /**
     * 选择耗材类型
     */
    private void consTypeChoose() {
        Map<String, String> map = new HashMap<>();
        map.put("title", "");
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryConsumeTypeList(this,
                JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int event, String json) {
                        Gson gson = new Gson();
                        AssetFloderBean obj = gson.fromJson(json, AssetFloderBean.class);
                        if (obj.getMessage().getCode() == 200) {
                            // Only a null rows list blocks the selector; an empty list still opens
                            // it with an empty tree.
                            if (null != obj.getRows()) {
                                View menuView = LayoutInflater.from(InStoreConsAct.this).inflate(R.layout.pop_asset_floder, null);
                                menuView.findViewById(R.id.ivv_back).setOnClickListener(InStoreConsAct.this);
                                // Save turns the ticked types into the filter: the first entry of
                                // map2Array becomes consUserIds and the second becomes the label.
                                // With nothing ticked, the filter falls back to 全部 and an empty
                                // id.
                                menuView.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                                    if (checkMap != null && !checkMap.isEmpty()) {
                                        consUserIds = JsonMapListUtil.map2Array(checkMap)[0];
                                        tvConsUserValue.setText(StringUtils.valueWithEnd(JsonMapListUtil.map2Array(checkMap)[1]));
                                    } else {
                                        tvConsUserValue.setText("全部");
                                        consUserIds = "";
                                    }
                                    chooseWindow.dismiss();
                                    commonFilterPopWindow.showAtLocation(ivEdit, android.view.Gravity.END, 0, 0);
                                });
                                TextView tvTitle = menuView.findViewById(R.id.tv_title);
                                container = menuView.findViewById(R.id.container);
                                // A fresh root and an emptied container stop a reopened selector
                                // from showing a second tree or stale nodes.
                                root = TreeNode.root();
                                container.removeAllViews();
                                tvTitle.setText("选择耗材类型");
                                // The listener lives on the shared factory, so reopening the
                                // selector replaces it; checkMap itself survives across openings
                                // and is cleared by bt_reset along with consUserIds.
                                factory.setNodeSelectedListener((node, isChecked) -> {
                                    // The map is created on the first tick, so a null checkMap
                                    // means nothing has been ticked since the last reset.
                                    // Unticking everything leaves an empty map, which save treats
                                    // the same as null.
                                    if (null == checkMap) {
                                        checkMap = new IdentityHashMap<>();
                                    }
                                    if (isChecked) {
                                        // Ids are interned to match the identity keys that
                                        // buildTree looks up; the name is kept for the label.
                                        checkMap.put(node.getAssetId().intern(), node.getAssetName());
                                    } else {
                                        checkMap.remove(node.getAssetId().intern());
                                    }
                                });
                                List<TreeNode> rows = obj.getRows();
                                // Top-level rows are copied here at level 0, and their subtrees go
                                // through buildTree starting at level 1.
                                for (int i = 0; i < CollectionUtil.getCount(rows); i++) {
                                    TreeNode item = rows.get(i);
                                    String assetName = item.getAssetName();
                                    String assetId = item.getAssetId();
                                    TreeNode tree = new TreeNode(assetName, assetId);
                                    tree.setLevel(0);
                                    tree.setAddEnable(item.isAddEnable());
                                    tree.setEditEnable(item.isEditEnable());
                                    tree.setDelEnable(item.isDelEnable());
                                    tree.setCanon(item.isCanon());
                                    tree.setIsLeaf(item.getIsLeaf());
                                    tree.setIcon(item.getIcon());
                                    buildTree(item.getChildren(), tree, 1);
                                    root.addChild(tree);
                                }
                                // The tree is built from root, with the shared factory supplying
                                // node views, then fully expanded so every type is visible at
                                // once.
                                treeView = new TreeView(root, InStoreConsAct.this, factory);
                                treeView.setCheckOnlySelf(true);
                                View tView = treeView.getView();
                                treeView.setItemAnimator(new FadeInDownAnimator());
                                treeView.expandAll();
                                tView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                container.addView(tView);
                                showPopuSelector(ivEdit, menuView);
                            }
                        }
                    }

                    @Override
                    public void onException(int event, String msg) {

                    }
                });
    }

    /**
     * 底部弹出的按钮点击
     */
    @Override
    public void onClick(PromptButton button) {
        // Matches on the button text, so the labels must stay equal to the constants. 新增入库单 passes
        // "1" and 新增出库单 passes "2" to CreateConsApplyAct; 取消 and any other text fall through to
        // default.
        switch (button.getText()) {
            case POWER_IN_STORE:
                CreateConsApplyAct.openForApply(this, "1");
                break;
            case POWER_OUT_STORE:
                CreateConsApplyAct.openForApply(this, "2");
                break;
            default:
                break;
        }
    }
}
