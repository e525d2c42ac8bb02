/*
 * Backs a single search screen that runs in one of six modes: asset, spare part, problem,
 * knowledge, inspection plan or personal asset. The mode comes from the "from" intent extra and
 * decides which adapter is built, which request is sent and which response branch fills the list.
 * Pull-to-refresh, load-more, the search key and clearing the box all reset or advance the shared
 * page counter and then call initData. In inspection plan mode a right-hand filter popup and its
 * sub-selectors store criteria in fields that initData sends with the request. Asset mode can also
 * scan a code to open an asset directly.
 */
package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.InspectionPlanDetailActivity;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.adapter.CompanySelectAdapter;
import com.renroria.yunlong.adapter.InspectionPlanAdapter;
import com.renroria.yunlong.adapter.KnowSearchAdapter;
import com.renroria.yunlong.adapter.ObjectSelectAdapter;
import com.renroria.yunlong.adapter.PersonSelectAdapter;
import com.renroria.yunlong.adapter.ProblemSearchAdapter;
import com.renroria.yunlong.adapter.SpareSelectAdapter;
import com.renroria.yunlong.adapter.StringItemAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssetSearchBean;
import com.renroria.yunlong.bean.CompanySelectBean;
import com.renroria.yunlong.bean.InspectionPlanBean;
import com.renroria.yunlong.bean.KnowSearchBean;
import com.renroria.yunlong.bean.ProblemSearchBean;
import com.renroria.yunlong.bean.ScannerObjectBean;
import com.renroria.yunlong.bean.SpareSearchBean;
import com.renroria.yunlong.bean.SponsorBean;
import com.renroria.yunlong.bean.StringItem;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.event.MeSearchListChange;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.github.xudaojie.qrcodelib.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询界面
 */
