/*
 * Creates or edits an inspection route, which is a route name plus an ordered list of inspection
 * points that can be dragged into a new order. onCreate reads an optional routeId from the
 * launching intent. When routeId is present, it queries the route, and the route-detail case of
 * onSuccess fills in the name and the point list. The name and the points are changed through
 * child screens launched from onClick with request codes 100 and 200, and their results come back
 * through onActivityResult into tvRouteName and the adapter. Submitting sends the name, the
 * adapter's point ids and, when editing, the routeId. A 200 reply sets RESULT_OK, posts a route
 * event and closes the screen.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionPointAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionRouteDetailBean;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DragCallBack;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 智能巡检-路线管理-新增修改路线
 */
public class CreateInspectionRouteActivity extends BaseActivity
        implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_title_route_name)
    TextView tvTitleRouteName;
    @BindView(R.id.iv_route_name)
    ImageView ivRouteName;
    @BindView(R.id.tv_route_name)
    TextView tvRouteName;
    @BindView(R.id.tv_index_count)
    TextView tvIndexCount;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Holds the current point list, which is the only source for the count label and for the ids
     * sent on submit.
     */
    private InspectionPointAdapter adapter;

    /**
     * Empty or null means create mode and non-empty means edit mode; it selects the title, whether
     * the detail query runs, the success toast text and whether routeId goes into the submit map.
     */
    private String routeId;

    /**
     * Accepts either an Activity or a Fragment as the caller, so the result returns to whichever
     * one launched the screen, and an object of any other type launches nothing; routeId travels
     * as the "routeId" extra, which onCreate reads back.
     */
    public static void openActivityForResult(Object o, int reqCode, String routeId) {
        if (o instanceof Context) {
            Intent intent = new Intent((Context) o, CreateInspectionRouteActivity.class);
            intent.putExtra("routeId", routeId);
            ((Activity) o).startActivityForResult(intent, reqCode);
        } else if (o instanceof Fragment) {
            Fragment fragment = (Fragment) o;
            Intent intent = new Intent(fragment.getContext(), CreateInspectionRouteActivity.class);
            intent.putExtra("routeId", routeId);
            fragment.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inspection_route);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        routeId = getIntent().getStringExtra("routeId");
        adapter = new InspectionPointAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Registering this activity as the item listener means a tap on any point row removes that
        // row (see onItemClick).
        adapter.setOnItemClickLitener(this);
        // Attaches DragCallBack as the touch callback, so rows respond to drag gestures, which
        // matches the drag-to-reorder hint in the count label.
        new ItemTouchHelper(new DragCallBack(recyclerView)).attachToRecyclerView(recyclerView);
        btSendWork.setOnClickListener(this);
        tvRouteName.setOnClickListener(this);
        tvIndexCount.setOnClickListener(this);
        // The mode is chosen once here: create keeps an empty list, while edit fetches the stored
        // route, and the reply lands in the route-detail case of onSuccess.
        if (StringUtils.isEmpty(routeId)) {
            simpleTileView.setTitle("新增路线");
        } else {
            simpleTileView.setTitle("编辑路线");
            Map<String, String> map = new HashMap<>();
            map.put("currentUserId", getCurrentUserId());
            map.put("routeId", routeId);
            ServiceRequestManager.getManager().queryInspectionRoute(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    public void onSuccess(int type, String jsonResult) {
        // BaseActivity's handling runs before this screen's own type switch.
        super.onSuccess(type, jsonResult);
        Gson gson = new Gson();
        switch (type) {
            // 查询路线详情
            case 7003:
                InspectionRouteDetailBean detailBean = gson.fromJson(jsonResult, InspectionRouteDetailBean.class);
                // Only a message code of 200 updates the screen; any other code leaves the name
                // and the list unchanged and shows nothing.
                if (detailBean.getMessage().getCode() == 200) {
                    tvRouteName.setText(StringUtils.value(detailBean.getRows().getRouteName()));
                    adapter.setData(detailBean.getRows().getPatrolPointList());
                    // The label is built as HTML so the drag hint after the count renders small
                    // and grey; with 3 points it reads 包含点位( 3 ) followed by the hint.
                    String textStr = "包含点位( " + CollectionUtil.getCount(detailBean.getRows().getPatrolPointList()) + " ) " +
                            "<font color='#B3B3B3'><small>" + "可以拖动调序" + "</small></font>";
                    tvIndexCount.setText(Html.fromHtml(textStr));
                }
                break;
            // 新增或编辑路线
            case 7004:
                CommonStrBean commonStrBean = gson.fromJson(jsonResult, CommonStrBean.class);
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        // The toast text depends on the mode: an empty routeId gives the create
                        // message, otherwise the edit message is shown.
                        showCenterSuccessMsg(StringUtils.isEmpty(routeId) ? "新增成功" : "编辑成功");
                        // RESULT_OK tells the caller the route changed, and the ROUTE event tells
                        // other subscribers; finish then closes the screen.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new InspectionComponentEvent(InspectionComponentEvent.ROUTE, false));
                        finish();
                        break;
                    // A duplicate name keeps the screen open so the user can rename the route;
                    // codes with no case are ignored silently.
                    case 1033:
                        showCenterInfoMsg("名称重复");
                        break;
                    case 201:
                        showCenterInfoMsg("系统异常");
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
    public void onItemClick(View view, int position) {
        // Any tap on a row deletes that point at once, with no confirmation, and the label is then
        // rebuilt.
        adapter.removeData(position);
        if (CollectionUtil.isNotEmpty(adapter.getData())) {
            // This plain label has no drag hint: with 2 points left it reads 包含点位（2）, and with
            // none it reads just 包含点位.
            tvIndexCount.setText(String.format("包含点位（%d）", CollectionUtil.getCount(adapter.getData())));
        } else {
            tvIndexCount.setText(String.format("包含点位"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                // The name comes from the text view, which is only filled by the detail load or by
                // the input screen's result; an empty name blocks submission with a message.
                if (StringUtils.isEmpty(tvRouteName.getText().toString())) {
                    showCenterInfoMsg("路线名称不能为空！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("currentUserId", getCurrentUserId());
                map.put("routeName", tvRouteName.getText().toString());
                // The point ids come from adapter.makeIds(), wrapped by StringUtils.value before
                // they go into the map.
                map.put("points", StringUtils.value(adapter.makeIds()));
                // Only edit mode adds routeId, so a create request is the same map without the
                // routeId key.
                if (StringUtils.isNotEmpty(routeId)) {
                    map.put("routeId", StringUtils.value(routeId));
                }
                ServiceRequestManager.getManager().createInspectionRoute(this, JsonMapListUtil.mapToJson(map), this);
                break;
            case R.id.tv_route_name:
                // Request code 100 routes the input screen's result to the route-name branch of
                // onActivityResult, and the current name is passed in as the starting text.
                CommonInputActivity.openActivity(this, 100, "路线名称", tvRouteName.getText().toString());
                break;
            case R.id.tv_index_count:
                // Request code 200 opens point selection in MODE_SELECT with the ids already
                // listed; the chosen points come back in the "points" extra.
                ChooseInspectionPointActivity.openActivity(this, 200, adapter.makeIds(), ChooseInspectionPointActivity.MODE_SELECT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the name and the list keep their current values.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                    tvRouteName.setText(StringUtils.value(data.getStringExtra("result")));
                    break;
                case 200:
                    // The "points" extra is read as a raw List and passed to adapter.addAll; a
                    // null or empty list adds nothing.
                    List list = (List) data.getSerializableExtra("points");
                    if (CollectionUtil.isNotEmpty(list)) {
                        adapter.addAll(list);
                    }
                    // The count is taken from the adapter's whole list rather than from the
                    // returned list alone.
                    if (CollectionUtil.isNotEmpty(adapter.getData())) {
                        tvIndexCount.setText(String.format("包含点位（%d）", CollectionUtil.getCount(adapter.getData())));
                    } else {
                        tvIndexCount.setText(String.format("包含点位"));
                    }
                    break;
            }
        }
    }

}
