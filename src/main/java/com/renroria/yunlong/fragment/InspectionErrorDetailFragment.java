/*
 * Shows one inspection exception record. initView restores the record id, registers for refresh
 * events and sends a query keyed by that id. onSuccess checks the reply's message code, reads the
 * rows object into the record, and fills the status badge, question type, answer, feedback, submit
 * time, location, and the related object and patrol. A refresh event repeats the same query, and
 * each reply overwrites the views.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.InspectionError;
import com.renroria.yunlong.event.InspectionErrorRefresh;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectionErrorDetailFragment extends BaseFragment implements HttpTaskListener, View.OnClickListener {

    @BindView(R.id.tv_index_name)
    TextView tvIndexName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_index_code)
    TextView tvIndexCode;
    @BindView(R.id.tv_index_type)
    TextView tvIndexType;
    @BindView(R.id.tv_tiankong_content)
    TextView tvTiankongContent;
    @BindView(R.id.ll_tiankong_content)
    LinearLayout llTiankongContent;
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;
    @BindView(R.id.ll_feedback_content)
    LinearLayout llFeedbackContent;
    @BindView(R.id.tv_error_commit_time)
    TextView tvErrorCommitTime;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_object_code)
    TextView tvObjectCode;
    @BindView(R.id.tv_inspection_name)
    TextView tvInspectionName;
    @BindView(R.id.tv_inspection_code)
    TextView tvInspectionCode;
    /**
     * Sent as "id" in the query and saved under "errorId", so a recreated fragment reloads the
     * same record.
     */
    private String errorId;
    /**
     * Last parsed record; it is replaced on each reply that parses.
     */
    private InspectionError error;

    public InspectionErrorDetailFragment(String errorId) {
        this.errorId = errorId;
    }

    /**
     * Used by the system when it recreates the fragment; the error id comes back from the saved
     * state.
     */
    public InspectionErrorDetailFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("errorId", errorId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_error;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The saved value is used only when the field is still null, so an id given to the
        // constructor wins.
        if (savedInstanceState != null && errorId == null) {
            errorId = savedInstanceState.getString("errorId");
        }

        // The refresh event reloads with the same errorId; onDestroy unregisters.
        EventBus.getDefault().register(this);

        initData();
    }

    /**
     * Delivered on the main thread; it resends the query for the same errorId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionErrorRefresh obj) {
        initData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The request body is a JSON object with the single key id.
        params.put("id", errorId);
        ServiceRequestManager.getManager().queryInspectionErrorDetail(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int rspID, String result) {
        // Only response id 1001 with message code 200 updates the screen; other replies leave it
        // unchanged.
        if (rspID == 1001) {
            Gson gson = new Gson();
            CommonObjBean bean = gson.fromJson(result, CommonObjBean.class);
            if (bean.getMessage().getCode() == 200) {

                try {
                    // The reply is parsed twice: CommonObjBean supplies only the code, then the
                    // rows value is read as JSON text and parsed into InspectionError. If rows is
                    // missing, the JSONException is caught and logged, and the views keep their
                    // earlier content.
                    JSONObject jsonObject = new JSONObject(result);
                    String jsonRows = jsonObject.getString("rows");
                    error = new Gson().fromJson(jsonRows, InspectionError.class);

                    tvIndexName.setText(StringUtils.valueWithEnd(error.getItemName()));
                    tvIndexCode.setText(StringUtils.valueWithEnd(error.getItemCode()));
                    // Item types "0", "1" and "2" map to three fixed labels; any other value shows
                    // "--".
                    tvIndexType.setText( "0".equals(StringUtils.value(error.getItemType())) ? "#选择题" :
                                            "1".equals(StringUtils.value(error.getItemType())) ? "#判断题" :
                                            "2".equals(StringUtils.value(error.getItemType())) ? "#填空题" : "--");
                    //状态（0待修复、1修复中、2已修复、3已关闭）
                    switch (error.getStatus()) {
                        // A status other than "0" to "3" leaves the badge's text and background as
                        // they were.
                        case "0":
                            tvStatus.setBackgroundResource(R.drawable.shape_card_f56a6a);
                            tvStatus.setText("待修复");
                            break;
                        case "1":
                            tvStatus.setBackgroundResource(R.drawable.shape_card_e9981f);
                            tvStatus.setText("修复中");
                            break;
                        case "2":
                            tvStatus.setBackgroundResource(R.drawable.shape_card_4eca8c);
                            tvStatus.setText("已修复");
                            break;
                        case "3":
                            tvStatus.setBackgroundResource(R.drawable.shape_card_ced5e0);
                            tvStatus.setText("已关闭");
                            break;
                    }

                    //根据题型判断填空题是否显示内容
                    if ("2".equals(StringUtils.value(error.getItemType()))) {
                        llTiankongContent.setVisibility(View.VISIBLE);
                        tvTiankongContent.setText(error.getResultNote());
                    } else {
                        llTiankongContent.setVisibility(View.GONE);
                    }

                    tvFeedbackContent.setText(StringUtils.valueWithEnd(error.getException()));

                    String errorCommitTime = "";
                    // The T between date and time becomes a space, and the result is shown after a
                    // fixed prefix.
                    if (error.getPatrolTime().contains("T")) {
                        errorCommitTime = error.getPatrolTime().replace("T", " ");
                    }
                    tvErrorCommitTime.setText(StringUtils.value("异常提交于 " + errorCommitTime));

                    // The location row is shown only when a location is present; otherwise it is
                    // hidden.
                    if (StringUtils.isNotEmpty(error.getLocation())) {
                        llLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText(error.getLocation());
                    } else {
                        llLocation.setVisibility(View.GONE);

                    }

                    // The name is a prefix chosen by object type followed by the object name; for
                    // example, type "1" with name Pump shows "--Pump".
                    tvObjectName.setText(String.format("%s%s",
                            "0".equals(StringUtils.value(error.getObjectType())) ? "点位/" : "2".equals(StringUtils.value(error.getObjectType())) ?
                                    "资产" : "--", StringUtils.value(error.getObjectName())));
                    tvObjectCode.setText(StringUtils.value(error.getObjectCode()));

                    tvInspectionName.setText(StringUtils.value(error.getPatrolName()));
                    tvInspectionCode.setText(StringUtils.value(error.getPatrolCode()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onException(int rspID, String result) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

}
