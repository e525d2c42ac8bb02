/*
 * Shows the detail of one inventory document. It loads the document header by inventoryId, fills
 * the name, code, count and person fields, and on the first load builds three tabs, each backed by
 * a list fragment in a pager. A side filter panel lets the user pick asset types, company,
 * department, area, place, user and a date range. Each pick sends a request, and onSuccess
 * dispatches on the reply's flag to open a chooser popup over the panel. Reset and confirm pack
 * the chosen ids into a MoncheckEvent posted on EventBus. The header reloads on every resume and
 * on each MoncheckDetailChange, and later loads update the tab counts in place rather than
 * rebuilding the tabs.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.BelongAreaAdapter;
import com.renroria.yunlong.adapter.BelongCompanyAdapter;
import com.renroria.yunlong.adapter.BelongDepartmentAdapter;
import com.renroria.yunlong.adapter.BelongPlaceAdapter;
import com.renroria.yunlong.adapter.FragmentClickAdapter;
import com.renroria.yunlong.adapter.NodeViewFactory;
import com.renroria.yunlong.adapter.ParticipatePersonAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetFloderBean;
import com.renroria.yunlong.bean.BelongAreaBean;
import com.renroria.yunlong.bean.BelongCompnyBean;
import com.renroria.yunlong.bean.BelongPlaceBean;
import com.renroria.yunlong.bean.DepartBean;
import com.renroria.yunlong.bean.MoncheckDetaiBean;
import com.renroria.yunlong.bean.ParticipatePersonBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.event.MoncheckEvent;
import com.renroria.yunlong.fragment.MoncheckListFragment;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener for the top bar, tabs, filter panel and chooser popups,
 * and also its own time-picker and prompt-button listener, so each callback dispatches on the view
 * id or the button text. Every network call here passes this as its callback, so all replies
 * arrive in onSuccess keyed by flag.
 */
