/*
 * Shows a server-fetched list of consumable items either for picking (select mode) or for managing
 * (edit mode). The static openAct4* launchers put the mode, the page kind and any preselected ids
 * into the intent. initView reads them and sets up the toolbar and page size. Each pull-to-refresh
 * or load-more calls initData, and onSuccess fills the adapter. In select mode the checked items
 * go back to the caller as the "cons" extra. The filter popup holds a query field and a
 * consumable-type tree whose picks persist in checkMap and consUserIds until reset, and any screen
 * launched from here triggers a reload when it returns.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.app.AlertDialog;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.ChooseConsAdapter;
import com.renroria.yunlong.adapter.NodeViewFactory;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.bean.consume.ConsumeListBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

public class ChooseConsAct extends BaseActivity implements OnRefreshLoadmoreListener
        , BaseRecyclerViewAdapter.OnItemClickLitener,HttpTaskListener, View.OnClickListener{

    /**
     * Opens the management view. A Context argument must really be an Activity, because it is cast
     * to Activity to start for result. An object that is neither a Context nor a Fragment starts
     * nothing.
     */
    public static void openAct4Edit(Object object, int requestCode){

        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_EDIT);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_EDIT);
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Opens the picker for a stock-in screen. checkedAssetId is handed to the adapter as its
     * preselection, and multiple decides whether the select-all row and confirm button appear or a
     * single tap returns at once.
     */
    public static void openAct4Input(Object object, int requestCode
            , String checkedAssetId, boolean multiple){

        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_INPUT);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_INPUT);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Opens the picker for a stock-out screen. houseIds is later sent as the houseId request
     * parameter, so the list is limited to those warehouses.
     */
    public static void openAct4OutPut(Object object, int requestCode
            , String houseIds, String checkedAssetId, boolean multiple){

        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_OUTPUT);
            intent.putExtra("checkedHouseIds", houseIds);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_OUTPUT);
            intent.putExtra("checkedHouseIds", houseIds);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Opens the picker for an inventory-count screen. The three inventory extras are not copied
     * into fields; initData reads them from the intent again on every request.
     */
    public static void openAct4Inventory(Object object, int requestCode
            , String checkedAssetId, boolean multiple, String inventoryId, String houseId, String inventorySubId){

        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_INVENTORY);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            intent.putExtra("inventoryId", inventoryId);
            intent.putExtra("houseId", houseId);
            intent.putExtra("inventorySubId", inventorySubId);

            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), ChooseConsAct.class);
            intent.putExtra("currentMode", MODE_SELECT);
            intent.putExtra("currentPage", ChooseConsAct.PAGE_INVENTORY);
            intent.putExtra("checkedAssetId", checkedAssetId);
            intent.putExtra("multiple", multiple);
            intent.putExtra("inventoryId", inventoryId);
            intent.putExtra("houseId", houseId);
            intent.putExtra("inventorySubId", inventorySubId);
            fragment.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Kept private because only the launchers and initView use them. An intent without
     * "currentMode" leaves the mode at -1, which matches neither branch in initView.
     */
    private static final int MODE_SELECT = 1;//选择模式
    private static final int MODE_EDIT = 2;//编辑模式

    /**
     * Public so callers can tell which kind of picker they opened. The value is also passed to the
     * adapter and to queryConsumeList, and it chooses the extra parameters in initData.
     */
    public static final int  PAGE_OUTPUT = 2;//出库页面
    public static final int  PAGE_INPUT = 1;//入库页面
    public static final int  PAGE_INVENTORY = 3;//盘点页面

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Built lazily by showCommonFilterWindow and set to null on reset, so the next open inflates
     * fresh filter views.
     */
    private PopupWindow commonFilterPopWindow;//排序筛选

    private RelativeLayout rlQuery;//模糊查询
    private EditText etQuery;//查询内容
    private LinearLayout llSort;//排序
    private LinearLayout llType;//状态
    private LinearLayout llProject;//项目
    private LinearLayout llServer;//服务商
    private LinearLayout llUser;//建档人
    private LinearLayout llRepo;//仓库
    private LinearLayout llConsUser;//耗材分类
    private TextView tvConsUser;
    private TextView tvConsUserValue;
    private LinearLayout llTime;//建档时间
    private LinearLayout llTime1;//失效时间
    private LinearLayout llMoney;//出入库价格

    /**
     * Item action menu for edit mode. onItemClick fills it and gives it a new listener on every
     * tap.
     */
    CenterButtonsPrompt prompt;

    ChooseConsAdapter adapter;

    /**
     * Recreated on each successful type fetch in consTypeChoose. While it is shown the filter
     * popup is hidden, and the filter popup reappears when it is closed.
     */
    private PopupWindow chooseWindow;

    private TreeView treeView;
    /**
     * Replaced with a fresh root on every type fetch, so nodes from an earlier chooser are not
     * added twice.
     */
    private TreeNode root;
    RelativeLayout container;
    /**
     * Shared by every type tree built in consTypeChoose. Its selection listener is reassigned each
     * time, but it always writes into the same checkMap field.
     */
    private NodeViewFactory factory;
    /**
     * Keys are compared by reference, not equals, so ids are interned before use and the same id
     * string from two parses counts as one entry.
     */
    private IdentityHashMap<String, String> checkMap;

    /**
     * Both default to -1 when the intent lacks the extra. A page of -1 adds no page-specific
     * request parameters.
     */
    private int currentPage = -1;
    private int currentMode = -1;
    /**
     * Stays null until a type selection is saved or reset. It is sent as typeId, and the empty
     * string from reset or an empty save means no type filter.
     */
    private String consUserIds ;//耗材分类
    private String checkedConsIds;//选中的耗材
    private String checkedHouseIds;//选中的仓库
    private boolean multiple;

    /**
     * Starts at 1. onLoadmore increments it and onRefresh sets it back to 1.
     */
    private int page = 1;//页码
    /**
     * Page size. Select mode raises it to 10000 so one request returns the whole list. onSuccess
     * also compares the returned count with it to decide whether more pages exist.
     */
    private int row = 10;//每页条数

    /**
     * Together with isAdminOrAssetMgr, this decides whether the add button, the config link and
     * the item action menu are offered.
     */
    boolean showButton = false;
    boolean isAdminOrAssetMgr = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_cons);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
        // Must run after initView, because the refresh callback uses the adapter and the request
        // parameters that initView prepares. It starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void initView(){

        // Intent extras are read first, because the adapter constructor and the mode branch below
        // both depend on them.
        currentMode = getIntent().getIntExtra("currentMode", -1);
        currentPage = getIntent().getIntExtra("currentPage", -1);
        multiple = getIntent().getBooleanExtra("multiple", false);
        checkedConsIds = StringUtils.value(getIntent().getStringExtra("checkedAssetId"));
        checkedHouseIds = StringUtils.value(getIntent().getStringExtra("checkedHouseIds"));

        showButton = ModuleUtil.showButton("B", false);
        isAdminOrAssetMgr = AppHelper.isAdminOrAssetMgr(getCurrentBean());

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ivBack.setOnClickListener((v)->{
            finish();
        });

        // Placeholder root. consTypeChoose replaces it before any tree is shown.
        root = TreeNode.root();

        factory = new NodeViewFactory("consume");
        factory.setEdit(false);

        String valuation = YunLongApplication.getModuleInfo().getMaterialValuation();
        // The adapter gets the valuation setting, the preselected ids and the page kind at
        // construction. Its checked state therefore starts from what the caller passed in.
        adapter = new ChooseConsAdapter(this, valuation, checkedConsIds, currentPage);
        adapter.setOnItemClickLitener(this);//bind the listener of the adapter
        adapter.setMode(currentMode);

        // Edit mode hides every selection control. The add icon opens UpdateConsInfoAct with
        // request code 1111 and no item, and it appears only for users who pass both permission
        // checks.
        if (currentMode == MODE_EDIT) {
            tvTitle.setText("耗材配置");
            rlButton.setVisibility(View.GONE);
            llAllSelect.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            if (showButton && isAdminOrAssetMgr) {
                ivAdd.setVisibility(View.VISIBLE);
                ivAdd.setOnClickListener((view -> {
                    UpdateConsInfoAct.openActivity(this, 1111, null);
                }));
            }
            ivFilter.setVisibility(View.VISIBLE);
            ivFilter.setOnClickListener(this::showCommonFilterWindow);
            prompt = new CenterButtonsPrompt(this);
        } else if (currentMode == MODE_SELECT) {
            // In select mode, authorised users get a right-hand link that opens this same screen
            // in edit mode. When that screen closes, onActivityResult reloads this list.
            if(showButton && isAdminOrAssetMgr){
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener((view -> {
                    openAct4Edit(this, 0);
                }));
            }
            ivAdd.setVisibility(View.GONE);
            ivFilter.setVisibility(View.VISIBLE);
            ivFilter.setOnClickListener(this::showCommonFilterWindow);
            // A single 10000-row page is requested, so the select-all and checked counts cover
            // every item rather than one page.
            row = 10000;//查询所有的数据

            tvTitle.setText("选择耗材");
            String text = "选择耗材";
            // If the adapter already reports checked items right after construction, the title
            // shows their count, for example 选择耗材(3); otherwise it is plain 选择耗材.
            if(adapter.getCheckedCount() != 0){
                text = String.format("选择耗材(%d)", adapter.getCheckedCount());
            }
            tvTitle.setText(text);
            // In single-choice mode the confirm bar and select-all row are hidden, because a tap
            // returns straight away through saveData.
            rlButton.setVisibility(multiple?View.VISIBLE:View.GONE);
            llAllSelect.setVisibility(multiple?View.VISIBLE:View.GONE);

            // Both clicks are routed to onClick, which tells them apart by view id.
            llAllSelect.setOnClickListener(this);
            btnWork.setOnClickListener(this);

        }
        prompt = new CenterButtonsPrompt(this);
        // Set last, after the adapter mode and listener are configured.
        recyclerView.setAdapter(adapter);

    }

    //初始化排序筛选
    private void initCommonFilterView() {
        // Inflates the filter layout once and caches the section views in fields.
        // showCommonFilterWindow toggles them on each open.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_filter, null);
        // Full height and wrap width. The true argument makes the popup focusable, and together
        // with the background drawable this lets a touch outside or Back dismiss it.
        commonFilterPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, true);

        commonFilterPopWindow.setTouchable(true);

        ColorDrawable dw = new ColorDrawable(0xb0808080);
        commonFilterPopWindow.setBackgroundDrawable(dw);
        commonFilterPopWindow.setAnimationStyle(R.style.pop_animation_right);
        // Restores the dimmed activity background whenever the popup closes, including when
        // showPopuSelector hides it to open the type chooser.
        commonFilterPopWindow.setOnDismissListener(() -> {
            //pop恢复透明度
            DialogUtils.backgroundAlpha(this,1.0f);
        });

        rlQuery = contentView.findViewById(R.id.rl_query);
        etQuery = contentView.findViewById(R.id.et_query);
        llSort = contentView.findViewById(R.id.ll_sort);
        llType = contentView.findViewById(R.id.ll_type);
        llProject = contentView.findViewById(R.id.ll_project);
        llServer = contentView.findViewById(R.id.ll_server);
        llUser = contentView.findViewById(R.id.ll_user);
        llRepo = contentView.findViewById(R.id.ll_repo);
        llConsUser = contentView.findViewById(R.id.ll_cons_user);
        tvConsUser = contentView.findViewById(R.id.tv_cons_user);
        tvConsUserValue = contentView.findViewById(R.id.tv_cons_user_value);
        llTime = contentView.findViewById(R.id.ll_time);
        llTime1 = contentView.findViewById(R.id.ll_time1);
        llMoney = contentView.findViewById(R.id.ll_money);

        // Only the type row, reset and confirm react to taps here. The other sections are hidden
        // before every show.
        llConsUser.setOnClickListener(this);
        contentView.findViewById(R.id.bt_reset).setOnClickListener(this);
        contentView.findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    //显示popupWindow 排序筛选
    public void showCommonFilterWindow(View anchor) {
        // Creates the popup the first time, and again after a reset has set it to null.
        if (commonFilterPopWindow == null) {
            initCommonFilterView();
        }
        // Every section is hidden first, so only sections re-enabled below are visible whatever
        // state the shared layout was left in.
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

        // Only when companyType equals "1" is the consumable-type row shown. The query field is
        // not among the rows hidden above.
        if ("1".equals(companyType)) {
            llConsUser.setVisibility(View.VISIBLE);
            tvConsUser.setText("耗材分类");
        }

        commonFilterPopWindow.showAtLocation(anchor, Gravity.END, 0, 0);
        // Dims the activity to half opacity while the popup is open. The dismiss listener sets it
        // back to 1.0.
        DialogUtils.backgroundAlpha(this,0.5f);//0.0-1.0
    }

    private void showPopuSelector(View parent, View content){

        // 300 dp is converted to pixels, so the chooser has the same physical width on every
        // screen density.
        int width = DensityUtils.dp2px(this, 300);
        int height = ViewGroup.LayoutParams.FILL_PARENT;
        chooseWindow = new PopupWindow(content, width, height, true);

        chooseWindow.setTouchable(true);

        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);

        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        // Closing the chooser by any means brings the filter popup back at the same anchor.
        chooseWindow.setOnDismissListener(() -> {
            commonFilterPopWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
        });

        // The filter popup is dismissed before dimming, because its dismiss listener resets alpha
        // to 1.0. Dimming afterwards keeps the background at 0.5 while the chooser shows.
        commonFilterPopWindow.dismiss();

        DialogUtils.backgroundAlpha(this,0.5f);//0.0-1.0

        chooseWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    private void initData(){

        // Builds the list request as a string map that is serialized to JSON. page and row become
        // strings, and typeId may be null before any type is chosen.
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("currentUserId", getCurrentUserId());
        paraMap.put("page", StringUtils.value(page));
        paraMap.put("rows", StringUtils.value(row));
        paraMap.put("typeId", consUserIds);
        // The search text is empty until the filter popup has been created, since etQuery is only
        // assigned in initCommonFilterView.
        paraMap.put("title", etQuery == null?"":etQuery.getText().toString());

        // Stock-in adds state "0". Stock-out adds the warehouse ids. Inventory adds the ids and
        // the valuation setting taken from the intent and module info. Any other page adds
        // nothing.
        switch (currentPage){
            case PAGE_INPUT://入库
                paraMap.put("state","0");
                break;
            case PAGE_OUTPUT://出库
                paraMap.put("houseId",StringUtils.value(checkedHouseIds));
                break;
            case PAGE_INVENTORY://盘点
                String inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
                String houseId = StringUtils.value(getIntent().getStringExtra("houseId"));
                String inventorySubId = StringUtils.value(getIntent().getStringExtra("inventorySubId"));

                paraMap.put("inventoryId", inventoryId);
                paraMap.put("houseId", houseId);
                paraMap.put("materialValuation", StringUtils.value(YunLongApplication.getModuleInfo().getMaterialValuation()));
                paraMap.put("inventorySubId", inventorySubId);

                break;
        }

        // The reply arrives in onSuccess or onException on this activity. onSuccess treats task
        // flag 3001 as the list reply.
        ServiceRequestManager.getManager().queryConsumeList(this, currentPage, JsonMapListUtil.mapToJson(paraMap), this);
    }

    @Override
    public void onSuccess(int taskFlg, String result) {

        // One listener handles the list load (3001), deletion (3003) and enable/disable (3004).
        // Deletion and toggling reload the list only on code 200.
        switch (taskFlg){
            case 3001://耗材列表
                // Both spinners are stopped, because the same reply serves a pull-to-refresh and a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                ConsumeListBean bean = new Gson().fromJson(result, ConsumeListBean.class);
                // Rows are appended, not replaced. onRefresh clears the adapter beforehand, so a
                // refresh starts from empty while a load-more adds the next page.
                adapter.addAll(bean.getRows());

                // Example: with row 10, a reply of 7 rows ends paging. In select mode, with row
                // 10000, any realistic reply ends it after the first page.
                if (CollectionUtil.getCount(bean.getRows()) < row) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }

                if(adapter.getData().size() != 0 && adapter.getData() != null) {
                    refreshLayout.resetNoMoreData();
                    stateLayout.showContentView();
                }else{
                    stateLayout.showEmptyView();
                }

                // Keeps the select-all icon and title count in step with the newly loaded rows. In
                // edit mode it returns at once.
                setCheckStatus();
                break;
            case 3003://删除耗材
                CommonStrBean deleteBean = new Gson().fromJson(result, CommonStrBean.class);

                // Only code 200 counts as success and triggers a reload; the failure branch reads
                // the message from deleteBean too.
                if (deleteBean != null && deleteBean.getMessage().getCode() == 200) {
                    showCenterInfoMsg("删除成功");
                    refreshLayout.autoRefresh();
                } else {
                    showCenterInfoMsg(String.format("删除失败%s", deleteBean.getMessage().getMessage()));
                }
                break;
            case 3004://启用/禁用耗材

                CommonStrBean toggleBean = new Gson().fromJson(result, CommonStrBean.class);

                // Same handling as deletion: on success a short message is shown and the list is
                // refreshed so the item's new state is displayed.
                if (toggleBean != null && toggleBean.getMessage().getCode() == 200) {
                    showCenterInfoMsg("成功");
                    refreshLayout.autoRefresh();
                } else {
                    showCenterInfoMsg(String.format("失败%s", toggleBean.getMessage().getMessage()));
                }

                break;
        }

    }

    @Override
    public void onException(int taskFlg, String errorMsg) {
        // Only failures of the list load are handled. Other task flags, such as a failed delete,
        // show nothing.
        switch (taskFlg) {
            // Task flags 1 and 3001 clear the spinners and show the error view.
            case 1:
            case 3001:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Requests the next page with the current filters. The reply is appended in onSuccess.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resets to page 1 and empties the adapter before fetching. Load-more is re-enabled
        // because a previous short page may have disabled it.
        page = 1;
        adapter.clean();
        refreshLayout.setEnableLoadmore(true);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any return, whatever the request or result code. This covers both the item
        // editor (1111) and the nested edit screen (0).
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is fetched by adapter position. The name is captured for the confirmation
        // dialogs built later.
        ConsumeItem item = adapter.getItem(position);
        String consName = StringUtils.value(item.getMaterialName());

        if(currentMode == MODE_SELECT){
            if(multiple){
                // In multi-choice mode the tap toggles the check through the adapter and refreshes
                // the counters. The caller gets the result only when btn_work is pressed.
                adapter.check(position);
                setCheckStatus();
            }else{
                // In single-choice mode the tapped item is checked and the checked list is
                // returned at once, which closes the screen.
                adapter.check(position);
                setCheckStatus();
                saveData();
            }
        }else{

            // Edit mode offers a menu only to users who pass both checks; otherwise a tap does
            // nothing.
            if (showButton && isAdminOrAssetMgr) {
                ArrayList<String> nodes = new ArrayList<>();
                nodes.add("编辑");
                nodes.add("删除");

                // The third menu entry depends on the state: a state of "1" offers 启用, and any
                // other value, including empty, offers 禁用.
                boolean isStart = "1".equals(StringUtils.value(item.getState()));

                if (isStart) {
                    nodes.add("启用");
                } else {
                    nodes.add("禁用");
                }

                // The menu is titled with the item name. The entries are converted from the list
                // into the array form the prompt expects.
                prompt.initItems(StringUtils.value(item.getMaterialName()),
                        CollectionUtil.<String>list2arry(nodes));

                if (prompt != null) {
                    // The listener captures this item and isStart, so the chosen action applies to
                    // the row that was tapped.
                    prompt.setListener((str) -> {
                        prompt.dismiss();

                        switch (str) {
                            case "编辑":

                                UpdateConsInfoAct.openActivity(this, 1111, item);

                                break;
                            case "删除":
                                // Deletion runs only after confirmation. Its reply returns to
                                // onSuccess under flag 3003.
                                new AlertDialog.Builder(this).setTitle("删除耗材")
                                        .setMessage("确定要删除“" + consName + "”吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            ServiceRequestManager.getManager().deleteConsume(this
                                                    , StringUtils.value(item.getMaterialId()), this);
                                        })
                                        .show();
                                break;
                            case "启用":
                            case "禁用":
                                // Both labels send the same validConsume request. The server
                                // decides the new state, and the reply comes back as flag 3004.
                                new AlertDialog.Builder(this)
                                        .setTitle((isStart ? "启用" : "禁用") + consName)
                                        .setMessage("确定要" + (isStart ? "启用" : "禁用")
                                                + "“" + consName + "”吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            ServiceRequestManager.getManager().validConsume(this, StringUtils.value(item.getMaterialId()), this);
                                        })
                                        .show();
                                break;
                        }
                    });
                }

                // The menu is centered over the whole window via the decor view.
                prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    private void saveData(){

        // Returns only the items the adapter reports as checked, which may be an empty list when
        // select-all was cleared.
        List<ConsumeItem> backList = adapter.getCheckedData();

        Intent intent = new Intent();
        // The cast requires the list returned by the adapter to implement Serializable at runtime;
        // otherwise putExtra throws ClassCastException.
        intent.putExtra("cons", (Serializable) backList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Shared click handler for the toolbar controls, the filter popup buttons and the type
        // chooser's back arrow. The cases are told apart by view id.
        switch (v.getId()) {

            case R.id.ivv_back:
            case R.id.rl_back:
                // Closing the chooser also fires its dismiss listener, which shows the filter
                // popup as well.
                chooseWindow.dismiss();
                commonFilterPopWindow.showAtLocation(ivFilter, Gravity.END, 0, 0);
                break;
            case R.id.ll_cons_user://耗材分类
                consTypeChoose();
                break;
            case R.id.bt_reset:
                commonFilterPopWindow.dismiss();
                // Setting the popup to null forces a rebuild on the next open. The query text,
                // type ids, label and tree selections are cleared before the list reloads with no
                // filters.
                commonFilterPopWindow = null;
                etQuery.setText("");
                consUserIds = "";
                tvConsUserValue.setText("");
                checkMap = null;
                refreshLayout.autoRefresh();
                break;
            case R.id.bt_confirm:
                // Keeps the current query and type choice and reloads from page 1 with them.
                commonFilterPopWindow.dismiss();
                refreshLayout.autoRefresh();
                break;
            case R.id.btn_work:
                saveData();
                break;
            case R.id.ll_all_select:
                // The adapter decides whether this checks or clears everything. setCheckStatus
                // then reflects the result.
                adapter.checkAll();
                setCheckStatus();
                break;
            default:
                break;
        }
    }

    private void setCheckStatus(){

        // Only select mode has the select-all row and the counting title, so edit mode skips the
        // update.
        if(currentMode == MODE_EDIT){
            return;
        }

        // All-checked needs a non-empty list. Five of five checked gives the blue icon and 全不选. An
        // empty list gives the grey icon and 全选, even though 0 equals 0.
        ivSelect.setImageResource((adapter.getCheckedCount() == adapter.getItemCount()
                && adapter.getItemCount() > 0)?
                R.mipmap.ic_check_blue_circle:R.mipmap.ic_check_gray_circle);

        tvSelect.setText((adapter.getCheckedCount() == adapter.getItemCount()
                && adapter.getItemCount() > 0)?
                "全不选":"全选");

        tvTitle.setText(String.format("选择耗材(%d)", adapter.getCheckedCount()));
    }

    //选择耗材类型
    private void consTypeChoose(){

        // Fetches the full type tree (empty title) each time the type row is tapped and builds a
        // fresh chooser from it. Previously picked types are restored from checkMap.
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("title","");
        paraMap.put("currentUserId",getCurrentUserId());

        ServiceRequestManager.getManager().queryConsumeTypeList(this, JsonMapListUtil.mapToJson(paraMap), new HttpTaskListener() {
            @Override
            public void onSuccess(int taskFlg, String result) {

                AssetFloderBean bean = new Gson().fromJson(result, AssetFloderBean.class);

                // The chooser opens only for code 200 with rows present. Otherwise the tap has no
                // visible effect.
                if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {

                    View contentView = LayoutInflater.from(ChooseConsAct.this)
                            .inflate(R.layout.pop_asset_floder, null);
                    contentView.findViewById(R.id.ivv_back).setOnClickListener(ChooseConsAct.this);
                    // Saving converts checkMap into two strings: element 0 becomes the typeId
                    // filter and element 1 the label. An empty or missing selection shows 全部 and
                    // clears the filter.
                    contentView.findViewById(R.id.tvv_save).setOnClickListener((view) -> {
                        //保存
                        if(checkMap != null && !checkMap.isEmpty()){
                            consUserIds = JsonMapListUtil.map2Array(checkMap)[0];
                            tvConsUserValue.setText(StringUtils.valueWithEnd(JsonMapListUtil.map2Array(checkMap)[1]));
                        }else{
                            tvConsUserValue.setText("全部");
                            consUserIds = "";
                        }
                        chooseWindow.dismiss();
                        commonFilterPopWindow.showAtLocation(ivFilter, Gravity.END, 0, 0);
                    });

                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    container = contentView.findViewById(R.id.container);
                    // A new root per fetch keeps repeated opens from stacking copies of the tree.
                    root = TreeNode.root();

                    container.removeAllViews();

                    tvTitle.setText("选择耗材类型");

                    // checkMap is created on the first selection and stays alive across chooser
                    // openings until reset. Ticking adds id to name, unticking removes the id.
                    factory.setNodeSelectedListener((node, isSelected) -> {
                        if (checkMap == null) {
                            checkMap = new IdentityHashMap<>();
                        }
                        if (isSelected) {
                            checkMap.put(idKey(node.getAssetId()), node.getAssetName());
                        } else {
                            checkMap.remove(idKey(node.getAssetId()));
                        }
                    });

                    List<TreeNode> list = bean.getRows();

                    // Top-level rows are copied as level-0 nodes with their flags and icon. Their
                    // children are copied recursively starting at level 1.
                    for (int i = 0; i < CollectionUtil.getCount(list); i++) {
                        TreeNode rest = list.get(i);

                        String name = rest.getAssetName();
                        String pid = rest.getAssetId();

                        TreeNode parentTmp = new TreeNode(name, pid);

                        parentTmp.setLevel(0);
                        parentTmp.setAddEnable(rest.isAddEnable());
                        parentTmp.setEditEnable(rest.isEditEnable());
                        parentTmp.setDelEnable(rest.isDelEnable());
                        parentTmp.setCanon(rest.isCanon());
                        parentTmp.setIsLeaf(rest.getIsLeaf());
                        parentTmp.setIcon(rest.getIcon());
                        buildTree(rest.getChildren(), parentTmp, 1);
                        root.addChild(parentTmp);
                    }

                    // The view is built after all nodes are attached, fully expanded and stretched
                    // to fill the container (-1 means match parent).
                    treeView = new TreeView(root, ChooseConsAct.this, factory);
                    treeView.setCheckOnlySelf(true);
                    View view = treeView.getView();
                    treeView.setItemAnimator(new FadeInDownAnimator());
                    treeView.expandAll();
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

                    container.addView(view);

                    // The filter popup is the anchor, and showPopuSelector hides it while the
                    // chooser is open.
                    showPopuSelector(ivFilter, contentView);
                }
            }

            @Override
            public void onException(int taskFlg, String errorMsg) {

            }
        });
    }

    private void buildTree(List<TreeNode> list, TreeNode parent, int level) {

        // Copies each server node into a new TreeNode under parent, depth-first. For example, a
        // grandchild of a top-level row gets level 2.
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            TreeNode rest = list.get(i);

            TreeNode tmp = new TreeNode(rest.getAssetName(), rest.getAssetId());

            // Selections survive reopening the chooser: any child whose id is still a key in
            // checkMap starts ticked.
            if(checkMap != null){
                if(checkMap.containsKey(idKey(tmp.getAssetId()))){
                    tmp.setSelected(true);
                }
            }

            tmp.setLevel(level);
            tmp.setAddEnable(rest.isAddEnable());
            tmp.setEditEnable(rest.isEditEnable());
            tmp.setDelEnable(rest.isDelEnable());
            tmp.setCanon(rest.isCanon());
            tmp.setIsLeaf(rest.getIsLeaf());
            tmp.setIcon(rest.getIcon());
            // Children are built before the node is attached, so each subtree is complete when it
            // joins its parent.
            buildTree(rest.getChildren(), tmp, 1 + level);
            parent.addChild(tmp);
        }
    }

    private static String idKey(String id) {
        // A null id stays null. Other ids map to the canonical instance of that text, so equal ids
        // share one identity and match in checkMap.
        return id == null ? null : id.intern();
    }
}
