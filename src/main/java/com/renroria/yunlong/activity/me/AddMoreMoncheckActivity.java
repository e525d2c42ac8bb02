/*
 * Shows a form for one inventory-surplus asset record and sends it to the server, in one of three
 * modes chosen by the "from" extra: "detail" shows a loaded record read-only, "edit" loads a
 * record and lets it be changed, and any other value starts an empty form for adding. initView
 * reads the extras and sets up the mode, and for detail and edit it calls initData to request the
 * record, which onSuccess then writes into the views and the current* fields. Most fields are not
 * typed in place: a click opens a picker or input activity with its own request code, and
 * onActivityResult puts the chosen label in the view and the chosen id in a current* field.
 * saveData checks the required fields, builds a JSON body from those fields and sends either an
 * update or an add; a success response posts MoncheckDetailChange on EventBus and closes the
 * screen.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AssetFloderActivity;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MoreAssetDetailBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click, date-picker, HTTP and radio-group listener, so each callback below
 * dispatches on view id, task id or checked id.
 */
public class AddMoreMoncheckActivity extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener, HttpTaskListener, RadioGroup.OnCheckedChangeListener {

    private RadioGroup mRgBelongImportance;
    private SimpleOptionView mSimpleTileView;
    private EditText mEtAssetName, mEtAssetType,
            mEtAssetCode, mEtBuyTime,
            mEtBelongCompany,
            mEtBelongArea, mEtBelongPlace, mEtUseDepart,
            mEtBelongDepart, mEtUsePerson,
            mEtNewInstruction, mEtAssetValidityDate, mEtAssetAmount;
    private TextView mTvInstruction, mTvTwoNumber;
    private Button mBtSendWork;

    /**
     * Rebuilt by selectTime on every date-field click.
     */
    private TimePickerView pvTime;
    /**
     * Ids chosen in pickers or loaded from the record; saveData sends these, not the visible text,
     * for type, company, area, place, using department, user and owning department.
     */
    private String currentServerId, currentAssetIds, currentAreaCodes, currentLocationId,
            currentUseDepartId, currentEmployeeId, currentBelongDepartId;

    private CardView mCard;
    /**
     * Request values kept as strings: importance is the letter "A", "B" or "C", both dates are
     * yyyy-MM-dd, and the amount is normalised to carry a decimal part.
     */
    private String currentImportance, currentBuyTime, currentVilidateDate, currentAmount;

    //from:edit/detail/new
    private String from, inventoryId, relationId, createUserId;

    private LinearLayout mLlCount;

    /**
     * Each extra goes through StringUtils.value under the keys initView reads back. The new-task
     * flag is added only for an Application context, because Android requires it when an activity
     * is started from outside an activity.
     */
    public static void openActivity(Context context, String from, String inventoryId, String relationId, String createUserId) {
        Intent intent = new Intent(context, AddMoreMoncheckActivity.class);
        intent.putExtra("from", StringUtils.value(from));
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        intent.putExtra("relationId", StringUtils.value(relationId));
        intent.putExtra("createUserId", StringUtils.value(createUserId));

        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the detail query body. The creator and owner or service-provider code depend on the
     * inherited companyType: "1" uses ownerBean and "2" uses serviceLoginBean. If that bean has no
     * rows, or companyType is neither value, only relationId is sent. The response is handled in
     * onSuccess.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();

        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
        }

        map.put("relationId", StringUtils.value(relationId));

        ServiceRequestManager.getManager().queryDetailMoreAsset(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more_moncheck);

