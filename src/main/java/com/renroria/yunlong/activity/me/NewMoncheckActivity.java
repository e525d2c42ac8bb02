/*
 * Collects the fields of a new inventory-check order (盘点单) and submits it to the server. Each
 * clickable field opens a picker screen under its own request code, and onActivityResult stores
 * the returned id in a checked* field and shows the returned name. Date fields use a
 * TimePickerView whose callback finds the target field by view id. saveData checks the name and
 * the participant, builds a request map and sends it with this activity as the listener, so the
 * server's answer arrives in onSuccess. Area and place are linked: a place can only be picked
 * after an area, and picking a new area clears the place.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AssetFloderActivity;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.MoncheckListRefreshEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的盘点-新建盘点单
 */
public class NewMoncheckActivity extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener, HttpTaskListener {

    /**
     * Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, because there
     * is no calling activity task to join; activity contexts launch normally.
     */
    public static void openActivity(Context context) {

        Intent intent = new Intent(context, NewMoncheckActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private EditText mInstructionEt;
    /**
     * Shows the live character count of the description field, updated by etInstructionListener.
     */
    private TextView mInstructionTv;
    private TextView mTwoNumberTv;
    private EditText mMoncheckNameEt;
    private EditText mMoncheckPersonEt;
    private EditText mStartTimeEt;
    private EditText mEndTimeEt;
    private EditText mAssetTypeEt;
    private EditText mDepartmentEt;
    private EditText mBlongEnterpriseEt;
    private EditText mBlongAreaEt;
    private EditText mBlongPlaceEt;


    /**
     * Rebuilt on every selectTime call, so it only ever refers to the most recent picker.
     */
    private TimePickerView pvTime;
    /**
     * The checked* ids stay null until the matching picker returns, and saveData sends whatever
     * they hold at that moment.
     */
    private String checkedAssetId;
    private String checkedServerId;
    private String checkedAreaCode;
    private String checkedlocationId;
    private String checkedDepartmentId;
    /**
     * Participant id; initView seeds it with the current user, so the participant check in
     * saveData passes unless a picker result clears it.
     */
    private String checkPersonId;
    private HashMap<String, String> companyMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_moncheck);

        //初始化沉浸式
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        initView();

    }

    private void initView() {



        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("盘点单创建");

        findViewById(R.id.iv_right).setOnClickListener(this);


        mInstructionEt = findViewById(R.id.et_instruction);
        mInstructionTv = findViewById(R.id.tv_instruction);
        mTwoNumberTv = findViewById(R.id.tv_two_number);
        mMoncheckNameEt = findViewById(R.id.et_moncheck_name);
        mMoncheckNameEt.setOnClickListener(this);
        mMoncheckPersonEt = findViewById(R.id.et_moncheck_person);
        // The current user is the default participant, with the name shown and the id kept in
        // checkPersonId.
        mMoncheckPersonEt.setText(StringUtils.value(getCurrentUserName()));
        checkPersonId = getCurrentUserId();
        mMoncheckPersonEt.setOnClickListener(this);
        mStartTimeEt = findViewById(R.id.et_start_time);
        mStartTimeEt.setOnClickListener(this);
        mEndTimeEt = findViewById(R.id.et_end_time);
        mEndTimeEt.setOnClickListener(this);
        mAssetTypeEt = findViewById(R.id.et_asset_type);
        mAssetTypeEt.setOnClickListener(this);
        mBlongEnterpriseEt = findViewById(R.id.et_blong_enterprise);
        mBlongEnterpriseEt.setOnClickListener(this);
        mBlongAreaEt = findViewById(R.id.et_blong_area);
        mBlongAreaEt.setOnClickListener(this);
        mBlongPlaceEt = findViewById(R.id.et_blong_place);
        mBlongPlaceEt.setOnClickListener(this);
        mDepartmentEt = findViewById(R.id.et_blong_department);
        mDepartmentEt.setOnClickListener(this);

        mInstructionEt.addTextChangedListener(etInstructionListener);
        companyMap = new HashMap<>();

    }

