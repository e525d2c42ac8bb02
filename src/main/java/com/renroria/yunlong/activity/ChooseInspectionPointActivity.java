/*
 * Shows inspection points grouped under their groups in a paged, pull-to-refresh list, and the
 * mode passed in the intent decides how the list behaves. In select mode the user ticks points,
 * can filter by text sent as typeName, and the checked points are returned to the caller. In edit
 * mode, tapping a group or point opens a menu to add, edit, view, clone or delete. Every full
 * reload goes through onRefresh(RefreshLayout), which resets page to 1, clears the adapter and
 * calls initData, while load-more only increments page. Server replies arrive in onSuccess or
 * onException keyed by request code, and a child screen returning RESULT_OK or an EventBus point
 * event triggers autoRefresh so the list is rebuilt from page 1.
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
import com.renroria.yunlong.adapter.InspectionPointSectionAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.InspectionPointBean;
import com.renroria.yunlong.bean.PointGroup;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择巡检点位
 */

public class ChooseInspectionPointActivity extends BaseActivity implements InspectionPointSectionAdapter.ItemClickListener, OnRefreshListener, OnRefreshLoadmoreListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Values for currentMode. In the admin branch of initView, any other value, including the 0
     * read when no extra is given, gets the plain '选择巡检点位' title with the confirm button hidden.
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
     * Read from the intent in onCreate; it sets the adapter mode, the views configured in initView
     * and the extra query fields in initData.
     */
    private int currentMode;

    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on every refresh or new
     * search, incremented on load-more and decremented again when a list request fails.
     */
    private int page;

    private Unbinder unBinder;

    InspectionPointSectionAdapter adapter;

    /**
     * Point ids passed in by the caller; they are handed to the adapter and sent as pointIds with
     * every list query.
     */
    private String ids;

    /**
     * Filter text sent as typeName in select mode. It is set when the keyboard search action fires
     * and reset to empty when the box is cleared.
     */
    private String search;

    /**
     * Starts this screen for a result from either an Activity or a Fragment, passing ids and mode
     * as the extras onCreate reads. Any other object type starts nothing.
     */
    public static void openActivity(Object object, int requestCode, String ids, int currentMode) {
        if (object instanceof Activity) {
            Intent it = new Intent(((Activity) object), ChooseInspectionPointActivity.class);
            it.putExtra("ids", ids);
            it.putExtra("currentMode", currentMode);
            ((Activity) object).startActivityForResult(it, requestCode);
        } else if (object instanceof Fragment) {
            Intent it = new Intent(((Fragment) object).getContext(), ChooseInspectionPointActivity.class);
            it.putExtra("ids", ids);
            it.putExtra("currentMode", currentMode);
            ((Fragment) object).startActivityForResult(it, requestCode);
        }
    }

    /**
     * 点位变更事件触发刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionComponentEvent event) {
        // Only point events reload the list; autoRefresh reaches onRefresh(RefreshLayout) through
        // the listener set in initView.
        if (event.getKey().equals(InspectionComponentEvent.POINT)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_inspection_point);
        unBinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        currentMode = 0;
        page = 1;

        // These are the extras written by openActivity. A missing mode extra yields 0, which
        // matches neither MODE_SELECT nor MODE_EDIT.
        ids = StringUtils.value(getIntent().getStringExtra("ids"));
        currentMode = getIntent().getIntExtra("currentMode", 0);

        // initView must run before autoRefresh, because the refresh listener and adapter it sets
        // up are what the first load uses.
        initView();
        refreshLayout.autoRefresh();
    }


    /**
     * Menu popup shared by parentEditClick and childEditClick. It is created only inside the
     * isAdminOrServerDesk branch of initView.
     */
    CenterButtonsPrompt prompt;

    private void initView() {
        simpleTileView.setTitle("选择点位");

        // Blocks touches on the list while loading and lets the content scroll once a refresh or
        // load-more finishes.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the incoming ids and given the mode before it is attached at
        // the end of initView.
        adapter = new InspectionPointSectionAdapter(this, ids);
        adapter.setListener(this);
        adapter.setMode(currentMode);

        // All mode-specific setup below happens only when AppHelper.isAdminOrServerDesk returns
        // true for the current bean. Otherwise the list keeps the '选择点位' title with no search
        // listeners or menu popup.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
            if (currentMode == MODE_EDIT) {
                simpleTileView.setTitle("管理巡检点位");

                rlButton.setVisibility(View.GONE);

                // The add icon opens the group editor with request code 100; when it returns
                // RESULT_OK, onActivityResult reloads the list.
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.mipmap.icon_add);
                simpleTileView.setRightCustomeView(imageView, v -> {
                    SaveOrEditCategoryActivity.openActivity(this, 100, "新增点位分组",
                            "", "");
                });

                prompt = new CenterButtonsPrompt(this);
            } else {
                if (currentMode == MODE_SELECT) {
                    // The title shows a count only if the adapter already reports checked items;
                    // for example, 3 checked gives '选择点位(3)'.
                    simpleTileView.setTitle(adapter.getCheckedCount() != 0 ? String.format("选择点位(%d)", adapter.getCheckedCount()) : "选择点位");

                    rlButton.setVisibility(View.VISIBLE);
                    rlSerchBar.setVisibility(View.VISIBLE);

                    etSearch.setOnEditorActionListener(this);
                    etSearch.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Clearing the box reloads the unfiltered list from page 1 and
                            // re-enables load-more, which a short filtered result may have ended.
                            // Non-empty edits do nothing here, because a filtered query starts
                            // only from onEditorAction.
                            if (TextUtils.isEmpty(s.toString())) {
                                page = 1;
                                adapter.clean();
                                search = "";
                                refreshLayout.setEnableLoadmore(true);
                                initData();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    btnWork.setOnClickListener(this);
                } else {
                    simpleTileView.setTitle("选择巡检点位");
                    rlButton.setVisibility(View.GONE);
                }

                // The '管理' action reopens this same screen in MODE_EDIT with no ids. It is not
                // shown when ModuleUtil.isInspectionExpire() returns true.
                if (!ModuleUtil.isInspectionExpire()) {
                    simpleTileView.setRightText("管理", v -> {
                        openActivity(this, 100, "", MODE_EDIT);
                    });
                }

                prompt = new CenterButtonsPrompt(this);
            }
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the query for the current page at 20 rows per page; validFlag and the typeName filter
     * are added only in select mode. The reply comes back through onSuccess or onException.
     */
    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("currentUserId", getCurrentUserId());
        map.put("page", "" + page);
        map.put("rows", "20");
        if (currentMode == MODE_SELECT) {
            map.put("validFlag", "0");
            map.put("typeName", StringUtils.value(search));
        }
        map.put("pointIds", StringUtils.value(ids));

        ServiceRequestManager.getManager().queryInspectionPointList(this,
                JsonMapListUtil.mapToJson(map),
                this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            // List reply. Rows are appended, so a reload depends on onRefresh or a search having
            // cleared the adapter first.
            case 6000:
                // A reply can arrive after unbind has nulled the views, so the handling stops here
                // in that case.
                if (refreshLayout == null) {
                    break;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                InspectionPointBean bean = new Gson().fromJson(response, InspectionPointBean.class);
                // Rows are used only when the code is 200. Any other code leaves the list and the
                // state view unchanged, although the spinners have already been stopped.
                if (bean.getMessage().getCode() == 200) {
                    adapter.addAll(bean.getRows());

                    // A page shorter than 20 rows marks the end. With 45 points, pages 1 and 2
                    // return 20 each and page 3 returns 5, so load-more stops after page 3.
                    if (CollectionUtil.getCount(bean.getRows()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }

                    // If the list is non-empty and the page was full, resetNoMoreData clears any
                    // earlier no-more-data state. The null check comes after size() has already
                    // been called on the data.
                    if (adapter.getData().size() != 0 && adapter.getData() != null) {
                        if (CollectionUtil.getCount(bean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    } else {
                        stateLayout.showEmptyView();
                    }
                }
                break;
            // Each reply code maps to a message. Only 200 reloads the list, and codes not listed
            // here show nothing.
            case 6002:
                CommonStrBean groupBean = new Gson().fromJson(response, CommonStrBean.class);
                switch (groupBean.getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1046:
                        showCenterInfoMsg("此分组下包含点位信息，不允许删除！");
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                }
                break;
            // Same handling as above, except that any unlisted code shows the message text sent by
            // the server.
            case 6005:
                CommonStrBean pointBean = new Gson().fromJson(response, CommonStrBean.class);
                switch (pointBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1008:
                        showCenterInfoMsg("你无权访问");
                        break;
                    case 1046:
                        showCenterInfoMsg("此巡检点位已被引用，不允许删除！");
                        break;
                    case 1050:
                        showCenterInfoMsg("至少保留一个点位");
                        break;
                    default:
                        showCenterInfoMsg(pointBean.getMessage().getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String response) {
        // A failed list request stops the spinners, shows the error view and steps page back. For
        // example, if the load of page 3 fails, page returns to 2 and the next load-more asks for
        // 3 again.
        if (requestCode == 6000) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                stateLayout.showErrorView();
            }
            page--;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unbinding nulls every bound view, which is why the reply handlers check refreshLayout
        // before using it.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * The single path for full reloads: it re-enables load-more, returns to page 1 and empties the
     * adapter before querying.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        adapter.clean();
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page; onException undoes the increment if the request fails.
        page++;
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any screen started here reloads the
        // list.
        if (Activity.RESULT_OK == resultCode) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void parentEditClick(PointGroup bean, int position) {
        // Groups whose defaultFlag is '1' skip the menu and go straight to adding a point to that
        // group. Other groups get add, edit and delete.
        if ("1".equals(StringUtils.value(bean.getDefaultFlag()))) {
            CreateInspectionPointActivity.openActivityForResult(ChooseInspectionPointActivity.this, 100, new InspectionPoint(bean.getTypeId(), bean.getTypeName()), false);
        } else {
            String[] lists = {"添加点位", "编辑", "删除"};
            prompt.initItems(StringUtils.value(bean.getTypeName()), lists);
            if (prompt != null) {
                // The listener is replaced on each tap so that its callbacks act on the bean of
                // the item just tapped.
                prompt.setListener(new CenterButtonsPrompt.ItemClickListener() {
                    @Override
                    public void itemListener(String result) {
                        prompt.dismiss();
                        switch (result) {
                            case "添加点位":
                                //添加到此分组下
                                CreateInspectionPointActivity.openActivityForResult(ChooseInspectionPointActivity.this, 100, new InspectionPoint(bean.getTypeId(), bean.getTypeName()), false);
                                break;
                            case "编辑":
                                SaveOrEditCategoryActivity.openActivity(ChooseInspectionPointActivity.this, 100, "编辑点位分组",
                                        StringUtils.value(bean.getTypeName()), StringUtils.value(bean.getTypeId()));
                                break;
                            case "删除":
                                // Group delete sends only the user and typeId; onSuccess reports
                                // the outcome and reloads on success.
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("currentUserId", getCurrentUserId());
                                map.put("typeId", StringUtils.value(bean.getTypeId()));
                                ServiceRequestManager.getManager().deleteInspectionPointParent(ChooseInspectionPointActivity.this,
                                        JsonMapListUtil.mapToJson(map),
                                        ChooseInspectionPointActivity.this);
                                break;
                        }
                    }
                });
            }
            prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void childEditClick(InspectionPoint bean, int position) {
        // Point menu. Clone opens the same create screen as edit, but with the last argument set
        // to true.
        String[] lists = {"编辑", "查看详情", "删除", "克隆"};
        prompt.initItems(StringUtils.value(bean.getPointName()), lists);
        if (prompt != null) {
            prompt.setListener(new CenterButtonsPrompt.ItemClickListener() {
                @Override
                public void itemListener(String result) {
                    prompt.dismiss();
                    switch (result) {
                        case "编辑":
                            CreateInspectionPointActivity.openActivityForResult(ChooseInspectionPointActivity.this, 100, bean, false);
                            break;
                        case "查看详情":
                            InspectionPointDetailActivity.openActivityForResult(ChooseInspectionPointActivity.this, 100, bean.getPointId());
                            break;
                        case "克隆":
                            CreateInspectionPointActivity.openActivityForResult(ChooseInspectionPointActivity.this, 100, bean, true);
                            break;
                        case "删除":
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("currentUserId", getCurrentUserId());
                            // Point delete sends only the user and pointId; onSuccess reports the
                            // server's code.
                            map.put("pointId", StringUtils.value(bean.getPointId()));
                            ServiceRequestManager.getManager().deleteInspectionPoint(ChooseInspectionPointActivity.this,
                                    JsonMapListUtil.mapToJson(map),
                                    ChooseInspectionPointActivity.this);
                            break;
                    }
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void parentSelectClick(PointGroup bean, int position) {
        // Checking a group is delegated to the adapter, and the title then shows the adapter's new
        // total.
        adapter.checkCurrentAll(position);
        simpleTileView.setTitle(String.format("选择点位(%d)", adapter.getCheckedCount()));
    }

    @Override
    public void childSelectClick(InspectionPoint bean, int parentPosition, int childPosition) {
        // Toggles a single point inside its group through the adapter, and the title count is
        // refreshed the same way.
        adapter.checkCurrentItem(bean, parentPosition);
        simpleTileView.setTitle(String.format("选择点位(%d)", adapter.getCheckedCount()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work:
                saveData();
                break;
        }
    }

    /**
     * Returns the checked points to the caller under 'points' with RESULT_OK and closes the
     * screen. The cast requires the adapter's list to be a Serializable type such as ArrayList.
     */
    private void saveData() {
        List<InspectionPoint> list = adapter.getCheckedData();

        Intent intent = new Intent();
        intent.putExtra("points", (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action runs a filtered query from page 1; returning true
        // consumes it. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            page = 1;
            adapter.clean();
            search = etSearch.getText().toString();
            initData();
            return true;
        }
        return false;
    }

}