public class MoncheckDetailActivity extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener, PromptButtonListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.moncheck_no_title)
    TextView moncheckNoTitle;
    @BindView(R.id.moncheck_name_value)
    TextView moncheckNameValue;
    @BindView(R.id.moncheck_no_value)
    TextView moncheckNoValue;
    @BindView(R.id.moncheck_count_value)
    TextView moncheckCountValue;
    @BindView(R.id.moncheck_person_value)
    TextView moncheckPersonValue;
    @BindView(R.id.ll_tab)
    LinearLayoutCompat llTab;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;

    /**
     * Becomes true the first time MoncheckDetailChange arrives and is never set back. Together
     * with the tab-count check it stops onSuccess from building the tabs and fragments again.
     */
    private boolean refresh;
    /**
     * Launch mode taken from the intent; the value "detail" hides the bottom action card whatever
     * the status or permission.
     */
    private String type;
    private String inventoryId;
    /**
     * Status of the document from the last successful detail load, passed on to the search screen.
     * It is null before the first load.
     */
    private String moncheckStatus;
    private String confirmState;
    private String createUserId;

    /**
     * Label of the selected tab ("待盘", "已盘" or "盘盈"), matched in onSuccess to re-select that tab
     * after a reload. Any other value, null included, selects the first tab.
     */
    private String current;
    /**
     * The last filter posted on EventBus by reset or confirm. It is null before either has run and
     * is what getFilterEvent returns.
     */
    private MoncheckEvent fileterEvent;

    /**
     * Filter side panel, inflated on first open and reused so the value views cached in the fields
     * below keep the chosen labels. Reset sets it to null, so the next open inflates a fresh
     * panel.
     */
    private PopupWindow filterPopWindow;
    private TextView mTvTypeValue;
    private TextView mTvBelongCompanyValue;
    private TextView mTvBelongDepartmentValue;
    private TextView mTvBelongAreaValue;
    private TextView mTvBelongPlaceValue;
    private TextView mTvBelongPersonValue;
    private TextView mTvTimeStart;
    private TextView mTvTimeEnd;

    /**
     * Date picker created on first use and shared by both date fields. The view passed to show()
     * comes back in onTimeSelect and tells it which field to fill.
     */
    private TimePickerView pvTime;

    /**
     * Dates sent in the filter event; each is "" while its field still shows the placeholder text.
     */
    private String startDate;
    private String endDate;
    /**
     * Chooser popup for one filter dimension. showPopuSelector replaces it with a new window each
     * time it runs.
     */
    private PopupWindow chooseWindow;
    private BelongCompanyAdapter belongCompanyAdapter;
    /**
     * serverName and serverId, and the other name/id pairs below, hold the value saved in each
     * chooser. An empty or null value shows as "全部", and only the ids go into the filter event.
     */
    private String serverName;
    private String serverId;

    /**
     * Asset type nodes selected in the tree at the last save; null after reset. Confirm joins
     * their ids into the event's typeId.
     */
    private List<TreeNode> assetNodeList;
    private BelongAreaAdapter belongAreaAdapter;
    private String areaName;
    private String areaCodes;
    private BelongPlaceAdapter belongPlaceAdapter;
    private String locationName;
    private String locationId;
    private ParticipatePersonAdapter userPersonAdapter;
    private String usePersonName;
    private String usePersonId;
    private String departmentName;
    private String departmentId;
    private BelongDepartmentAdapter belongDepartmentAdapter;
    /**
     * Three bottom-alert buttons, allocated once and refilled on every click. Their text is the
     * key that onClick(PromptButton) switches on.
     */
    private PromptButton[] buttons;
    private PromptDialog promptDialog;
    /**
     * Whether the action buttons are allowed. It is set only while handling a detail reply for a
     * document with status "0", and it is passed to every list fragment and to the search screen.
     */
    private boolean showButton = false;

    /**
     * Static launcher; both extras go through StringUtils.value before they are stored.
     */
    public static void openActivity(Context context, String inventoryId, String type) {
        Intent intent = new Intent(context, MoncheckDetailActivity.class);
        intent.putExtra("type", StringUtils.value(type));
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the Application; without it startActivity throws.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moncheck_detail);
        // Fields annotated with BindView stay null until bind runs, so it must come before
        // initView and anything that touches those views.
        ButterKnife.bind(this);
        // Registering lets onRefresh receive MoncheckDetailChange; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        type = StringUtils.value(getIntent().getStringExtra("type"));
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
        // initView sends the first detail request, and onResume sends another right after, so two
        // replies normally arrive at start-up.
        initView();
    }

    /**
     * The top bar's right icons are given new roles: ivEdit becomes the search button and ivCont
     * the filter button, and both are routed to onClick.
     */
    private void initView() {
        tvTitle.setText("盘点单详情");
        ivEdit.setImageResource(R.mipmap.ic_white_search);
        ivEdit.setOnClickListener(this);
        ivCont.setImageResource(R.mipmap.ic_home_white_filter);
        ivCont.setPadding(0, 0, 0, 0);
        ivCont.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        initData();
    }

    /**
     * The request does not block; the reply comes back later through the onSuccess callback,
     * because this activity is passed as the listener.
     */
    private void initData() {
        HashMap map = new HashMap<>();
        map.put("inventoryId", StringUtils.value(inventoryId));
        ServiceRequestManager.getManager().queryMoncheckDetail(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Opens the filter panel from the screen's end edge and dims the activity to half alpha; the
     * panel's dismiss listener restores full alpha.
     */
    private void showFilterWindow(View parent) {
        if (filterPopWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.popu_moncheck_filter, null);
            filterPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            filterPopWindow.setTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0xb0808080);
            filterPopWindow.setBackgroundDrawable(colorDrawable);
            filterPopWindow.setAnimationStyle(R.style.pop_animation_right);
            filterPopWindow.setOnDismissListener(() -> DialogUtils.backgroundAlpha(MoncheckDetailActivity.this, 1f));
            // Listeners and cached field references are wired only when the panel is first
            // inflated, because the same panel instance is reused afterwards.
            initPopWindow(inflate);
        }
        filterPopWindow.showAtLocation(parent, Gravity.END, 0, 0);
        DialogUtils.backgroundAlpha(MoncheckDetailActivity.this, 0.5f);
    }

    /**
     * Caches the panel's value views in fields so the chooser save handlers can write their
     * labels. Every clickable item, reset and confirm included, is sent to onClick.
     */
    private void initPopWindow(View inflate) {
        mTvTypeValue = inflate.findViewById(R.id.tv_type_value);
        mTvBelongCompanyValue = inflate.findViewById(R.id.tv_belong_company_value);
        mTvBelongDepartmentValue = inflate.findViewById(R.id.tv_belong_department_value);
        mTvBelongAreaValue = inflate.findViewById(R.id.tv_belong_area_value);
        mTvBelongPlaceValue = inflate.findViewById(R.id.tv_belong_place_value);
        mTvBelongPersonValue = inflate.findViewById(R.id.tv_belong_person_value);
        mTvTimeStart = inflate.findViewById(R.id.tv_time_start);
        mTvTimeEnd = inflate.findViewById(R.id.tv_time_end);

        mTvTypeValue.setOnClickListener(this);
        mTvBelongCompanyValue.setOnClickListener(this);
        mTvBelongDepartmentValue.setOnClickListener(this);
        mTvBelongAreaValue.setOnClickListener(this);
        mTvBelongPlaceValue.setOnClickListener(this);
        mTvBelongPersonValue.setOnClickListener(this);
        mTvTimeStart.setOnClickListener(this);
        mTvTimeEnd.setOnClickListener(this);
        inflate.findViewById(R.id.bt_reset).setOnClickListener(this);
        inflate.findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    /**
     * Each flag branch parses the reply with Gson into its own bean and acts only when the message
     * code is 200 and rows is non-null. Otherwise nothing happens beyond what super.onSuccess
     * does. Chooser branches inflate a popup, fill a list or a tree, and wire a save handler that
     * stores the name and id and writes the label. They then open the popup with showPopuSelector.
     */
    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        switch (flag) {
            case 595:
                AssetFloderBean assetFloderBean = new Gson().fromJson(result, AssetFloderBean.class);
                if (assetFloderBean.getMessage().getCode() == 200 && assetFloderBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_asset_floder, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RelativeLayout container = inflate.findViewById(R.id.container);
                    tv_title.setText("选择资产类型");
                    //构建树结构，先建立一个根节点
                    TreeNode root = TreeNode.root();
                    // Top-level rows are copied into new nodes at level 0, and buildTree adds
                    // their children from level 1. Only the asset name and id are carried over.
                    for (int i = 0; i < CollectionUtil.getCount(assetFloderBean.getRows()); i++) {
                        TreeNode treeNode = assetFloderBean.getRows().get(i);
                        TreeNode dummy = new TreeNode(treeNode.getAssetName(), treeNode.getAssetId());
                        dummy.setLevel(0);
                        buildTree(treeNode.getChildren(), dummy, 1);
                        root.addChild(dummy);
                    }
                    // The tree view is built over the copied root, so selections live on the
                    // copies and getSelectedNodes returns those.
                    TreeView treeView = new TreeView(root, MoncheckDetailActivity.this, new NodeViewFactory());
                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // The selection is read only on save, so closing with the back arrow keeps
                        // the earlier assetNodeList. The label joins names with commas: nodes
                        // "Desk" and "Chair" give "Desk,Chair", and an empty selection shows "全部".
                        assetNodeList = treeView.getSelectedNodes();
                        if (CollectionUtil.getCount(assetNodeList) > 0) {
                            mTvTypeValue.setText(StringUtils.value(getAssetList2String(assetNodeList, 1)));
                        } else {
                            mTvTypeValue.setText("全部");
                        }
                        // Dismissing the chooser fires its dismiss listener, which reopens the
                        // filter panel.
                        chooseWindow.dismiss();
                    });
                    View view = treeView.getView();
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    container.addView(view);
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 594:
                BelongCompnyBean belongCompnyBean = new Gson().fromJson(result, BelongCompnyBean.class);
                if (belongCompnyBean.getMessage().getCode() == 200 && belongCompnyBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_belong_company, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView rec_company = inflate.findViewById(R.id.rec_company);
                    tv_title.setText("选择所属企业");
                    belongCompanyAdapter = new BelongCompanyAdapter(MoncheckDetailActivity.this);
                    // A row click only toggles the adapter's check state; nothing is stored until
                    // save.
                    belongCompanyAdapter.setListener((view, position) -> belongCompanyAdapter.setCheckCompany(position));
                    rec_company.setLayoutManager(new LinearLayoutManager(MoncheckDetailActivity.this));
                    rec_company.setAdapter(belongCompanyAdapter);
                    if (CollectionUtil.getCount(belongCompnyBean.getRows()) > 0) {
                        belongCompanyAdapter.setData(belongCompnyBean.getRows());
                    } else {
                        showCenterInfoMsg("未查询到所属企业");
                    }
                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // Elements 0 and 1 of map2Array's result are used as the display name and
                        // the id. An empty or missing map clears both to "".
                        HashMap<String, String> checkedServer = getCheckedServer();
                        if (getCheckedServer() != null && getCheckedServer().size() > 0) {
                            serverName = JsonMapListUtil.map2Array(checkedServer)[0];
                            serverId = JsonMapListUtil.map2Array(checkedServer)[1];
                        } else {
                            serverName = "";
                            serverId = "";
                        }

                        // The label shows the name only when both name and id are non-empty;
                        // otherwise it shows "全部".
                        if (StringUtils.value(serverName).length() > 0 && StringUtils.value(serverId).length() > 0) {
                            mTvBelongCompanyValue.setText(StringUtils.value(serverName));
                        } else {
                            mTvBelongCompanyValue.setText("全部");
                        }
                        chooseWindow.dismiss();
                    });
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 49994:
                DepartBean departBean = new Gson().fromJson(result, DepartBean.class);
                if (departBean.getMessage().getCode() == 200 && departBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_belong_depart, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView rec_depart = inflate.findViewById(R.id.rec_belong_depart);
                    tv_title.setText("选择所属部门");
                    belongDepartmentAdapter = new BelongDepartmentAdapter(MoncheckDetailActivity.this);
                    belongDepartmentAdapter.setListener((view, position) -> belongDepartmentAdapter.setCheckDepartment(position));
                    rec_depart.setLayoutManager(new LinearLayoutManager(MoncheckDetailActivity.this));
                    rec_depart.setAdapter(belongDepartmentAdapter);
                    if (CollectionUtil.getCount(departBean.getRows()) > 0) {
                        // Departments arrive as a tree and are flattened with depth indexes before
                        // they reach the adapter. Ids saved earlier in departmentId are then
                        // pre-checked.
                        setDepartmentData(departBean.getRows());
                        belongDepartmentAdapter.setCheckList(getDefaultDepartmentChecked());
                    } else {
                        showCenterInfoMsg("未查询到相关所属部门");
                    }

                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // getDepartment uses an IdentityHashMap, so departments whose name strings
                        // are distinct objects are all kept even when their text is equal.
                        IdentityHashMap<String, String> department = getDepartment();
                        if (getDepartment() != null && getDepartment().size() > 0) {
                            departmentName = JsonMapListUtil.map2Array(department)[0];
                            departmentId = JsonMapListUtil.map2Array(department)[1];
                        } else {
                            departmentName = "";
                            departmentId = "";
                        }

                        if (StringUtils.value(departmentName).length() > 0 && StringUtils.value(departmentId).length() > 0) {
                            mTvBelongDepartmentValue.setText(StringUtils.value(departmentName));
                        } else {
                            mTvBelongDepartmentValue.setText("全部");
                        }
                        chooseWindow.dismiss();
                    });
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 5982:
                ParticipatePersonBean participatePersonBean = new Gson().fromJson(result, ParticipatePersonBean.class);
                if (participatePersonBean.getMessage().getCode() == 200 && participatePersonBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_use_person, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView rec_user = inflate.findViewById(R.id.rec_use_person);
                    tv_title.setText("选择使用人");
                    userPersonAdapter = new ParticipatePersonAdapter(MoncheckDetailActivity.this, true);
                    userPersonAdapter.setListener((view, position) -> userPersonAdapter.setCheckUser(position));
                    rec_user.setLayoutManager(new LinearLayoutManager(MoncheckDetailActivity.this));
                    rec_user.setAdapter(userPersonAdapter);
                    if (CollectionUtil.getCount(participatePersonBean.getRows()) > 0) {
                        userPersonAdapter.setData(participatePersonBean.getRows());
                    } else {
                        showCenterInfoMsg("未查询到相关使用人");
                    }

                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // The map is a HashMap keyed by name, so of two checked people with the
                        // same name only the later id is kept.
                        HashMap<String, String> checkedUser = getCheckPerson();
                        if (getCheckPerson() != null && getCheckPerson().size() > 0) {
                            usePersonName = JsonMapListUtil.map2Array(checkedUser)[0];
                            usePersonId = JsonMapListUtil.map2Array(checkedUser)[1];
                        } else {
                            usePersonName = "";
                            usePersonId = "";
                        }

                        if (StringUtils.value(usePersonName).length() > 0 && StringUtils.value(usePersonId).length() > 0) {
                            mTvBelongPersonValue.setText(StringUtils.value(usePersonName));
                        } else {
                            mTvBelongPersonValue.setText("全部");
                        }
                        chooseWindow.dismiss();
                    });
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 593:
                BelongAreaBean belongAreaBean = new Gson().fromJson(result, BelongAreaBean.class);
                if (belongAreaBean.getMessage().getCode() == 200 && belongAreaBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_belong_area, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView rec_area = inflate.findViewById(R.id.rec_area);
                    tv_title.setText("选择所属区域");
                    belongAreaAdapter = new BelongAreaAdapter(MoncheckDetailActivity.this);
                    belongAreaAdapter.setListener((view, position) -> belongAreaAdapter.setCheckCompany(position));
                    rec_area.setLayoutManager(new LinearLayoutManager(MoncheckDetailActivity.this));
                    rec_area.setAdapter(belongAreaAdapter);
                    if (CollectionUtil.getCount(belongAreaBean.getRows()) > 0) {
                        belongAreaAdapter.setData(belongAreaBean.getRows());
                    } else {
                        showCenterInfoMsg("未查询到所属区域");
                    }

                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // Saving an area also clears the place choice, because places are queried
                        // by areaCodes and the old place may not fit the new area.
                        HashMap<String, String> checkedServer = getCheckedArea();
                        if (getCheckedArea() != null && getCheckedArea().size() > 0) {
                            areaName = JsonMapListUtil.map2Array(checkedServer)[0];
                            areaCodes = JsonMapListUtil.map2Array(checkedServer)[1];
                        } else {
                            areaName = "";
                            areaCodes = "";
                        }

                        if (StringUtils.value(areaName).length() > 0 && StringUtils.value(areaCodes).length() > 0) {
                            mTvBelongAreaValue.setText(StringUtils.value(areaName));
                        } else {
                            mTvBelongAreaValue.setText("全部");
                        }
                        // The place fields are cleared just before the check, so the place label
                        // here always resets to "全部".
                        locationName = "";
                        locationId = "";
                        if (StringUtils.value(locationName).length() > 0 && StringUtils.value(locationId).length() > 0) {
                            mTvBelongPlaceValue.setText(StringUtils.value(locationName));
                        } else {
                            mTvBelongPlaceValue.setText("全部");
                        }

                        chooseWindow.dismiss();
                    });
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 592:
                BelongPlaceBean belongPlaceBean = new Gson().fromJson(result, BelongPlaceBean.class);
                if (belongPlaceBean.getMessage().getCode() == 200 && belongPlaceBean.getRows() != null) {
                    View inflate = LayoutInflater.from(MoncheckDetailActivity.this).inflate(R.layout.pop_belong_place, null);
                    inflate.findViewById(R.id.ivv_back).setOnClickListener(MoncheckDetailActivity.this);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView rec_place = inflate.findViewById(R.id.rec_place);
                    tv_title.setText("选择所属地点");
                    belongPlaceAdapter = new BelongPlaceAdapter(MoncheckDetailActivity.this);
                    belongPlaceAdapter.setListener((view, position) -> belongPlaceAdapter.setCheckCompany(position));
                    rec_place.setLayoutManager(new LinearLayoutManager(MoncheckDetailActivity.this));
                    rec_place.setAdapter(belongPlaceAdapter);
                    if (CollectionUtil.getCount(belongPlaceBean.getRows()) > 0) {
                        belongPlaceAdapter.setData(belongPlaceBean.getRows());
                    } else {
                        showCenterInfoMsg("未查询到所属地点");
                    }

                    inflate.findViewById(R.id.tvv_save).setOnClickListener(v -> {
                        // This branch only follows a place request, which onClick sends only after
                        // an area with both a name and a code has been saved.
                        HashMap<String, String> checkedServer = getCheckedPlace();
                        if (getCheckedPlace() != null && getCheckedPlace().size() > 0) {
                            locationName = JsonMapListUtil.map2Array(checkedServer)[0];
                            locationId = JsonMapListUtil.map2Array(checkedServer)[1];
                        } else {
                            locationName = "";
                            locationId = "";
                        }

                        if (StringUtils.value(locationName).length() > 0 && StringUtils.value(locationId).length() > 0) {
                            mTvBelongPlaceValue.setText(StringUtils.value(locationName));
                        } else {
                            mTvBelongPlaceValue.setText("全部");
                        }

                        chooseWindow.dismiss();
                    });
                    showPopuSelector(ivEdit, inflate);
                }
                break;
            case 597:
                MoncheckDetaiBean moncheckDetaiBean = new Gson().fromJson(result, MoncheckDetaiBean.class);
                if (moncheckDetaiBean.getMessage().getCode() == 200 && moncheckDetaiBean.getRows() != null) {
                    // Status and confirm state are read only once the code and rows check has passed.
                    moncheckStatus = moncheckDetaiBean.getRows().getStatus();
                    confirmState = moncheckDetaiBean.getRows().getConfirmState();
                    MoncheckDetaiBean.RowsBean rows = moncheckDetaiBean.getRows();
                    // An empty creator id falls back to getCurrentUserId. The resulting value goes
                    // to the fragments, the search screen and the add screen.
                    createUserId = StringUtils.isEmpty(rows.getCreateUserId()) ? getCurrentUserId() : rows.getCreateUserId();
                    // Card visibility: the card is hidden for "detail" launches and for any status
                    // other than "0"; otherwise it is shown only when showButton is true. Company
                    // type "1" asks ModuleUtil.showButton about "B", type "2" needs isAssetExpire
                    // to be false, and any other type keeps the previous showButton value.
                    if ("detail".equals(type)) {
                        card.setVisibility(View.GONE);
                    } else {
                        //判断当前单据的状态，如果该单据是“已完成的，不能能进行操作的”
                        if (!"0".equals(rows.getStatus())) {
                            card.setVisibility(View.GONE);
                        } else {
                            //显示底部按钮
                            //如果没权限，就隐藏
                            if ("1".equals(companyType)) {
                                //企业页面获取
                                showButton = ModuleUtil.showButton("B", false);
                            } else if ("2".equals(companyType)) {
                                //集团
                                showButton = !ModuleUtil.isAssetExpire();
                            }

                            if (showButton) {
                                card.setVisibility(View.VISIBLE);
                            } else {
                                card.setVisibility(View.GONE);
                            }
                        }
                    }
                    moncheckNameValue.setText(rows.getInventoryName());
                    moncheckNoValue.setText(StringUtils.value(rows.getInventoryCode()));
                    moncheckCountValue.setText(StringUtils.value(rows.getCount()));
                    moncheckPersonValue.setText(StringUtils.value(rows.getEmployeeName()));

                    // Tabs and fragments are built only when no refresh event has arrived and the
                    // tab bar is still empty; later loads only update the counts. Because onCreate
                    // and onResume both load, the child-count check stops the second start-up
                    // reply from adding three more tabs.
                    if (!refresh && llTab.getChildCount() <= 0) {
                        addTab("待盘", StringUtils.value(rows.getPendingCount()));
                        addTab("已盘", StringUtils.value(rows.getDisksCount()));
                        addTab("盘盈", StringUtils.value(rows.getProfitCount()));
                        // Clicking the first tab from code marks it selected. It also posts
                        // MoncheckDetailChange, which sets refresh and starts another load through
                        // onRefresh.
                        llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();

                        // Fragment order must match tab order, because setCheckStatus uses a tab's
                        // position in llTab as the pager item.
                        List<Fragment> fragments = new ArrayList<>();
                        fragments.add(new MoncheckListFragment(true, showButton, StringUtils.value(inventoryId), "待盘", moncheckDetaiBean.getRows().getStatus(),moncheckDetaiBean.getRows().getConfirmState(), createUserId));
                        fragments.add(new MoncheckListFragment(true, showButton, StringUtils.value(inventoryId), "已盘", moncheckDetaiBean.getRows().getStatus(),moncheckDetaiBean.getRows().getConfirmState(), createUserId));
                        fragments.add(new MoncheckListFragment(true, showButton, StringUtils.value(inventoryId), "盘盈", moncheckDetaiBean.getRows().getStatus(),moncheckDetaiBean.getRows().getConfirmState(), createUserId));
                        FragmentClickAdapter fragmentClickAdapter = new FragmentClickAdapter(getSupportFragmentManager(), fragments);
                        viewpager.setAdapter(fragmentClickAdapter);
                    } else {
                        // Counts are matched by label text, so these keys must equal the labels
                        // passed to addTab.
                        changeTabText("待盘", StringUtils.value(rows.getPendingCount()));
                        changeTabText("已盘", StringUtils.value(rows.getDisksCount()));
                        changeTabText("盘盈", StringUtils.value(rows.getProfitCount()));
                        // current may still be null here, for example when this runs from
                        // onResume before any tab click or refresh event, so it is read through
                        // StringUtils.value and that case falls to the first tab.
                        switch (StringUtils.value(current)) {
                            case "待盘":
                                setCheckStatus(llTab.getChildAt(0).findViewById(R.id.parent));
                                break;
                            case "已盘":
                                setCheckStatus(llTab.getChildAt(1).findViewById(R.id.parent));
                                break;
                            case "盘盈":
                                setCheckStatus(llTab.getChildAt(2).findViewById(R.id.parent));
                                break;
                            default:
                                setCheckStatus(llTab.getChildAt(0).findViewById(R.id.parent));
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns departmentId back into a list for pre-checking: "12,34" gives ["12","34"], "12" gives
     * ["12"], and null or "" gives an empty list. The comma case returns a fixed-size list from
     * Arrays.asList.
     */
    private List<String> getDefaultDepartmentChecked() {
        List<String> departmentIds = new ArrayList<>();
        if (StringUtils.value(departmentId).contains(",")) {
            departmentIds = Arrays.asList(departmentId.split(","));
        } else {
            if (StringUtils.value(departmentId).length() > 0) {
                departmentIds.add(departmentId);
            }
        }

        return departmentIds;
    }

    /**
     * 把数据传给Adapter
     */
    private void setDepartmentData(List<DepartBean.RowsBean> data) {
        // Each top-level department starts at depth index 1 and is followed by its flattened
        // subtree.
        List<DepartBean.RowsBean> list = new ArrayList<>();
        for (DepartBean.RowsBean rowsBean : data) {
            list.addAll(formatData(rowsBean, 1));
        }
        belongDepartmentAdapter.setData(list);
    }

    /**
     * 将数据递归
     */
    private List<DepartBean.RowsBean> formatData(DepartBean.RowsBean rowsBean, int index) {
        // Pre-order flattening: the node comes first, then each child's subtree at index+1. For A
        // with children B and C, where B has child D, the result is A(1), B(2), D(3), C(2).
        // setIndex changes the beans passed in.
        List<DepartBean.RowsBean> array = new ArrayList<>();
        rowsBean.setIndex(index);
        array.add(rowsBean);
        if (rowsBean.getChildren() == null || rowsBean.getChildren().size() == 0) {
            return array;
        } else {
            int tempIndex = index + 1;
            for (DepartBean.RowsBean child : rowsBean.getChildren()) {
                array.addAll(formatData(child, tempIndex));
            }
            return array;
        }
    }

    /**
     * 部门
     */
    private IdentityHashMap<String, String> getDepartment() {
        // Collects checked departments as name to id. An empty adapter gives a new empty map
        // rather than null.
        if (CollectionUtil.getCount(belongDepartmentAdapter.getData()) > 0) {
            IdentityHashMap<String, String> map = new IdentityHashMap<>();
            for (DepartBean.RowsBean rowsBean : belongDepartmentAdapter.getData()) {
                if (rowsBean.isChecked()) {
                    map.put(rowsBean.getDepartmentName(), StringUtils.value(rowsBean.getDepartmentId()));
                }
            }
            return map;
        } else {
            return new IdentityHashMap<>();
        }
    }

    /**
     * Joins with commas and drops the trailing comma. Flag 1 uses asset names and any other flag
     * uses asset ids: ids "3" and "7" give "3,7", and an empty list gives "".
     */
    private String getAssetList2String(List<TreeNode> nodeList, int flag) {
        String result = "";
        if (flag == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < CollectionUtil.getCount(nodeList); i++) {
                stringBuilder.append(nodeList.get(i).getAssetName()).append(",");
            }
            // The substring removes only the final separator that the loop appended.
            result = StringUtils.value(stringBuilder.toString()).length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : result;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < CollectionUtil.getCount(nodeList); i++) {
                stringBuilder.append(StringUtils.value(nodeList.get(i).getAssetId())).append(",");
            }
            result = StringUtils.value(stringBuilder.toString()).length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : result;
        }
        return result;
    }

    /**
     * The chooser is 300 dp wide, fills the height and slides in from the right; it is a modal
     * popup like the filter panel.
     */
    private void showPopuSelector(View anchor, View contentView) {
        chooseWindow = new PopupWindow(contentView, DensityUtils.dp2px(MoncheckDetailActivity.this, 300), ViewGroup.LayoutParams.MATCH_PARENT, true);
        chooseWindow.setTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(colorDrawable);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        // However the chooser is closed, the filter panel reappears at the same anchor.
        chooseWindow.setOnDismissListener(() -> filterPopWindow.showAtLocation(anchor, Gravity.RIGHT, 0, 0));
        // The panel's own dismiss listener sets alpha back to 1, so dimming must be applied again
        // after this call, not before it.
        filterPopWindow.dismiss();
        DialogUtils.backgroundAlpha(MoncheckDetailActivity.this, 0.5f);
        chooseWindow.showAtLocation(anchor, Gravity.RIGHT, 0, 0);
    }

    //递归构建树，一开始从根节点开始（根节点由于已经存在，所以不用填），递归添加即可
    private void buildTree(List<TreeNode> treeNodes, TreeNode parent, int level) {

        // Mirrors the source tree: each child is copied with level+1, and recursion ends at nodes
        // whose child count is zero.
        for (int i = 0; i < CollectionUtil.getCount(treeNodes); i++) {
            TreeNode treeNode = treeNodes.get(i);
            TreeNode dummy = new TreeNode(treeNode.getAssetName(), treeNode.getAssetId());
            dummy.setLevel(level);
            buildTree(treeNode.getChildren(), dummy, level + 1);
            parent.addChild(dummy);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches every registered view by id, including views inside the filter panel and the
        // chooser popups.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cont:
                showFilterWindow(v);
                break;
            case R.id.iv_edit:
                // The search screen gets the status, creator and showButton from the last detail
                // load; before the first load the status is null.
                MoncheckSearchAssetActivity.openActivity(MoncheckDetailActivity.this, inventoryId, moncheckStatus, createUserId, showButton);
                break;
            case R.id.parent:
                // Switching tabs posts MoncheckDetailChange, which this activity also receives in
                // onRefresh and which triggers a reload. The clicked tab's label is kept in current
                // and decides which tab is re-selected afterwards.
                MoncheckDetailChange event = new MoncheckDetailChange();
                EventBus.getDefault().post(event);
                current = String.valueOf(v.getTag());
                setCheckStatus(v);
                break;
            case R.id.tv_type_value:
                requestAssetType();
                break;
            case R.id.tv_belong_company_value:
                requestBelongCompany();
                break;
            case R.id.tv_belong_department_value:
                requestBelongDepartment();
                break;
            case R.id.tv_belong_area_value:
                requestBelongArea();
                break;
            case R.id.tv_belong_place_value:
                // A place can be picked only after an area has been saved with both a name and a
                // code.
                if (StringUtils.value(areaCodes).length() > 0 && StringUtils.value(areaName).length() > 0) {
                    requestBelongPlace();
                } else {
                    showCenterInfoMsg("请先选择所属区域");
                }
                break;
            case R.id.tv_belong_person_value:
                requestUserPerson();
                break;
            case R.id.tv_time_start:
                // The field's current text is parsed as yyyy-MM-dd to seed the picker; the
                // placeholder text goes through the same call.
                showPickerView(DateTimeUtils.string2Date(mTvTimeStart.getText().toString(), "yyyy-MM-dd"), v);
                break;
            case R.id.tv_time_end:
                showPickerView(DateTimeUtils.string2Date(mTvTimeEnd.getText().toString(), "yyyy-MM-dd"), v);
                break;
            case R.id.bt_reset:
                //重置
                assetNodeList = null;
                serverName = "";
                serverId = "";
                areaName = "";
                areaCodes = "";
                locationName = "";
                locationId = "";
                usePersonName = "";
                usePersonId = "";
                departmentName = "";
                departmentId = "";

                mTvTimeStart.setText("查询起始");
                mTvTimeEnd.setText("查询截止");

                // The labels were just set to their placeholders, so both dates become "".
                startDate = "查询起始".equals(mTvTimeStart.getText().toString()) ? "" : mTvTimeStart.getText().toString();
                endDate = "查询截止".equals(mTvTimeEnd.getText().toString()) ? "" : mTvTimeEnd.getText().toString();

                fileterEvent = new MoncheckEvent();
                fileterEvent.setAreaCode(areaCodes);
                fileterEvent.setBuyTimeBegin(startDate);
                fileterEvent.setBuyTimeEnd(endDate);
                fileterEvent.setInventoryId(inventoryId);
                fileterEvent.setLocationId(locationId);
                fileterEvent.setRemark("");
                fileterEvent.setTypeId("");
                fileterEvent.setDepartmentId("");
                fileterEvent.setServerId(serverId);
                EventBus.getDefault().post(fileterEvent);

                filterPopWindow.dismiss();
                // Dropping the panel means the next open inflates a new one whose labels start
                // from the layout defaults.
                filterPopWindow = null;

                // Sets the filter icon to match the cleared state.
                checkFilterParams();
                break;
            case R.id.bt_confirm:
                // Placeholder text means no date was chosen and is sent as "".
                startDate = "查询起始".equals(mTvTimeStart.getText().toString()) ? "" : mTvTimeStart.getText().toString();
                endDate = "查询截止".equals(mTvTimeEnd.getText().toString()) ? "" : mTvTimeEnd.getText().toString();

                fileterEvent = new MoncheckEvent();
                fileterEvent.setAreaCode(areaCodes);
                fileterEvent.setBuyTimeBegin(startDate);
                fileterEvent.setBuyTimeEnd(endDate);
                fileterEvent.setInventoryId(inventoryId);
                fileterEvent.setLocationId(locationId);
                fileterEvent.setRemark("");
                fileterEvent.setDepartmentId(departmentId);
                fileterEvent.setEmployeeId(usePersonId);
                // Selected asset type ids are joined with commas; with no selection typeId is "".
                fileterEvent.setTypeId(getAssetList2String(assetNodeList, 2));
                fileterEvent.setServerId(serverId);
                EventBus.getDefault().post(fileterEvent);

                // Unlike reset, the panel is kept, so its labels remain for the next open.
                filterPopWindow.dismiss();

                checkFilterParams();
                break;
            // The back arrow in a chooser closes it without saving and returns to the filter
            // panel.
            case R.id.ivv_back:
                chooseWindow.dismiss();
                filterPopWindow.showAtLocation(ivEdit, Gravity.END, 0, 0);
                break;
            case R.id.bt_send_work:
                // A new dialog is made on every click while the button array is reused. The labels
                // set here are the keys that onClick(PromptButton) matches.
                promptDialog = new PromptDialog(MoncheckDetailActivity.this);
                if (buttons == null) buttons = new PromptButton[3];
                buttons[0] = new PromptButton("取消", this);
                buttons[1] = new PromptButton("添加盘盈", this);
                buttons[2] = new PromptButton("扫码盘点", this);
                promptDialog.showBottomAlert("", true, buttons);
                break;
            default:
                break;
        }
    }

    /**
     * The picker is built once with this activity as its listener; the view passed to show()
     * decides which field onTimeSelect fills.
     */
    private void showPickerView(Date date, View v) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (date != null) {
            selectedDate.setTime(date);
        }
        if (pvTime == null) {
            pvTime = new TimePickerView.Builder(this, "选择日期", this)
                    .build();
        }
        pvTime.show(v);
    }

    /**
     * Asks for users visible to the current user, with empty department and name filters.
     */
    private void requestUserPerson() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("departmentId", "");
        map.put("name", StringUtils.value(""));
        ServiceRequestManager.getManager().queryParticipatePerson(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Maps name to employee id for each checked row; an empty adapter gives an empty map.
     */
    private HashMap<String, String> getCheckPerson() {
        if (CollectionUtil.getCount(userPersonAdapter.getData()) > 0) {
            HashMap<String, String> personMap = new HashMap<>();
            for (ParticipatePersonBean.RowsBean rowsBean : userPersonAdapter.getData()) {
                if (rowsBean.isChecked()) {
                    personMap.put(rowsBean.getName(), rowsBean.getEmployeeId());
                }
            }
            return personMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Places are requested for the saved area code, so this must only run after an area is chosen.
     */
    private void requestBelongPlace() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("areaCode", areaCodes);
        ServiceRequestManager.getManager().queryMoncheckPlace(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Maps location name to id for each checked row; duplicate names keep the later id.
     */
    private HashMap<String, String> getCheckedPlace() {
        if (CollectionUtil.getCount(belongPlaceAdapter.getData()) > 0) {
            HashMap<String, String> placeMap = new HashMap<>();
            for (BelongPlaceBean.RowsBean rowsBean : belongPlaceAdapter.getData()) {
                if (rowsBean.isChecked()) {
                    placeMap.put(rowsBean.getLocationName(), StringUtils.value(rowsBean.getLocationId()));
                }
            }
            return placeMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Area request for the current user with an empty server name.
     */
    private void requestBelongArea() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("serverName", StringUtils.value(""));
        ServiceRequestManager.getManager().queryMoncheckArea(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Maps area name to area code for each checked row; an empty adapter gives an empty map.
     */
    private HashMap<String, String> getCheckedArea() {
        if (CollectionUtil.getCount(belongAreaAdapter.getData()) > 0) {
            HashMap<String, String> areaMap = new HashMap<>();
            for (BelongAreaBean.RowsBean rowsBean : belongAreaAdapter.getData()) {
                if (rowsBean.isChecked()) {
                    areaMap.put(rowsBean.getAreaName(), StringUtils.value(rowsBean.getAreaCode()));
                }
            }
            return areaMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Company request for the current user with an empty server name.
     */
    private void requestBelongCompany() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("serverName", StringUtils.value(""));
        ServiceRequestManager.getManager().queryMoncheckCompany(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Department request for the current user; the tree it returns is flattened in onSuccess.
     */
    private void requestBelongDepartment() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("dataFlag", "0");
        ServiceRequestManager.getManager().queryBelongDepartmentList(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Maps server name to server id for each checked company; duplicate names keep the later id.
     */
    private HashMap<String, String> getCheckedServer() {
        if (CollectionUtil.getCount(belongCompanyAdapter.getData()) > 0) {
            HashMap<String, String> serverMap = new HashMap<>();
            for (BelongCompnyBean.RowsBean rowsBean : belongCompanyAdapter.getData()) {
                if (rowsBean.isChecked()) {
                    serverMap.put(rowsBean.getServerName(), StringUtils.value(rowsBean.getServerId()));
                }
            }
            return serverMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Asks for the asset type tree shown in the type chooser.
     */
    private void requestAssetType() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryAssetFlofer(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Each tab root is tagged with its label, which onClick stores in current when the tab is
     * tapped.
     */
    private void addTab(String value, String count) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_moncheck, null, false);
        ConstraintLayout parent = inflate.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        parent.setTag(value);
        TextView valueView = inflate.findViewById(R.id.tab_value);
        valueView.setText(value);
        TextView countView = inflate.findViewById(R.id.tab_count);
        countView.setText(count);
        llTab.addView(inflate);
        // Layout params exist only after addView, which gives the inflated view default
        // LinearLayoutCompat params. Weight 1 on each tab splits the bar equally among the tabs.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) inflate.getLayoutParams();
        layoutParams.weight = 1;
    }

    /**
     * Sets the count on the tab whose label equals key; if no label matches, nothing changes.
     */
    private void changeTabText(String key, String value) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View viewAt = llTab.getChildAt(i);
            if (((TextView) viewAt.findViewById(R.id.tab_value)).getText().equals(StringUtils.value(key)))
                ((TextView) viewAt.findViewById(R.id.tab_count)).setText(StringUtils.value(value));
        }
    }

    /**
     * The view is compared by reference with each tab's parent view, so it must be one of those.
     * The match is coloured blue and becomes the pager item, and the rest are greyed.
     */
    private void setCheckStatus(View view) {
        for (int j = 0; j < llTab.getChildCount(); j++) {
            ConstraintLayout itemView = llTab.getChildAt(j).findViewById(R.id.parent);
            if (view == itemView) {
                ((TextView) itemView.findViewById(R.id.tab_value)).setTextColor(getResources().getColor(R.color.blue_color));
                ((TextView) itemView.findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.blue_color));
                itemView.findViewById(R.id.tab_line).setBackgroundColor(getResources().getColor(R.color.blue_color));
                viewpager.setCurrentItem(j);
            } else {
                ((TextView) itemView.findViewById(R.id.tab_value)).setTextColor(getResources().getColor(R.color.tab_text_color));
                ((TextView) itemView.findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.color_999999));
                itemView.findViewById(R.id.tab_line).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen, for example after scanning or adding items in
        // another activity, so the header and counts stay current.
        super.onResume();
        initData();
    }

    /**
     * Runs on the main thread, including for the event this activity posts itself when a tab is
     * tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MoncheckDetailChange event) {
        refresh = true;
        // current is taken from the event; a tab click sets it again right after posting.
        current = event.getCurrent();
        initData();
    }

    /**
     * Fills the field that opened the picker in yyyy-MM-dd form. If the other field still shows
     * its placeholder, the date is taken as is. Otherwise both dates are compared through
     * DateTimeUtils.compareTime, and a pick that would put the end before the start is rejected
     * with a message, leaving the old text.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        switch (v.getId()) {
            case R.id.tv_time_start:
                if ("查询截止".equals(mTvTimeEnd.getText().toString())) {
                    mTvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    if (DateTimeUtils.compareTime(mTvTimeEnd.getText().toString()) < DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        mTvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
            case R.id.tv_time_end:
                if ("查询起始".equals(mTvTimeStart.getText().toString())) {
                    mTvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd")) < DateTimeUtils.compareTime(mTvTimeStart.getText().toString())) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        mTvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the red filter icon when any of these values, inventoryId included, is non-empty or
     * any asset type is selected, and the plain icon otherwise.
     */
    private void checkFilterParams() {
        if (StringUtils.isEmpty(areaCodes) &&
                StringUtils.isEmpty(startDate) &&
                StringUtils.isEmpty(endDate) &&
                StringUtils.isEmpty(inventoryId) &&
                StringUtils.isEmpty(locationId) &&
                StringUtils.isEmpty(departmentId) &&
                StringUtils.isEmpty(usePersonId) &&
                StringUtils.isEmpty(serverId) && CollectionUtil.isEmpty(assetNodeList)) {
            ivCont.setImageResource(R.mipmap.ic_home_white_filter);
        } else {
            ivCont.setImageResource(R.mipmap.ic_home_white_red_filter);
        }
    }

    /**
     * Dispatches on the button text, which must equal the labels set in the bt_send_work case.
     */
    @Override
    public void onClick(PromptButton promptButton) {
        switch (promptButton.getText()) {
            case "取消":
                promptDialog.dismiss();
                break;
            case "添加盘盈":
                // Opens the add screen in "add" mode for this document, with the creator id from
                // the last load.
                AddMoreMoncheckActivity.openActivity(MoncheckDetailActivity.this, "add", StringUtils.value(inventoryId), "", createUserId);
                break;
            case "扫码盘点":
                // Request code 9009 must match the case in onActivityResult.
                SimpleCaptureActivity.openSannerActivity(this, 9009);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the scanner returns no intent, nothing is done.
        if (data == null) return;
        switch (requestCode) {
            case 9009:
                String result = StringUtils.value(data.getStringExtra("result"));
                // Blank or whitespace-only scan results are dropped; otherwise the raw text opens
                // the check screen for this document.
                if (result.trim().length() != 0) {
                    ToCheckAssetActivity.scanerOpenActivity(MoncheckDetailActivity.this, inventoryId, result);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null until reset or confirm has run at least once.
     */
    public MoncheckEvent getFilterEvent() {
        return fileterEvent;
    }
}