    @Override
    public void onClick(View v) {
        // Each picker gets a distinct request code that onActivityResult matches, and is passed
        // the current selection, such as checkedAssetId for 7777.
        switch (v.getId()) {
            case R.id.et_asset_type:
                AssetFloderActivity.openActivity(this, 7777, checkedAssetId, true, false, true);
                break;
            case R.id.et_start_time:
                selectTime("购置日期（起）", mStartTimeEt);
                break;
            case R.id.et_end_time:
                selectTime("购置日期（止）", mEndTimeEt);
                break;
            case R.id.iv_right:
                saveData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_blong_enterprise:
                BelongCompanyActivity.openActivity(this, 6666, checkedServerId, true);
                break;
            case R.id.et_blong_area:
                BelongAreaActivity.openActivity(this, 5555, checkedAreaCode, true);
                break;
            case R.id.et_blong_place:
                // The place picker is given checkedAreaCode, so it is only opened once an area is
                // chosen; otherwise a hint is shown.
                if (StringUtils.value(checkedAreaCode).length() > 0) {
                    BelongPlaceActivity.openActivity(this, 4444, checkedAreaCode, checkedlocationId, true);
                } else {
                    showCenterInfoMsg("请先选择所属区域");
                }
                break;
            case R.id.et_blong_department:
                // The last argument is an empty string, so no extra value is passed to the
                // department picker.
                BelongDepartmentActivity.openActivity(this, 3333, checkedDepartmentId, true, "");
                break;
            case R.id.et_moncheck_person:
                ParticipatePersonActivity.openActivity(this, 8888, checkPersonId, getClass().getSimpleName());
                break;
            case R.id.et_moncheck_name:
                // The title passed here is echoed back as the "type" extra, and case 9999 checks
                // that extra before accepting the result.
                CommonInputActivity.openActivity(this,
                        9999, "盘点单名称", StringUtils.value(mMoncheckNameEt.getText().toString()));
                break;
        }
    }