        initView();
    }

    private void initView() {
        mSimpleTileView = findViewById(R.id.simpleTileView);
        mSimpleTileView.setTitle("添加盘盈");
        ImmersionBar.with(this).
                statusBarColor(R.color.colorMain).
                fitsSystemWindows(true).
                init();
        mSimpleTileView.setLeftClickListener(v -> finish());

        mEtAssetName = findViewById(R.id.et_asset_name);
        mEtAssetType = findViewById(R.id.et_asset_type);
        mEtAssetCode = findViewById(R.id.et_asset_code);
        mEtBuyTime = findViewById(R.id.et_buy_time);
        mEtBelongCompany = findViewById(R.id.et_belong_company);
        mRgBelongImportance = findViewById(R.id.rg_belong_importance);
        mEtAssetValidityDate = findViewById(R.id.et_asset_validity_date);
        mEtAssetAmount = findViewById(R.id.et_asset_amount);
        mEtBelongArea = findViewById(R.id.et_belong_area);
        mEtBelongPlace = findViewById(R.id.et_belong_place);
        mEtUseDepart = findViewById(R.id.et_use_depart);
        mEtBelongDepart = findViewById(R.id.et_belong_depart);
        mEtUsePerson = findViewById(R.id.et_use_person);
        mEtNewInstruction = findViewById(R.id.et_new_instruction);
        mTvInstruction = findViewById(R.id.tv_instruction);
        mTvTwoNumber = findViewById(R.id.tv_two_number);
        mBtSendWork = findViewById(R.id.bt_send_work);
        mCard = findViewById(R.id.card);
        mLlCount = findViewById(R.id.ll_count);

        //from detail/edit/new
        from = StringUtils.value(getIntent().getStringExtra("from"));
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
        relationId = StringUtils.value(getIntent().getStringExtra("relationId"));
        createUserId = StringUtils.value(getIntent().getStringExtra("createUserId"));

        // Read-only mode: clears the compound drawables on the fields and the button, hides mCard
        // and the counter row, stops the note from taking focus and disables the importance
        // buttons. No click listeners are attached, so tapping a field opens nothing.
        if ("detail".equals(from)) {
            mSimpleTileView.setTitle("盘盈详情");
            mCard.setVisibility(View.GONE);

            mEtAssetName.setCompoundDrawables(null, null, null, null);
            mEtAssetType.setCompoundDrawables(null, null, null, null);
            mEtAssetCode.setCompoundDrawables(null, null, null, null);
            mEtBuyTime.setCompoundDrawables(null, null, null, null);
            mEtBelongCompany.setCompoundDrawables(null, null, null, null);
            mEtBelongArea.setCompoundDrawables(null, null, null, null);
            mEtBelongPlace.setCompoundDrawables(null, null, null, null);
            mEtUseDepart.setCompoundDrawables(null, null, null, null);
            mEtBelongDepart.setCompoundDrawables(null, null, null, null);
            mEtUsePerson.setCompoundDrawables(null, null, null, null);
            mBtSendWork.setCompoundDrawables(null, null, null, null);
            mEtAssetValidityDate.setCompoundDrawables(null, null, null, null);
            mEtAssetAmount.setCompoundDrawables(null, null, null, null);

            mEtNewInstruction.setFocusable(false);
            mLlCount.setVisibility(View.GONE);

            disableRadioGroup(mRgBelongImportance);

            // The request is sent only after the views are set up, since onSuccess writes straight
            // into them.
            initData();
        } else if ("edit".equals(from)) {
            mSimpleTileView.setTitle("编辑盘盈");
            mEtAssetName.setOnClickListener(this);
            mEtAssetType.setOnClickListener(this);
            mEtAssetCode.setOnClickListener(this);
            mEtBuyTime.setOnClickListener(this);
            mEtBelongCompany.setOnClickListener(this);
            enableRadioGroup(mRgBelongImportance);
            mRgBelongImportance.setOnCheckedChangeListener(this);
            mEtAssetAmount.setOnClickListener(this);

            mEtAssetValidityDate.setOnClickListener(this);
            mEtBelongArea.setOnClickListener(this);
            mEtBelongPlace.setOnClickListener(this);
            mEtUseDepart.setOnClickListener(this);
            mEtBelongDepart.setOnClickListener(this);
            mEtUsePerson.setOnClickListener(this);
            mBtSendWork.setOnClickListener(this);

            // The watcher is attached before initData, so the loaded note also updates the
            // counter.
            mEtNewInstruction.addTextChangedListener(etInstructionListener);

            initData();
        } else {
            mSimpleTileView.setTitle("添加盘盈");
            mEtAssetName.setOnClickListener(this);
            mEtAssetType.setOnClickListener(this);
            mEtAssetCode.setOnClickListener(this);
            mEtBuyTime.setOnClickListener(this);
            mEtBelongCompany.setOnClickListener(this);
            enableRadioGroup(mRgBelongImportance);
            mRgBelongImportance.setOnCheckedChangeListener(this);
            mEtAssetAmount.setOnClickListener(this);

            mEtAssetValidityDate.setOnClickListener(this);
            mEtBelongArea.setOnClickListener(this);
            mEtBelongPlace.setOnClickListener(this);
            mEtUseDepart.setOnClickListener(this);
            mEtBelongDepart.setOnClickListener(this);
            mEtUsePerson.setOnClickListener(this);
            mBtSendWork.setOnClickListener(this);

            mEtNewInstruction.addTextChangedListener(etInstructionListener);
        }

    }

    //让radiogroup里面的按钮不可用
    public void disableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(false);
        }

    }

    //让radiogroup里面的按钮可用
    public void enableRadioGroup(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Each picker gets a distinct request code that onActivityResult matches: 1111 name, 2222
        // type, 3333 code, 4443 amount, 4444 company, 5555 area, 6666 place, 7777 using
        // department, 8888 user, 9999 owning department. The current id for a field is passed
        // along to its picker.
        switch (v.getId()) {
            case R.id.et_asset_name:
                CommonInputActivity.openActivity(this, 1111,
                        "资产名称", StringUtils.value(mEtAssetName.getText().toString()));
                break;
            case R.id.et_asset_type:
                AssetFloderActivity.openActivity(this, 2222, currentAssetIds, false, true,false);
                break;
            case R.id.et_asset_code:
                CommonInputActivity.openActivity(this, 3333,
                        "资产编码", StringUtils.value(mEtAssetCode.getText().toString()));
                break;
            case R.id.et_asset_amount:
                CommonInputActivity.openActivity(this, 4443,
                        "金额", StringUtils.value(mEtAssetAmount.getText().toString()));
                break;
            case R.id.et_buy_time:
                // Both date fields share selectTime. The clicked view is handed to the picker and
                // comes back in onTimeSelect, which uses it to tell the two fields apart.
                selectTime("购置日期", v);
                break;
            case R.id.et_asset_validity_date:
                selectTime("保质期限", v);
                break;
            case R.id.et_belong_company:
                BelongCompanyActivity.openActivity(this, 4444, currentServerId, false);
                break;
            case R.id.et_belong_area:
                BelongAreaActivity.openActivity(this, 5555, currentAreaCodes, false);
                break;
            case R.id.et_belong_place:
                // A place can be chosen only after an area: if the area code string has length 0
                // or 1, a prompt is shown instead of the place picker.
                if (StringUtils.value(currentAreaCodes).length() > 1) {
                    BelongPlaceActivity.openActivity(this, 6666, currentAreaCodes, currentLocationId, false);
                } else {
                    showCenterInfoMsg("请先选择所属区域");
                }
                break;
            case R.id.et_use_depart:
                DepartmentChooseActivity.openActivity(this, 7777, currentUseDepartId, false);
                break;
            case R.id.et_use_person:
                // The person picker also gets the using department id, and its result can replace
                // that department (see request 8888).
                AssetUsePersonActivity.openActivity(this, 8888,
                        "使用人", currentEmployeeId, currentUseDepartId, false);
                break;
            case R.id.et_belong_depart:
                // The createUserId passed here is the one given to openActivity, not the logged-in
                // user's id that goes into request bodies.
                BelongDepartmentActivity.openActivity(this, 9999, currentBelongDepartId, false,createUserId);
                break;
            case R.id.bt_send_work:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the counter label with the note's length on every change; for example, typing a
     * tenth character shows "10". It is attached only in edit and add modes.
     */
    private TextWatcher etInstructionListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String length = s.toString().length() + "";
            mTvInstruction.setText(length);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //数据部分
    private void saveData() {
        // Name, code and note are read from the views. Every other value comes from the current*
        // fields, which are filled by pickers, the date picker, the radio group or the loaded
        // record.
        String instruction = mEtNewInstruction.getText().toString();
        String assetName = mEtAssetName.getText().toString();
        String assetCode = mEtAssetCode.getText().toString();

        // Required fields are checked in this order, and the first empty one shows its message and
        // stops the save: name, company, type, importance, purchase date, owning department. Code,
        // area, place, using department, user, amount and validity date may be left empty.
        if (StringUtils.value(assetName).length() == 0) {
            showCenterInfoMsg("资产名称不能为空");
            return;
        }

        if (StringUtils.value(currentServerId).length() == 0) {
            showCenterInfoMsg("所属企业不能为空");
            return;
        }

        if (StringUtils.value(currentAssetIds).length() == 0) {
            showCenterInfoMsg("资产类型不能为空");
            return;
        }

        if (StringUtils.value(currentImportance).length() == 0) {
            showCenterInfoMsg("重要程度不能为空");
            return;
        }

        if (StringUtils.value(currentBuyTime).length() == 0) {
            showCenterInfoMsg("购置日期不能为空");
            return;
        }

        if (StringUtils.value(currentBelongDepartId).length() == 0) {
            showCenterInfoMsg("所属部门不能为空");
            return;
        }

        // Uses the same creator and company keys as initData, chosen by companyType.
        Map<String, String> map = new HashMap<>();

        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null) {
                map.put("createUserId", ownerBean.getRows().getEmployeeId());
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                map.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
        }

        // inventoryId links the record to the inventory passed in through openActivity.
        map.put("inventoryId", StringUtils.value(inventoryId));

        map.put("assetName", StringUtils.value(assetName));
        map.put("typeId", StringUtils.value(currentAssetIds));
        map.put("assetCode", StringUtils.value(assetCode));
        map.put("serverStartTime", StringUtils.value(currentBuyTime));
        map.put("areaCode", StringUtils.value(currentAreaCodes));
        map.put("locationId", StringUtils.value(currentLocationId));
        map.put("serverId", StringUtils.value(currentServerId));

        // associatesDepId and associatesId carry the using department and user; departmentId
        // carries the owning department.
        map.put("associatesDepId", StringUtils.value(currentUseDepartId));
        map.put("departmentId", StringUtils.value(currentBelongDepartId));

        map.put("associatesId", StringUtils.value(currentEmployeeId));

        map.put("assetNote", StringUtils.value(instruction));
        // typeStatus is always "1" for records sent from this screen.
        map.put("typeStatus", StringUtils.value("1"));
        map.put("assetAmount", StringUtils.value(currentAmount));
        // serverEndTime carries the validity date, and importFlag the importance letter.
        map.put("serverEndTime", StringUtils.value(currentVilidateDate));
        map.put("importFlag", StringUtils.value(currentImportance));


        // An update needs both edit mode and a non-empty relationId; otherwise the record is added
        // as new, even in edit mode. The two bodies differ only by the relationId key.
        if ("edit".equals(from) && StringUtils.value(relationId).length() > 0) {
            map.put("relationId", StringUtils.value(relationId));
            ServiceRequestManager.getManager().saveMoreAsset(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            ServiceRequestManager.getManager().addMoreAsset(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes if a picker returns no intent. When an intent is returned, its extras
        // are applied without checking resultCode.
        if (data != null) {
            String from, result;
            switch (requestCode) {
                case 1111://资产名称
                    from = data.getStringExtra("from");
                    result = data.getStringExtra("result");

                    // The input screen sends back in "from" the title it was opened with. The text
                    // is set only when that title matches and the result is non-empty, so an empty
                    // entry keeps the old name.
                    if ("资产名称".equals(from) && StringUtils.value(result).length() > 0) {
                        mEtAssetName.setText(result);
                    }
                    break;
                case 2222://资产类型
                    String assetName = data.getStringExtra("assetName");
                    // The id is stored before the check, so it follows the returned extra even
                    // when the label stays as it was.
                    currentAssetIds = data.getStringExtra("assetId");
                    if (StringUtils.value(assetName).length() > 0 && StringUtils.value(currentAssetIds).length() > 0) {
                        mEtAssetType.setText(assetName);
                    }
                    break;
                case 3333://资产编码
                    from = data.getStringExtra("from");
                    result = data.getStringExtra("result");

                    if ("资产编码".equals(from) && StringUtils.value(result).length() > 0) {
                        mEtAssetCode.setText(result);
                    }
                    break;
                case 4443:
                    from = data.getStringExtra("from");
                    // Normalises the amount so it always has a decimal part. For example, "12"
                    // becomes "12.00", and "5." becomes "5.00" because the -1 limit keeps the
                    // empty part after the dot. "012.5" becomes "12.5", since one leading zero is
                    // dropped from the integer part unless that part is just "0". A mismatched
                    // title or empty result gives "0.00".
                    currentAmount = data.getStringExtra("result");
                    if ("金额".equals(from) && StringUtils.value(currentAmount).length() > 0) {
                        if (currentAmount.contains(".")) {
                            //判断整数部分
                            String[] split = currentAmount.split("\\.", -1);
                            String intData = split[0];
                            if (intData.startsWith("0") && !"0".equals(intData)) {
                                intData = intData.substring(1);
                            }
                            String flData = split[1].length() == 0 ? "00" : split[1];
                            currentAmount = intData + "." + flData;
                        } else {
                            currentAmount = currentAmount + ".00";
                        }
                    } else {
                        currentAmount = "0.00";
                    }
                    mEtAssetAmount.setText(currentAmount);
                    break;
                case 4444://所属企业
                    String serverName = data.getStringExtra("serverName");
                    currentServerId = data.getStringExtra("serverId");
                    if (StringUtils.value(serverName).length() > 0 && StringUtils.value(currentServerId).length() > 0) {
                        mEtBelongCompany.setText(serverName);
                    }
                    break;
                case 5555://所属区域
                    String areaName = data.getStringExtra("areaName");
                    currentAreaCodes = data.getStringExtra("areaCodes");

                    // Changing the area clears the place id and text, so a place picked under the
                    // previous area is not kept.
                    currentLocationId = "";
                    mEtBelongPlace.setText("");
                    if (StringUtils.value(areaName).length() > 0 && StringUtils.value(currentAreaCodes).length() > 0) {
                        mEtBelongArea.setText(areaName);
                    }
                    break;
                case 6666://所属地点
                    String locationName = data.getStringExtra("locationName");

                    currentLocationId = data.getStringExtra("locationId");

                    if (StringUtils.value(locationName).length() > 0 && StringUtils.value(currentLocationId).length() > 0) {
                        mEtBelongPlace.setText(locationName);
                    }
                    break;
                case 7777://使用部门
                    String departName = data.getStringExtra("name");

                    currentUseDepartId = data.getStringExtra("id");

                    // Changing the using department clears the chosen user in the same way.
                    currentEmployeeId = "";
                    mEtUsePerson.setText("");

                    if (StringUtils.value(departName).length() > 0 && StringUtils.value(currentUseDepartId).length() > 0) {
                        mEtUseDepart.setText(departName);
                    }
                    break;
                case 8888:
                    String useName = data.getStringExtra("personName");

                    currentEmployeeId = data.getStringExtra("personId");

                    String departName1 = data.getStringExtra("departName");

                    // The person's own department replaces the using department, so the two fields
                    // agree.
                    currentUseDepartId = data.getStringExtra("departId");

                    if (StringUtils.value(useName).length() > 0 && StringUtils.value(currentEmployeeId).length() > 0) {
                        mEtUsePerson.setText(useName);
                    }

                    if (StringUtils.value(departName1).length() > 0 && StringUtils.value(currentUseDepartId).length() > 0) {
                        mEtUseDepart.setText(departName1);
                    }
                    break;
                case 9999:
                    String currentDepartName = data.getStringExtra("departmentName");
                    currentBelongDepartId = data.getStringExtra("departmentId");
                    if (StringUtils.value(currentDepartName).length() > 0 && StringUtils.value(currentBelongDepartId).length() > 0) {
                        mEtBelongDepart.setText(currentDepartName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int taskId, String result) {
        super.onSuccess(taskId, result);
        switch (taskId) {
            case 587: //查询详情
                MoreAssetDetailBean commonBean1 = new Gson().fromJson(result, MoreAssetDetailBean.class);
                // If the response has no rows, the form is left as it was.
                if (commonBean1.getRows() != null) {
                    MoreAssetDetailBean.RowsBean rows = commonBean1.getRows();
                    mEtAssetName.setText(StringUtils.value(rows.getAssetName()).length() == 0 ? "" : StringUtils.value(rows.getAssetName()));
                    mEtAssetType.setText(String.valueOf(rows.getTypeName()).length() == 0 ? "" : String.valueOf(rows.getTypeName()));
                    currentAssetIds = StringUtils.value(rows.getTypeId());

                    mEtAssetCode.setText(StringUtils.value(rows.getAssetCode()).length() == 0 ? "" : StringUtils.value(rows.getAssetCode()));

                    // A timestamp with a 'T' keeps only the part before the first 'T', matching
                    // the yyyy-MM-dd strings that onTimeSelect produces.
                    if (StringUtils.value(rows.getServerStartTime()).contains("T")) {
                        currentBuyTime = StringUtils.value(rows.getServerStartTime()).split("T")[0];
                    } else {
                        currentBuyTime = StringUtils.value(rows.getServerStartTime());
                    }
                    mEtBuyTime.setText(currentBuyTime);

                    mEtBelongCompany.setText(StringUtils.value(rows.getServerName()).length() == 0 ? "" : StringUtils.value(rows.getServerName()));
                    currentServerId = StringUtils.value(rows.getServerId());

                    mEtBelongArea.setText(StringUtils.value(rows.getAreaName()).length() == 0 ? "" : StringUtils.value(rows.getAreaName()));
                    currentAreaCodes = StringUtils.value(rows.getAreaCode());

                    mEtBelongPlace.setText(StringUtils.value(rows.getLocationName()).length() == 0 ? "" : StringUtils.value(rows.getLocationName()));
                    currentLocationId = StringUtils.value(rows.getLocationId());

                    mEtUseDepart.setText(StringUtils.value(rows.getAssociatesDepName()).length() == 0 ? "" : StringUtils.value(rows.getAssociatesDepName()));

                    mEtBelongDepart.setText(StringUtils.value(rows.getDepartmentName()).length() == 0 ? "" : StringUtils.value(rows.getDepartmentName()));
                    currentUseDepartId = StringUtils.value(rows.getAssociatesDepId());
                    currentBelongDepartId = StringUtils.value(rows.getDepartmentId());

                    mEtNewInstruction.setText(StringUtils.value(rows.getAssetNote()).length() == 0 ? "" : StringUtils.value(rows.getAssetNote()));
                    // Puts the cursor at the end of the loaded note.
                    mEtNewInstruction.setSelection(StringUtils.value(rows.getAssetNote()).length());
                    mEtUsePerson.setText(StringUtils.value(rows.getAssociatesName()).length() == 0 ? "" : StringUtils.value(rows.getAssociatesName()));
                    currentEmployeeId = StringUtils.value(rows.getAssociatesId());

                    if (StringUtils.value(rows.getServerEndTime()).contains("T")) {
                        currentVilidateDate = StringUtils.value(rows.getServerEndTime()).split("T")[0];
                    } else {
                        currentVilidateDate = StringUtils.value(rows.getServerEndTime());
                    }
                    mEtAssetValidityDate.setText(currentVilidateDate.length() == 0 ? "" : currentVilidateDate);

                    currentAmount = StringUtils.value(rows.getAssetAmount());
                    mEtAssetAmount.setText(currentAmount.length() == 0 ? "" : currentAmount);

                    // The letter both sets the radio button and is kept for saving. Any value
                    // other than A, B or C checks no button but is still sent back unchanged.
                    currentImportance = StringUtils.value(rows.getImportFlag());

                    switch (currentImportance) {
                        case "A":
                            mRgBelongImportance.check(R.id.rb_a);
                            break;
                        case "B":
                            mRgBelongImportance.check(R.id.rb_b);
                            break;
                        case "C":
                            mRgBelongImportance.check(R.id.rb_c);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 5881: //编辑保存
                CommonStrBean commonBean3 = new Gson().fromJson(result, CommonStrBean.class);
                int code3 = commonBean3.getMessage().getCode();
                // 200 shows success, posts MoncheckDetailChange and closes. 1001 and 1002 report a
                // code already in use, 1004 and 201 show fixed error texts, and any other code
                // shows the server's own message. On every code other than 200 the form stays open
                // for correction.
                switch (code3) {
                    case 200:
                        showCenterSuccessMsg("修改盘盈成功");
                        EventBus.getDefault().post(new MoncheckDetailChange());
                        finish();
                        break;
                    case 1001:
                        showCenterInfoMsg("编码在备件中已存在");
                        break;
                    case 1002:
                        showCenterInfoMsg("编码在资产中已存在");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据异常");
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    default:
                        showCenterInfoMsg(commonBean3.getMessage().getMessage());
                        break;
                }
                break;

            case 588: //添加保存
                CommonStrBean commonBean2 = new Gson().fromJson(result, CommonStrBean.class);
                int code2 = commonBean2.getMessage().getCode();
                // Handles the codes the same way as the update branch, with the add success
                // message.
                switch (code2) {
                    case 200:
                        showCenterSuccessMsg("添加盘盈成功");
                        EventBus.getDefault().post(new MoncheckDetailChange());
                        finish();
                        break;
                    case 1001:
                        showCenterInfoMsg("编码在备件中已存在");
                        break;
                    case 1002:
                        showCenterInfoMsg("编码在资产中已存在");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据异常");
                        break;
                    case 201:
                        showCenterInfoMsg("系统执行异常");
                        break;
                    default:
                        showCenterInfoMsg(commonBean2.getMessage().getMessage());
                        break;
                }
                break;

            default:
                break;
        }

    }

    //展现时间组件
    private void selectTime(String title, View v) {
        // Builds a new picker on each call, with this activity as listener. show(v) keeps the
        // clicked view so that onTimeSelect can route the date to the right field.
        pvTime = new TimePickerView.Builder(this, title, this).build();
        pvTime.show(v);
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        // Both dates are formatted as yyyy-MM-dd, which is what saveData sends and what loaded
        // timestamps are trimmed to.
        switch (v.getId()) {
            case R.id.et_buy_time://购置日期
                currentBuyTime = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                mEtBuyTime.setText(StringUtils.value(currentBuyTime));
                break;
            case R.id.et_asset_validity_date://保质期限
                currentVilidateDate = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                mEtAssetValidityDate.setText(StringUtils.value(currentVilidateDate));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to the letter sent as importFlag. Any other id leaves the previous
        // value.
        switch (checkedId) {
            case R.id.rb_a:
                currentImportance = "A";
                break;
            case R.id.rb_b:
                currentImportance = "B";
                break;
            case R.id.rb_c:
                currentImportance = "C";
                break;
            default:
                break;
        }
    }
}
