/*
 * Editing screen for one SLA level item, opened through openActivity with a serialized SlaModeItem
 * under the "item" extra. onCreate binds the views and copies the item's name and time limits into
 * the edit fields. On the save button, onClick checks every field in a fixed order and stops at
 * the first failure. When all pass, it sends the values as JSON through ServiceRequestManager with
 * this activity as the listener. The reply arrives in onSuccess, which closes the screen with
 * RESULT_OK only when the reply code is 200.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.SlaModeItem;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

/**
 * 编辑sla明细等级
 */
public class EditSlaItemLevelActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_title_text_choose)
    TextView tvTitleTextChoose;
    @BindView(R.id.iv_text_choose)
    ImageView ivTextChoose;
    @BindView(R.id.et_text_choose)
    EditText etTextChoose;
    @BindView(R.id.et_response_hour)
    EditText etResponseHour;
    @BindView(R.id.et_response_min)
    EditText etResponseMin;
    @BindView(R.id.et_reached_day)
    EditText etReachedDay;
    @BindView(R.id.et_reached_hour)
    EditText etReachedHour;
    @BindView(R.id.et_finshed_day)
    EditText etFinshedDay;
    @BindView(R.id.et_finshed_hour)
    EditText etFinshedHour;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    /**
     * Item passed in by the caller, or null if the intent had none; it supplies the initial field
     * values and the tempId sent on save.
     */
    private SlaModeItem item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sla_item_level);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // The extra is read under the same "item" key that openActivity writes.
        item = (SlaModeItem) getIntent().getSerializableExtra("item");
        // The title is "编辑" followed by the level name, so a null item gives just "编辑".
        simpleTileView.setTitle(String.format("编辑%s", item == null ? "" : StringUtils.value(item.getLevelNickName())));

        btSendWork.setOnClickListener(this);

        // With no item, neither the text nor these length limits are set here.
        if (item != null) {
            etTextChoose.setText(StringUtils.value(item.getLevelNickName()));
            // The name is capped at 25 characters, and each numeric field at 2 characters, so
            // typed numbers cannot exceed 99.
            etTextChoose.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            etResponseHour.setText(StringUtils.value(item.getResponseHour()));
            etResponseHour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etResponseMin.setText(StringUtils.value(item.getResponseMinute()));
            etResponseMin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etReachedDay.setText(StringUtils.value(item.getArrivalDay()));
            etReachedDay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etReachedHour.setText(StringUtils.value(item.getArrivalHour()));
            etReachedHour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etFinshedDay.setText(StringUtils.value(item.getCompleteDay()));
            etFinshedDay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etFinshedHour.setText(StringUtils.value(item.getCompleteHour()));
            etFinshedHour.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        }
    }

    /**
     * 打开本页面
     */
    public static void openActivity(Object context, final int requestID, SlaModeItem item) {
        // A Context caller is cast to Activity so the result comes back to that activity's
        // onActivityResult under requestID; a Fragment caller starts the activity itself, so the
        // fragment receives the result. Any other object starts nothing.
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, EditSlaItemLevelActivity.class);
            intent.putExtra("item", item);
            ((Activity) context).startActivityForResult(intent, requestID);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), EditSlaItemLevelActivity.class);
            intent.putExtra("item", item);
            ((Fragment) context).startActivityForResult(intent, requestID);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled; it is the only view given this listener in onCreate.
        switch (view.getId()) {
            case R.id.bt_send_work:
                // Each field is checked in turn, first for empty and then against its upper bound.
                // The first failure shows one message and returns, so no request is sent.
                if (StringUtils.isEmpty(etTextChoose.getText().toString())) {
                    showCenterInfoMsg("故障等级名称不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(etResponseHour.getText().toString())) {
                    showCenterInfoMsg("响应时间小时不能为空!");
                    return;
                }
                // Bounds are: response hours 99, response minutes 59, arrival and completion days
                // 99, and arrival and completion hours 23. For example, minutes "75" fails at 75 >
                // 59.
                if (Integer.valueOf(etResponseHour.getText().toString()) > 99) {
                    showCenterInfoMsg("响应时间不能大于99!");
                    return;
                }
                if (StringUtils.isEmpty(etResponseMin.getText().toString())) {
                    showCenterInfoMsg("响应时间分钟不能为空!");
                    return;
                }
                if (Integer.valueOf(etResponseMin.getText().toString()) > 59) {
                    showCenterInfoMsg("响应时间分钟不能大于59!");
                    return;
                }
                if (StringUtils.isEmpty(etReachedDay.getText().toString())) {
                    showCenterInfoMsg("到场时间天数不能为空!");
                    return;
                }
                if (Integer.valueOf(etReachedDay.getText().toString()) > 99) {
                    showCenterInfoMsg("到场时间天数不能大于99!");
                    return;
                }
                if (StringUtils.isEmpty(etReachedHour.getText().toString())) {
                    showCenterInfoMsg("到场时间小时不能为空!");
                    return;
                }
                if (Integer.valueOf(etReachedHour.getText().toString()) > 23) {
                    showCenterInfoMsg("到场时间小时不能大于23!");
                    return;
                }
                if (StringUtils.isEmpty(etFinshedDay.getText().toString())) {
                    showCenterInfoMsg("完成时间天数不能为空!");
                    return;
                }
                if (Integer.valueOf(etFinshedDay.getText().toString()) > 99) {
                    showCenterInfoMsg("完成时间天数不能大于9!");
                    return;
                }
                if (StringUtils.isEmpty(etFinshedHour.getText().toString())) {
                    showCenterInfoMsg("完成时间小时不能为空!");
                    return;
                }
                if (Integer.valueOf(etFinshedHour.getText().toString()) > 23) {
                    showCenterInfoMsg("完成时间小时不能大于23!");
                    return;
                }
                // Values are sent as the exact strings typed, so "07" stays "07".
                HashMap<String, String> params = new HashMap<>();
                // tempId is an empty string when no item was passed in.
                params.put("tempId", item == null ? "" : StringUtils.value(item.getTempId()));
                params.put("currentUserId", StringUtils.value(getCurrentUserId()));
                params.put("levelNickName", etTextChoose.getText().toString());
                params.put("responseHour", etResponseHour.getText().toString());
                params.put("responseMinute", etResponseMin.getText().toString());
                params.put("arrivalDay", etReachedDay.getText().toString());
                params.put("arrivalHour", etReachedHour.getText().toString());
                params.put("completeDay", etFinshedDay.getText().toString());
                params.put("completeHour", etFinshedHour.getText().toString());
                // The map is turned into JSON and posted; this activity is the callback, so the
                // reply comes to onSuccess.
                ServiceRequestManager.getManager().editSlaChildItem(this, JsonMapListUtil.mapToJson(params), this);
                break;
        }

    }

    @Override
    public void onSuccess(int requestId, String json) {
        // The base class handles the reply first; only the request id below is dealt with here,
        // and any other id is ignored.
        super.onSuccess(requestId, json);
        switch (requestId) {
            case 1904290003:
                // The body is parsed as CommonStrBean, and its message code picks the branch.
                CommonStrBean common = new Gson().fromJson(json, CommonStrBean.class);
                switch (common.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("保存成功");
                        // RESULT_OK lets the caller that used openActivity's requestID know the
                        // item changed. On every other code the screen stays open so the user can
                        // correct the input.
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    // 1033 shows the duplicate-level-name message, and 1004 shows the invalid-data
                    // message. Any other code shows the server's own message text.
                    case 1033:
                        showCenterInfoMsg("等级名称重复");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不正确");
                        break;
                    default:
                        showCenterInfoMsg(common.getMessage().getMessage());
                        break;
                }
                break;
        }
    }
}