    private void saveData() {

        // Values are read from the fields only at save time; the typed description and the chosen
        // dates go into the request as they appear on screen.
        String moncheckName = mMoncheckNameEt.getText().toString();
        String moncheckDescription = mInstructionEt.getText().toString();
        String startTime = mStartTimeEt.getText().toString();
        String endTime = mEndTimeEt.getText().toString();


        // Only the name and the participant are required; asset type, enterprise, area, place,
        // department and dates may be left unset.
        if(StringUtils.value(moncheckName).length()==0){
            showCenterInfoMsg("盘点单名称不能为空");
            return;
        }
        if(StringUtils.value(checkPersonId).length()==0){
            showCenterInfoMsg("分配参与人不能为空");
            return;
        }

        //创建盘点单
        HashMap<String,String>requestMap=new HashMap<>();
        // The creator fields depend on the inherited companyType. "1" adds the owner's employee id
        // and ownerCode, "2" adds the service provider's employee id and code, and any other
        // value, or a null rows object, adds neither.
        if("1".equals(companyType)){
            if(ownerBean.getRows()!=null){
                requestMap.put("createUserId", ownerBean.getRows().getEmployeeId());
                requestMap.put("ownerCode", ownerBean.getRows().getOwnerCode());
            }
        }else if("2".equals(companyType)){
            if(serviceLoginBean.getRows()!=null){
                requestMap.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                requestMap.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
        }
        requestMap.put("inventoryName", moncheckName);
        requestMap.put("employeeId", checkPersonId);
        requestMap.put("remark", moncheckDescription);
        requestMap.put("buyTimeBegin", startTime);
        requestMap.put("buyTimeEnd", endTime);
        requestMap.put("typeId", checkedAssetId);
        requestMap.put("serverId", checkedServerId);
        requestMap.put("areaCode", checkedAreaCode);
        requestMap.put("locationId", checkedlocationId);
        requestMap.put("departmentId", checkedDepartmentId);

        // The request is asynchronous; this activity is passed as the HttpTaskListener, so the
        // reply is handled in onSuccess.
        ServiceRequestManager.getManager().createMoncheck(this, JsonMapListUtil.mapToJson(requestMap),this);
    }
    private void selectTime(String timeName, View nameID) {

        // This activity is the OnTimeSelectListener. The view given to show is returned as v in
        // onTimeSelect, which is how one callback serves both date fields.
        pvTime = new TimePickerView.Builder(this, timeName, this)
                .build();
        pvTime.show(nameID);

    }
    @Override
    public void onTimeSelect(Date date, View v) {
        // Both fields store dates as yyyy-MM-dd text, and the end-date check compares that text
        // form.
        switch (v.getId()) {
            case R.id.et_start_time:
                String start_current = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                mStartTimeEt.setText(StringUtils.value(start_current));
                break;
            case R.id.et_end_time:
                // Both dates go through compareTime; an end date earlier than the start is
                // rejected with a message, and the end field keeps its previous value.
                if (DateTimeUtils.compareTime(DateTimeUtils.date2String(date, "yyyy-MM-dd"))
                        < DateTimeUtils.compareTime(mStartTimeEt.getText().toString())) {
                    showCenterInfoMsg("结束时间不能小于开始时间");
                } else {
                    mEndTimeEt.setText(DateTimeUtils.date2String(date, "yyyy-MM-dd"));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a null intent is skipped, and resultCode is not checked, so any intent a picker
        // returns is applied.
        if (data != null) {
            String resultStr;
            String resultId;
            switch (requestCode) {
                // The department picker returns the extras departmentNames and departmentIds, so
                // the stored id is the value of that plural extra.
                case 3333://部门
                    resultStr = data.getStringExtra("departmentNames");
                    resultId = data.getStringExtra("departmentIds");
                    checkedDepartmentId = resultId;
                    mDepartmentEt.setText(StringUtils.value(resultStr));
                    break;
                case 4444://地点
                    resultStr = data.getStringExtra("locationName");
                    resultId = data.getStringExtra("locationId");
                    checkedlocationId = resultId;
                    mBlongPlaceEt.setText(StringUtils.value(resultStr));
                    break;
                case 5555://区域
                    resultStr = data.getStringExtra("areaName");
                    // A new area clears the place id and text, because a place picked earlier
                    // belongs to the old area.
                    resultId = data.getStringExtra("areaCodes");
                    checkedAreaCode = resultId;
                    checkedlocationId = "";
                    mBlongPlaceEt.setText("");
                    mBlongAreaEt.setText(StringUtils.value(resultStr));
                    break;
                case 6666://所属企业
                    resultStr = data.getStringExtra("serverName");
                    resultId = data.getStringExtra("serverId");
                    checkedServerId = resultId;
                    mBlongEnterpriseEt.setText(StringUtils.value(resultStr));
                    break;
                // The asset-type picker returns assetName for display and assetId for the
                // request's typeId.
                case 7777:
                    String breed = data.getStringExtra("assetName");
                    resultStr = data.getStringExtra("assetId");
                    checkedAssetId = resultStr;
                    mAssetTypeEt.setText(StringUtils.value(breed));
                    break;
                case 8888:
                    String personName = data.getStringExtra("personName");
                    // The id is stored even when empty, but the text only changes when both name
                    // and id are non-empty. A result with no id can leave the old name on screen
                    // while saveData then rejects the empty participant.
                    checkPersonId = data.getStringExtra("personId");
                    if (StringUtils.value(personName).length() > 0 && StringUtils.value(checkPersonId).length() > 0) {
                        mMoncheckPersonEt.setText(StringUtils.value(personName));
                    }
                    break;
                case 9999:
                    String type = data.getStringExtra("type");
                    resultStr = data.getStringExtra("result");
                    // A result is applied only when its type matches the title sent in onClick and
                    // it is non-empty, so an empty input keeps the previous name.
                    if ("盘点单名称".equals(type)) {
                        if (StringUtils.value(resultStr).length() > 0) {
                            if (!"".equals(StringUtils.value(resultStr))) {
                                mMoncheckNameEt.setText(StringUtils.value(resultStr));
                            }
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // The base class handles the reply first; this override only reacts to request code 591.
        super.onSuccess(requestCode, jsonResult);

        if(requestCode==591){
            CommonStrBean mBean=new Gson().fromJson(jsonResult, CommonStrBean.class);
            // The reply is read as a CommonStrBean. Code 200 means the order was created; 1004
            // means no assets matched the chosen filters; 201 is a system error, and any other
            // code gets a generic failure message.
            switch (mBean.getMessage().getCode()){
                case 200:
                    showCenterSuccessMsg("盘点单创建成功");
                    //通知盘点单列表刷新
                    EventBus.getDefault().post(new MoncheckListRefreshEvent());
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10007));
                    finish();
                    break;
                case 1004:
                    showCenterInfoMsg("未查询到要盘点的资产");
                    break;
                case 201:
                    showCenterInfoMsg("系统执行异常");
                    break;
                default:
                    showCenterInfoMsg("盘点单创建失败");
                    break;
            }
        }


    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty because the counter needs
     * just the new text.
     */
    private TextWatcher etInstructionListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the full length of the current text rather than the size of the change, so
            // typing "abc" shows 3, and deleting one character shows 2.
            mInstructionTv.setText("" + s.toString().length());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