public class MeSearchActivity extends BaseActivity implements View.OnClickListener
        , HttpTaskListener, TextView.OnEditorActionListener, TimePickerView.OnTimeSelectListener {

    /**
     * Request code for the scanner activity; onActivityResult does not check it and reacts to any
     * result that carries a "result" string.
     */
    private static final int REQUEST_QR_CODE = 1;

    private final String POWER_SHANCHU = "删除";

    /**
     * Mode values passed through openActivity; any other value, including the default 0, creates
     * no adapter and sends no request.
     */
    public static final int FROM_TYPE_OBJECT = 101;
    public static final int FROM_TYPE_SPARE = 102;
    public static final int FROM_TYPE_PROBLEM = 103;
    public static final int FROM_TYPE_KNOW = 104;
    public static final int FROM_TYPE_INSPECTION_PLAN = 105;
    public static final int FROM_TYPE_PERSON_OBJECT = 106;

    /**
     * Current mode, read from the intent once in onCreate and never changed afterwards.
     */
    private int from;
    /**
     * One-based page index sent with each list request; reset to 1 by refresh, search and clearing
     * the box, and incremented by load-more.
     */
    private int page = 1;
    /**
     * Query text that is actually sent; it only changes when the search key is pressed or the box
     * is emptied, so typing alone does not alter results.
     */
    private String search = "";
    /**
     * Row index of the last item opened, written by every item click handler.
     */
    private int lastPosition = -1;

    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_serch_bar)
    RelativeLayout rlSerchBar;

    /**
     * Only the adapter for the current mode is created in initView; the others stay null, so every
     * access is guarded by the same "from" checks.
     */
    private ObjectSelectAdapter objectAdapter;
    private SpareSelectAdapter spareAdapter;
    private ProblemSearchAdapter problemAdapter;
    private KnowSearchAdapter knowAdapter;
    private InspectionPlanAdapter planAdapter;
    private ObjectSelectAdapter personObjectAdapter;

    /**
     * Starts this screen in the given mode; the value must be one of the FROM_TYPE constants to
     * show any list.
     */
    public static void openActivity(Context context, int from) {
        Intent intent = new Intent(context, MeSearchActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // The mode must be known before initView, because initView picks the title, adapter and
        // click handlers from it.
        from = getIntent().getIntExtra("from", 0);
        initView();

        // Runs after initView because the refresh listener calls clean() on the mode's adapter,
        // which must already exist.
        refreshLayout.autoRefresh();
    }

    /**
     * Any MeSearchListChange event reloads the list from page one in each of the six modes, so
     * edits made on detail screens show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MeSearchListChange event) {
        if (from == MeSearchActivity.FROM_TYPE_OBJECT) {
            refreshLayout.autoRefresh();
        } else if (from == MeSearchActivity.FROM_TYPE_SPARE) {
            refreshLayout.autoRefresh();
        } else if (from == MeSearchActivity.FROM_TYPE_PROBLEM) {
            refreshLayout.autoRefresh();
        } else if (from == MeSearchActivity.FROM_TYPE_KNOW) {
            refreshLayout.autoRefresh();
        } else if (from == MeSearchActivity.FROM_TYPE_INSPECTION_PLAN) {
            refreshLayout.autoRefresh();
        } else if (from == MeSearchActivity.FROM_TYPE_PERSON_OBJECT) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 初始化列表
     */
    private void initView() {
        // Wires the refresh and load-more callbacks, the search box listeners and the per-mode
        // title, adapter and item clicks.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both callbacks feed initData; onSuccess later ends the refresh or load-more animation
        // and may turn load-more off again.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances to the next page before fetching; the new rows are appended by addAll,
                // so existing rows stay.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page one, re-enables load-more that a short page may
                // have turned off, and empties the adapter so addAll does not duplicate rows.
                page = 1;
                MeSearchActivity.this.refreshLayout.setEnableLoadmore(true);
                if (from == FROM_TYPE_OBJECT) {
                    objectAdapter.clean();
                } else if (from == FROM_TYPE_SPARE) {
                    spareAdapter.clean();
                } else if (from == FROM_TYPE_PROBLEM) {
                    problemAdapter.clean();
                } else if (from == FROM_TYPE_KNOW) {
                    knowAdapter.clean();
                } else if (from == FROM_TYPE_INSPECTION_PLAN) {
                    planAdapter.clean();
                } else if (from == FROM_TYPE_PERSON_OBJECT) {
                    personObjectAdapter.clean();
                }
                initData();
            }
        });

        etSearch.setOnEditorActionListener(this);

        // Only the change to an empty box matters: it clears the list, resets the query to "" and
        // refetches the unfiltered first page right away.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    if (from == FROM_TYPE_OBJECT) {
                        objectAdapter.clean();
                    } else if (from == FROM_TYPE_SPARE) {
                        spareAdapter.clean();
                    } else if (from == FROM_TYPE_PROBLEM) {
                        problemAdapter.clean();
                    } else if (from == FROM_TYPE_KNOW) {
                        knowAdapter.clean();
                    } else if (from == FROM_TYPE_INSPECTION_PLAN) {
                        planAdapter.clean();
                    } else if (from == FROM_TYPE_PERSON_OBJECT) {
                        personObjectAdapter.clean();
                    }
                    search = "";
                    MeSearchActivity.this.refreshLayout.setEnableLoadmore(true);
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The title view shares this activity's onClick, handled under option_textview_title.
        simpleTileView.getTitleView().setOnClickListener(this);

        // Only asset mode gets the scan button on the right of the title bar; its click reaches
        // onClick through the right option id.
        if (from == FROM_TYPE_OBJECT) {
            simpleTileView.setRightOption(R.mipmap.scroll, this);
            simpleTileView.setTitle("资产查询");

            objectAdapter = new ObjectSelectAdapter(this);
            objectAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                ObjectInformationtActivity.openActivity(mContext, "资产详情", "0"
                        , objectAdapter.getItem(position).getAssetId(), objectAdapter.getItem(position).getAssetName());
            });
            recyclerView.setAdapter(objectAdapter);
        } else if (from == FROM_TYPE_SPARE) {
            simpleTileView.setTitle("备件库查询");

            spareAdapter = new SpareSelectAdapter(this);
            spareAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                ObjectInformationtActivity.openActivity(mContext, "备件详情", "0"
                        , spareAdapter.getItem(position).getAssetId(), spareAdapter.getItem(position).getAssetName());
            });
            recyclerView.setAdapter(spareAdapter);
        } else if (from == FROM_TYPE_PROBLEM) {
            etSearch.setHint("请输入问题号、简要描述");
            simpleTileView.setTitle("问题库查询");

            problemAdapter = new ProblemSearchAdapter(this);
            problemAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                ProblemSearchBean.Rows bean = problemAdapter.getItem(position);
                ProblemInformationActivity.openActivity(mContext, bean.getRequestId(), bean.getQuestionId(), "0");
            });
            recyclerView.setAdapter(problemAdapter);
        } else if (from == FROM_TYPE_KNOW) {
            simpleTileView.setTitle("知识库查询");

            knowAdapter = new KnowSearchAdapter(this);
            knowAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                KnowSearchBean.RowsBean bean = knowAdapter.getItem(position);
                // The view count is raised locally and the row redrawn so the list shows the new
                // count without refetching.
                bean.setViewNum(bean.getViewNum() + 1);
                knowAdapter.notifyItemChanged(position);
                int dataId = knowAdapter.getItem(position).getKnowledgeId();
                KnowInformationActivity.openActivity(mContext, "" + dataId);
            });
            recyclerView.setAdapter(knowAdapter);

        } else if (from == FROM_TYPE_INSPECTION_PLAN) {
            simpleTileView.setTitle("相关巡检计划");

            // Kept in a field because checkFilterParams swaps its image to show whether any filter
            // is active.
            filterIcon = new ImageView(this);
            filterIcon.setImageResource(R.mipmap.ic_home_white_filter);
            simpleTileView.setRightCustomeView(filterIcon, view -> showFilterWindow(filterIcon));

            planAdapter = new InspectionPlanAdapter(this);
            planAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                InspectionPlanDetailActivity.openActivity(mContext, 100
                        , planAdapter.getItem(position).getPlanId().toString(), false);
            });
            recyclerView.setAdapter(planAdapter);
        } else if (from == FROM_TYPE_PERSON_OBJECT) {
            simpleTileView.setTitle("个人资产查询");

            // Personal asset mode reuses the asset row adapter; only the request and the detail
            // screen title differ.
            personObjectAdapter = new ObjectSelectAdapter(this);
            personObjectAdapter.setOnItemClickLitener((view, position) -> {
                lastPosition = position;
                ObjectInformationtActivity.openActivity(mContext, "个人资产详情", "0"
                        , personObjectAdapter.getItem(position).getAssetId(), personObjectAdapter.getItem(position).getAssetName());
            });
            recyclerView.setAdapter(personObjectAdapter);
        }
    }

    /**
     * 请求网络数据
     */
    private void initData() {
        // Builds the request for the current page and query as a map, turns it into JSON and sends
        // it with this activity as listener, so replies arrive in onSuccess or onException.
        HashMap<String, String> map = new HashMap<>();
        if (from == FROM_TYPE_OBJECT) {
            // companyType "1" sends the owner account's employee id and owner code, "2" the
            // service-provider account's; any other value sends neither.
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("assetName", search);
            map.put("typeStatus", "1");
            map.put("page", "" + page);
            // Page size is 20; onSuccess relies on this number to decide when the last page has
            // been reached.
            map.put("rows", "" + 20);
            map.put("dataFlag", "1");
            ServiceRequestManager.getManager().getObjectList(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_TYPE_SPARE) {
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("assetName", search);
            map.put("typeStatus", "0");
            map.put("page", "" + page);
            map.put("rows", "" + 20);
            map.put("dataFlag", "1");
            ServiceRequestManager.getManager().getSpareList(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_TYPE_PROBLEM) {
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("content", search);
            map.put("page", "" + page);
            map.put("rows", "20");
            map.put("dataFlag", "1");
            ServiceRequestManager.getManager().getQuestionList(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_TYPE_KNOW) {
            if ("1".equals(companyType)) {
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("content", search);
            map.put("reviewStatus", "0");
            map.put("page", "" + page);
            map.put("rows", "" + 20);
            map.put("dataFlag", "1");
            ServiceRequestManager.getManager().getKnowList(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_TYPE_INSPECTION_PLAN) {
            map.put("page", "" + page);
            map.put("rows", "" + 20);
            // Filter fields are filled by the filter popup; "全部" choices leave them as "", and the
            // query text is sent as "titles".
            map.put("status", StringUtils.value(targetObjectStatus));
            map.put("objectType", StringUtils.value(targetObjectType));
            map.put("planDateBegin", StringUtils.value(startDate));
            map.put("planDateEnd", StringUtils.value(endDate));
            map.put("planUserId", StringUtils.value(targetEmployeeId));
            map.put("serverId", StringUtils.value(targetServerId));
            map.put("titles", StringUtils.value(search));
            // Plan mode takes the user id from getCurrentUserId instead of branching on
            // companyType.
            map.put("currentUserId", getCurrentUserId());
            ServiceRequestManager.getManager().queryPlanList(this, JsonMapListUtil.mapToJson(map), this);
        } else if (from == FROM_TYPE_PERSON_OBJECT) {
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("assetName", search);
            map.put("page", "" + page);
            map.put("rows", "" + 20);
            // Personal asset requests carry neither typeStatus nor dataFlag, unlike the asset and
            // spare requests.
            ServiceRequestManager.getManager().getPersonObjectList(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    /**
     * Each taskId case parses one response bean type and fills one adapter; a message code other
     * than 200 shows the server message and leaves the list unchanged.
     */
    @Override
    public void onSuccess(int taskId, String json) {
        // Both animations are ended on every reply, since the same handler serves refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        switch (taskId) {
            case 1: {
                AssetSearchBean bean = new Gson().fromJson(json, AssetSearchBean.class);
                if (bean.getMessage().getCode() == 200) {
                    // A page shorter than the page size of 20 is taken as the last one: for
                    // example 7 rows on page 3 turn load-more off until the next refresh.
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    objectAdapter.addAll(bean.getRows());
                    // An empty adapter after adding shows the empty view on page one and the
                    // search-empty view on later pages.
                    if (objectAdapter.getData().size() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            case 2: {
                SpareSearchBean bean = new Gson().fromJson(json, SpareSearchBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    spareAdapter.addAll(bean.getRows());
                    if (spareAdapter.getData().size() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            case 3: {
                ProblemSearchBean bean = new Gson().fromJson(json, ProblemSearchBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    problemAdapter.addAll(bean.getRows());
                    if (problemAdapter.getData().size() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            case 4: {
                KnowSearchBean bean = new Gson().fromJson(json, KnowSearchBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    knowAdapter.addAll(bean.getRows());
                    if (knowAdapter.getData().size() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            case 9000: {
                InspectionPlanBean bean = new Gson().fromJson(json, InspectionPlanBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    planAdapter.addAll(bean.getRows());
                    // Plan mode counts rows with getItemCount instead of getData().size().
                    if (planAdapter.getItemCount() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            case 999: {
                AssetSearchBean bean = new Gson().fromJson(json, AssetSearchBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() < 20) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    personObjectAdapter.addAll(bean.getRows());
                    if (personObjectAdapter.getData().size() == 0) {
                        if (page == 1) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSearchEmptView();
                        }
                    } else {
                        stateLayout.showContentView();
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }
            break;
            // Scan lookup reply: a missing bean or rows shows a not-found message, otherwise the
            // asset details open with the returned id and name.
            case 889: {
                ScannerObjectBean bean = new Gson().fromJson(json, ScannerObjectBean.class);

                if (bean == null || bean.getRows() == null) {
                    showCenterInfoMsg("未查询到相关对象");
                } else {
                    ObjectInformationtActivity.openActivity(this, "资产详情", "0"
                            , StringUtils.value(bean.getRows().getAssetId()), StringUtils.value(bean.getRows().getAssetName()));
                }
            }
            break;
        }
    }

    /**
     * Failures end both animations and switch to the error view; the refreshLayout check skips
     * this when the views are not bound.
     */
    @Override
    public void onException(int taskId, String error) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();

            stateLayout.showErrorView();
        }
    }

    /**
     * Any result that carries a "result" string is sent as assetSerial, with the same account
     * identifiers as the list requests, to look up the scanned asset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getStringExtra("result") != null) {
            String result = StringUtils.value(data.getStringExtra("result"));
            //查询二维码是否有效
            HashMap<String, String> map = new HashMap<>();
            map.put("assetSerial", result);
            if ("1".equals(companyType)) {
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            } else if ("2".equals(companyType)) {
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            map.put("dataFlag", "1");
            ServiceRequestManager.getManager().scannerObject(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    /**
     * @param v        TextView
     * @param actionId 搜索动作
     * @param event    事件
     * @return 是否执行完毕
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; other editor actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 先隐藏键盘
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //搜索
            page = 1;
            if (from == FROM_TYPE_OBJECT) {
                objectAdapter.clean();
            } else if (from == FROM_TYPE_SPARE) {
                spareAdapter.clean();
            } else if (from == FROM_TYPE_PROBLEM) {
                problemAdapter.clean();
            } else if (from == FROM_TYPE_KNOW) {
                knowAdapter.clean();
            } else if (from == FROM_TYPE_INSPECTION_PLAN) {
                planAdapter.clean();
            } else if (from == FROM_TYPE_PERSON_OBJECT) {
                personObjectAdapter.clean();
            }
            // The query is captured only here, after the list is cleared and page reset, so
            // initData sends the new text from page one.
            search = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }

    /**
     * Handles the title bar, the filter popup and the sub-selector back buttons, which all
     * register this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the scanner for a result that onActivityResult turns into an asset lookup.
            case R.id.right_parent:
                Intent intent1 = new Intent(this, SimpleCaptureActivity.class);
                startActivityForResult(intent1, REQUEST_QR_CODE);
                break;

            case R.id.option_textview_title:
                if (from == FROM_TYPE_OBJECT) {
                }
                break;

            // Back in a sub-selector closes it and shows the filter popup again; the selector's
            // dismiss listener also re-shows it.
            case R.id.rl_back:
                chooseWindow.dismiss();
                filterPopWindow.showAtLocation(getRootView(), Gravity.END, 0, 0);
                break;

            case R.id.tv_inspection_object:
                inspectionObject();
                break;

            case R.id.tv_plan_status:
                inspectionStatus();
                break;

            case R.id.tv_server:
                companyChoose();
                break;

            case R.id.tv_user:
                personChoose();
                break;

            case R.id.tv_time_start:
                showPickerView(DateTimeUtils.string2Date(tvTimeStart.getText().toString(), "yyyy-MM-dd"), view);
                break;

            case R.id.tv_time_end:
                showPickerView(DateTimeUtils.string2Date(tvTimeEnd.getText().toString(), "yyyy-MM-dd"), view);
                break;

            // Clears every filter label and field, then drops the popup so the next open inflates
            // fresh views.
            case R.id.bt_reset:
                tvInspectionObject.setText("全部");
                tvPlanStatus.setText("全部");
                tvServer.setText("全部");
                tvUser.setText("全部");
                tvTimeStart.setText("全部");
                tvTimeEnd.setText("全部");
                startDate = "";
                endDate = "";
                targetCompanyCode = "";
                targetEmployeeId = "";
                targetObjectType = "";
                targetObjectStatus = "";
                targetServerId = "";

                filterPopWindow.dismiss();
                // Setting it to null makes showFilterWindow build and bind a new popup on the next
                // tap.
                filterPopWindow = null;

                refreshLayout.autoRefresh();
                checkFilterParams();
                break;

            // The date placeholders mean no bound and become ""; the other filters were already
            // stored when picked, so only dates are read here. The list is then refreshed and the
            // icon updated.
            case R.id.bt_confirm:
                startDate = "查询起始".equals(tvTimeStart.getText().toString()) ? "" : tvTimeStart.getText().toString();
                endDate = "查询截止".equals(tvTimeEnd.getText().toString()) ? "" : tvTimeEnd.getText().toString();

                filterPopWindow.dismiss();

                refreshLayout.autoRefresh();
                checkFilterParams();
                break;

        }
    }

    /**
     * yyyy-MM-dd
     */
    private void showPickerView(Date date, View view) {
        // Uses the given date, or now when it is null, for instance when the label holds a
        // placeholder that string2Date cannot parse.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        } else {
            calendar.setTime(new Date());
        }

        // The picker is built and given its date only once; later calls reuse it as it is and only
        // attach it to the tapped view.
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerView.Builder(this, "选择日期", this).build();
            pvTime.setDate(calendar);
        }
        pvTime.show(view);
    }

    /**
     * 选择时间监听事件
     */
    @Override
    public void onTimeSelect(Date date, View view) {
        // The view passed to show() comes back here and tells whether the start or the end label
        // is being set.
        switch (view.getId()) {
            case R.id.tv_time_start:
                if ("查询截止".equals(tvTimeEnd.getText().toString())) {
                    tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    // A start is rejected when the chosen end is earlier than it; with no end
                    // chosen yet, any start is accepted.
                    if (DateTimeUtils.compareTime(tvTimeEnd.getText().toString())
                            < DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        tvTimeStart.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
            case R.id.tv_time_end:
                if ("查询起始".equals(tvTimeStart.getText().toString())) {
                    tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    // The same check from the other side: an end earlier than the chosen start is
                    // rejected with the same message.
                    if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))
                            < DateTimeUtils.compareTime(tvTimeStart.getText().toString())) {
                        showCenterInfoMsg("结束时间不能小于开始时间");
                    } else {
                        tvTimeEnd.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                    }
                }
                break;
        }
    }

    /**
     * 巡检计划查询
     */
    private PopupWindow filterPopWindow;

    /**
     * Filter button in plan mode; its image marks whether any filter is set.
     */
    private ImageView filterIcon;
    /**
     * Single date picker shared by both date labels and created on first use.
     */
    private TimePickerView pvTime;

    /**
     * Views inside the filter popup, bound by initFilterView each time a new popup is inflated.
     */
    TextView tvInspectionObject;
    TextView tvPlanStatus;
    TextView tvServer;
    TextView tvUser;
    LinearLayout llTime;
    TextView tvTimeStart;
    TextView tvTimeEnd;
    Button btReset;
    Button btConfirm;

    /**
     * Chosen filter values; "" stands for "全部". targetCompanyCode is not sent with the plan
     * request but is required before picking a person.
     */
    private String targetServerId = "";
    private String targetCompanyCode = "";
    private String targetEmployeeId = "";
    private String targetObjectType = "";
    private String targetObjectStatus = "";
    /**
     * Start with no value and are set only by reset or confirm.
     */
    private String startDate;
    private String endDate;

    EditText etQuery;

    /**
     * The current sub-selector popup; a new one replaces it each time showPopuSelector runs.
     */
    private PopupWindow chooseWindow;

    /**
     * Shows the right-side filter popup, creating it only when none exists, and dims the rest of
     * the screen.
     */
    private void showFilterWindow(View view) {
        // Built once and reused, so selections made in it stay visible between openings until
        // reset.
        if (filterPopWindow == null) {
            View customView = LayoutInflater.from(this).inflate(R.layout.popu_inspection_filter, null);

            filterPopWindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            //设置各个参数
            filterPopWindow.setTouchable(true);
            // Semi-transparent grey background.
            ColorDrawable dw = new ColorDrawable(0xb0808080);
            filterPopWindow.setBackgroundDrawable(dw);
            filterPopWindow.setAnimationStyle(R.style.pop_animation_right);
            //关闭时恢复背景透明度
            filterPopWindow.setOnDismissListener(() -> DialogUtils.backgroundAlpha(MeSearchActivity.this, 1.0f));

            initFilterView(customView);
        }
        // Dimming is applied after showing; the dismiss listener restores full opacity.
        filterPopWindow.showAtLocation(view, Gravity.END, 0, 0);

        DialogUtils.backgroundAlpha(MeSearchActivity.this, 0.5f);

    }

    /**
     * Binds the popup's controls and routes all their clicks to onClick.
     */
    private void initFilterView(View view) {
        etQuery = view.findViewById(R.id.et_query);
        tvInspectionObject = view.findViewById(R.id.tv_inspection_object);
        tvPlanStatus = view.findViewById(R.id.tv_plan_status);
        tvServer = view.findViewById(R.id.tv_server);
        tvUser = view.findViewById(R.id.tv_user);
        llTime = view.findViewById(R.id.ll_time);
        tvTimeStart = view.findViewById(R.id.tv_time_start);
        tvTimeEnd = view.findViewById(R.id.tv_time_end);
        btReset = view.findViewById(R.id.bt_reset);
        btConfirm = view.findViewById(R.id.bt_confirm);

        //巡检对象选择
        tvInspectionObject.setOnClickListener(this);

        //巡检状态选择
        tvPlanStatus.setOnClickListener(this);

        //服务商选择
        tvServer.setOnClickListener(this);

        //人员选择
        tvUser.setOnClickListener(this);

        //时间选择
        llTime.setOnClickListener(this);
        tvTimeStart.setOnClickListener(this);
        tvTimeEnd.setOnClickListener(this);

        btReset.setOnClickListener(this);
        btConfirm.setOnClickListener(this);

    }

    /**
     * Shows the red filter icon when any of the six filters sent with the plan request is set, and
     * the plain icon when all are empty.
     */
    private void checkFilterParams() {
        if (from == FROM_TYPE_INSPECTION_PLAN) {
            if (StringUtils.isEmpty(targetObjectStatus)
                    && StringUtils.isEmpty(targetObjectType)
                    && StringUtils.isEmpty(startDate)
                    && StringUtils.isEmpty(endDate)
                    && StringUtils.isEmpty(targetEmployeeId)
                    && StringUtils.isEmpty(targetServerId)) {
                filterIcon.setImageResource(R.mipmap.ic_home_white_filter);
            } else {
                filterIcon.setImageResource(R.mipmap.ic_home_white_red_filter);
            }
        }
    }

    /**
     * Swaps the filter popup for a 300dp-wide selector; closing the selector shows the filter
     * popup again.
     */
    private void showPopuSelector(View parent, View view) {
        chooseWindow = new PopupWindow(view, DensityUtils.dp2px(this, 300)
                , LinearLayout.LayoutParams.MATCH_PARENT, true);
        //设置各个参数
        chooseWindow.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0808080);
        chooseWindow.setBackgroundDrawable(dw);
        chooseWindow.setAnimationStyle(R.style.pop_animation_right);
        //关闭后重新显示筛选窗口
        chooseWindow.setOnDismissListener(() -> filterPopWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0));
        // Dismissing the filter popup runs its listener, which sets full opacity, so the dimming
        // call has to come after this line.
        filterPopWindow.dismiss();
        //其他页面变色
        DialogUtils.backgroundAlpha(MeSearchActivity.this, 0.5f);
        //展示PopupWindow
        chooseWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    /**
     * Lets the user pick a plan status; "全部" carries an empty code and the others send 0 to 4 as
     * "status".
     */
    private void inspectionStatus() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_selector_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择计划类型");
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //计划状态
        List<StringItem> statusList = new ArrayList<>();
        statusList.add(new StringItem("全部", ""));
        statusList.add(new StringItem("未开始", "0"));
        statusList.add(new StringItem("已开始", "1"));
        statusList.add(new StringItem("已结束", "2"));
        statusList.add(new StringItem("异常", "3"));
        statusList.add(new StringItem("草稿", "4"));
        // The adapter receives the current status value along with the list.
        StringItemAdapter adapter = new StringItemAdapter(this, targetObjectStatus);
        adapter.setOnItemClickLitener((view1, position) -> {
            StringItem data = adapter.getItem(position);
            chooseWindow.dismiss();

            tvPlanStatus.setText(data.getName());
            targetObjectStatus = data.getType();
            // An empty code maps back to the "全部" label and clears the filter.
            if (StringUtils.isEmpty(targetObjectStatus)) {
                tvPlanStatus.setText("全部");
                targetObjectStatus = "";
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(statusList);

        showPopuSelector(getRootView(), view);
    }

    /**
     * Same selector pattern for object type: "全部" is empty and 0 to 2 are sent as "objectType".
     */
    private void inspectionObject() {
        View view = LayoutInflater.from(this).inflate(R.layout.popu_selector_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("选择巡检对象");
        view.findViewById(R.id.rl_back).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //巡检对象类型
        List<StringItem> statusList = new ArrayList<>();
        statusList.add(new StringItem("全部", ""));
        statusList.add(new StringItem("点位", "0"));
        statusList.add(new StringItem("路线", "1"));
        statusList.add(new StringItem("资产", "2"));

        StringItemAdapter adapter = new StringItemAdapter(this, targetObjectType);
        adapter.setOnItemClickLitener((view1, position) -> {
            StringItem data = adapter.getItem(position);
            chooseWindow.dismiss();

            tvInspectionObject.setText(data.getName());
            targetObjectType = data.getType();
            if (StringUtils.isEmpty(targetObjectType)) {
                tvInspectionObject.setText("全部");
                targetObjectType = "";
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setData(statusList);

        showPopuSelector(getRootView(), view);
    }

    /**
     * Fetches the company list and, only on code 200, shows it in a selector; failures and other
     * codes show nothing.
     */
    private void companyChoose() {
        HashMap<String, String> map = new HashMap<>();
        map.put("exeType", "2");
        map.put("serverName", "");
        // Uses the owner account's identifiers whatever companyType is.
        map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        map.put("currentUserId", ownerBean.getRows().getEmployeeId());
        ServiceRequestManager.getManager().getCompanyChoose(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int taskId, String json) {
                CompanySelectBean bean = new Gson().fromJson(json, CompanySelectBean.class);
                if (bean.getMessage().getCode() == 200) {
                    View view = LayoutInflater.from(MeSearchActivity.this).inflate(R.layout.popu_selector_layout, null);
                    RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("选择巡检企业");
                    view.findViewById(R.id.rl_back).setOnClickListener(MeSearchActivity.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MeSearchActivity.this));
                    List<CompanySelectBean.Rows> rows = bean.getRows();
                    // A "全部" row with no company code is put first; choosing it clears the server
                    // filter and leaves targetCompanyCode empty.
                    CompanySelectBean.Rows bean1 = new CompanySelectBean.Rows();
                    bean1.setServerName("全部");
                    rows.add(0, bean1);
                    CompanySelectAdapter adapter = new CompanySelectAdapter(MeSearchActivity.this, companyType);
                    adapter.setPicShow(false);
                    adapter.setOnItemClickLitener((view1, position) -> {
                        CompanySelectBean.Rows data = adapter.getItem(position);
                        chooseWindow.dismiss();

                        tvServer.setText(data.getServerName());
                        targetServerId = data.getServerId();
                        targetCompanyCode = data.getCompanyCode();

                        // An empty company code marks the "全部" row: the label resets and the
                        // server id is cleared.
                        if (StringUtils.isEmpty(targetCompanyCode)) {
                            tvServer.setText("全部");
                            targetServerId = "";
                            targetCompanyCode = data.getCompanyCode();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    adapter.setData(rows);

                    showPopuSelector(getRootView(), view);
                }
            }

            @Override
            public void onException(int taskId, String error) {
            }
        });
    }

    /**
     * Lists people of the chosen company for the planUserId filter.
     */
    private void personChoose() {
        // A concrete company must be picked first; the "全部" row leaves the code empty and stops
        // here.
        if (StringUtils.isEmpty(targetCompanyCode)) {
            showCenterInfoMsg("请先选择巡检企业");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Only companyType "1" fills the request; other types send an empty map.
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("name", "");
            map.put("companyCode", targetCompanyCode);
        }
        ServiceRequestManager.getManager().getWorkDealPerson(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int taskId, String json) {
                SponsorBean bean = new Gson().fromJson(json, SponsorBean.class);
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows().size() == 0) {
                        showCenterInfoMsg("未查询到项目");
                    } else {
                        View view = LayoutInflater.from(MeSearchActivity.this).inflate(R.layout.popu_selector_layout, null);
                        RecyclerView recyclerView = view.findViewById(R.id.rv_pop);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setText("选择巡检人员");
                        view.findViewById(R.id.rl_back).setOnClickListener(MeSearchActivity.this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(MeSearchActivity.this));
                        PersonSelectAdapter adapter = new PersonSelectAdapter(MeSearchActivity.this);
                        // A "全部" user with no employee id is put first so the person filter can be
                        // cleared from the same list.
                        SysUser user = new SysUser();
                        user.setName("全部");
                        bean.getRows().add(0, user);
                        adapter.setShow(false);
                        adapter.setOnItemClickLitener((view1, position) -> {
                            chooseWindow.dismiss();

                            // Rows are told apart by employee id: an empty id is the "全部" row and
                            // clears the filter.
                            if (StringUtils.isNotEmpty(adapter.getData().get(position).getEmployeeId())) {
                                tvUser.setText(adapter.getData().get(position).getName());
                                targetEmployeeId = adapter.getData().get(position).getEmployeeId();
                            } else {
                                tvUser.setText("全部");
                                targetEmployeeId = "";
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        adapter.addAll(bean.getRows());

                        showPopuSelector(getRootView(), view);
                    }
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int taskId, String error) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

}
