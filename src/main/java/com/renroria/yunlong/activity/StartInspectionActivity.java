package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.ScanInspectionObjectAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FeedbackInfo;
import com.renroria.yunlong.bean.PatrolOrderObject;
import com.renroria.yunlong.bean.PatrolOrderResultList;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 开始巡检：逐项填写巡检对象的检查项结果（选择、判断、填空），可为每项添加反馈（异常描述、维修、附件），
 * 提交后刷新巡检单和工作台
 */
public class StartInspectionActivity extends BaseActivity implements ScanInspectionObjectAdapter.ClickListener,
        HttpTaskListener {

    /**
     * Request code for AddObjectFeedBackActivity; it only needs to be unique within this activity.
     */
    private static final int REQUEST_FEEDBACK = 100;

    private TextView tvObjectName, tvLocation;
    private ScanInspectionObjectAdapter adapter;
    private String patrolId, objectId;
    //各检查项的反馈内容，键为位置
    private final Map<Integer, FeedbackInfo> feedbacks = new HashMap<>();
    /**
     * The item the open feedback screen belongs to. onActivityResult receives only the Intent, so
     * the position must be kept here.
     */
    private int feedbackPosition;

    /**
     * The caller may be an Activity or a Fragment, so the result returns to whichever started this
     * screen. Any other type starts nothing.
     */
    public static void openActivity(Object context, int requestCode, String patrolId, String objectId) {
        if (context instanceof Activity) {
            Intent intent = new Intent((Context) context, StartInspectionActivity.class);
            intent.putExtra("patrolId", patrolId);
            intent.putExtra("objectId", objectId);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), StartInspectionActivity.class);
            intent.putExtra("patrolId", patrolId);
            intent.putExtra("objectId", objectId);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_inspection);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("巡检");
        patrolId = StringUtils.value(getIntent().getStringExtra("patrolId"));
        objectId = StringUtils.value(getIntent().getStringExtra("objectId"));
        tvObjectName = findViewById(R.id.tv_object_name);
        tvLocation = findViewById(R.id.tv_location);
        RecyclerView rlvItems = findViewById(R.id.rlv_items);
        rlvItems.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanInspectionObjectAdapter(this);
        adapter.setListener(this);
        rlvItems.setAdapter(adapter);
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());

        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("patrolId", patrolId);
        map.put("objectId", objectId);
        ServiceRequestManager.getManager().queryInspectionObjectDetail(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        try {
            String rows = new JSONObject(data).optString("rows");
            // Both a missing or empty "rows" and a null Gson result end as "数据不存在", and the list
            // is left unfilled.
            PatrolOrderObject object = StringUtils.isEmpty(rows) ? null : new Gson().fromJson(rows, PatrolOrderObject.class);
            if (object == null) {
                showCenterInfoMsg("数据不存在");
                return;
            }
            tvObjectName.setText(StringUtils.value(object.getObjectName()));
            tvLocation.setText(StringUtils.value(object.getLocation()));
            adapter.setData(object.getPatrolOrderResultList());
        } catch (JSONException e) {
            showTopWrongMsg(getString(R.string.net_work_error));
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void clickGuide(int position) {
        new AlertDialog.Builder(this)
                .setTitle("指导意见")
                .setMessage(StringUtils.value(adapter.getItem(position).getGuidance()))
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void clickFeedBack(int position) {
        PatrolOrderResultList item = adapter.getItem(position);
        // Feedback entered earlier is reopened for editing. The first time, it is seeded with the
        // item's existing exception text.
        FeedbackInfo info = feedbacks.get(position);
        if (info == null) {
            info = new FeedbackInfo();
            info.setGuidance(StringUtils.value(item.getException()));
        }
        // The result type is refreshed on every open, because the user may change the item's
        // result between visits.
        info.setResultType(StringUtils.value(item.getResultType()));
        feedbackPosition = position;
        AddObjectFeedBackActivity.OpenActivityForResult(this, REQUEST_FEEDBACK, info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the stored feedback and the item unchanged.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK && data != null) {
            FeedbackInfo info = (FeedbackInfo) data.getSerializableExtra("feedbackInfo");
            feedbacks.put(feedbackPosition, info);
            PatrolOrderResultList item = adapter.getItem(feedbackPosition);
            // The text and attachment are copied onto the item so the list row shows them right
            // away.
            item.setException(StringUtils.value(info.getGuidance()));
            item.setAttachPath(StringUtils.value(info.getAttachPath()));
            adapter.notifyMyItemChanged(feedbackPosition);
        }
    }

    /**
     * 每项都要有结果：选择题选中选项，填空题填写内容，判断题默认正常（"1"）
     */
    private void commit() {
        Gson gson = new Gson();
        JsonArray results = new JsonArray();
        // Validation and building share one loop, and the first incomplete item aborts before any
        // request. Items before it have already had their result type defaulted, and that change
        // stays.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PatrolOrderResultList item = adapter.getItem(i);
            String itemType = StringUtils.value(item.getItemType());
            // Item types "0" and "2" need resultNote text. Other types pass without it.
            if (("0".equals(itemType) || "2".equals(itemType)) && StringUtils.isEmpty(item.getResultNote())) {
                // The position is shown 1-based, so index 0 is reported as item 1.
                showCenterInfoMsg("请完成第" + (i + 1) + "项检查");
                return;
            }
            // An item left untouched is submitted with result type "1".
            if (StringUtils.isEmpty(item.getResultType())) {
                item.setResultType("1");
            }
            // The item is serialised first, then the feedback fields overwrite keys of the same
            // name, so saved feedback always wins over the item's own values.
            JsonObject result = gson.toJsonTree(item).getAsJsonObject();
            FeedbackInfo info = feedbacks.get(i);
            if (info != null) {
                result.addProperty("exception", StringUtils.value(info.getGuidance()));
                result.addProperty("isRepair", StringUtils.value(info.getIsRepair()));
                result.addProperty("attachPath", StringUtils.value(info.getAttachPath()));
                result.addProperty("filenames", StringUtils.value(info.getFilenames()));
                result.addProperty("attachSize", StringUtils.value(info.getAttachSize()));
                result.addProperty("fileTime", StringUtils.value(info.getFileTime()));
            }
            results.add(result);
        }
        // The body is built as a JsonObject so the result list goes out as a nested JSON array.
        JsonObject body = new JsonObject();
        body.addProperty("currentUserId", getCurrentUserId());
        body.addProperty("patrolId", patrolId);
        body.addProperty("objectId", objectId);
        body.add("patrolOrderResultList", results);
        ServiceRequestManager.getManager().saveInspectionObject(this, body.toString(), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("提交成功");
                    EventBus.getDefault().post(new InspectionDetailRefresh());
                    EventBus.getDefault().post(new WorkDeskFreshEvent(WorkDeskFreshEvent.INSPECTION_PLAN));
                    // The refresh events are posted before finishing, so the detail and work-desk
                    // screens update, and the caller also gets RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }
}
