/*
 * Builds the shared spare-part outbound form: the user picks an asset, a spare part, an arrival
 * time, optionally a service provider and a receiver, chooses a purpose and an old-part return
 * option, and types a reason of up to 100 characters. Each picker row starts another activity with
 * its own request code. onActivityResult writes the returned value into both the visible text and
 * a private field. The radio groups set typeFlag and oldReturnFlag and switch which rows are
 * visible. A host later calls getSpareInfo to gather those fields into a parameter map, and the
 * inherited companyType decides whether the provider rows show and whether provider keys are
 * added.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.AssetUsePersonActivity;
import com.renroria.yunlong.activity.work.ServiceSelectActivity;
import com.renroria.yunlong.activity.work.SpareSelectActivity;
import com.renroria.yunlong.activity.work.WorkDateSelecterActivity;
import com.renroria.yunlong.activity.work.WorkSpareObjectSelectActivity;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.WorkSpareBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

/**
 * 类说明：备件出库公用的界面
 */
public class WorkSpareDetailFragment extends BaseFragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.rb_purpose_left)
    RadioButton rbPurposeLeft;
    @BindView(R.id.rb_purpose_right)
    RadioButton rbPurposeRight;
    @BindView(R.id.rg_purpose)
    RadioGroup rgPurpose;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.rl_object)
    RelativeLayout rlObject;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.rl_third)
    RelativeLayout rlThird;
    @BindView(R.id.tv_spare)
    TextView tvSpare;
    @BindView(R.id.rl_spare)
    RelativeLayout rlSpare;
    @BindView(R.id.rb_replace_left)
    RadioButton rbReplaceLeft;
    @BindView(R.id.rb_replace_right)
    RadioButton rbReplaceRight;
    @BindView(R.id.rg_replace)
    RadioGroup rgReplace;
    @BindView(R.id.rl_replace)
    RelativeLayout rlReplace;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.tv_title_object)
    TextView tvTitleObject;
    @BindView(R.id.iv_object)
    ImageView ivObject;
    @BindView(R.id.tv_title_service)
    TextView tvTitleService;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_title_own_peron)
    TextView tvTitleOwnPeron;
    @BindView(R.id.iv_own_peron)
    ImageView ivOwnPeron;
    @BindView(R.id.tv_own_peron)
    TextView tvOwnPeron;
    @BindView(R.id.rl_own_peron)
    RelativeLayout rlOwnPeron;

    /**
     * requestId, eventId and contractId come from a constructor or from saved state; spareId,
     * arriveTimeGet, hardwareId and relationId are filled from picker results.
     */
    private String requestId;
    private String eventId;
    private String contractId;
    private String spareId;
    private String arriveTimeGet;
    private String hardwareId;
    /**
     * Set to "1" or "2" by the purpose radio group; "1" makes a receiver mandatory in getSpareInfo
     * and "2" adds oldReturnFlag to the map.
     */
    private String typeFlag;
    private String currentEmployeeId;
    /**
     * Starts as 无 and becomes 有 only when a provider pick returns a non-empty relationId;
     * getSpareInfo sends it only when companyType is "2".
     */
    private String isTurnFlag = "无";
    private String relationId;
    private String oldReturnFlag;

    private WorkSpareBean workSpareBean;

    /**
     * Only requestId, eventId, contractId and the bean are written in onSaveInstanceState, so
     * picker selections held in the other fields are not among the restored values.
     */
    public WorkSpareDetailFragment(String requestId, String eventId, String contractId, WorkSpareBean workSpareBean){
        this.requestId = requestId;
        this.eventId = eventId;
        this.contractId = contractId;
        this.workSpareBean = workSpareBean;
    }

    /**
     * Used by the system when it recreates the fragment; the arguments come back from the saved
     * state.
     */
    public WorkSpareDetailFragment(){
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("requestId", requestId);
        outState.putString("eventId", eventId);
        outState.putString("contractId", contractId);
        // putSerializable takes a Serializable, so WorkSpareBean must implement it for this call
        // to compile.
        outState.putSerializable("workSpareBean", workSpareBean);
    }

    /**
     * 获得用户填写的数据
     */
    public HashMap<String, String> getSpareInfo(){

        // Returns null instead of a map when typeFlag is "1" and no receiver has been picked,
        // after showing a prompt, so callers must check for null before submitting. Example: with
        // typeFlag "2" and companyType "2" the map holds nine keys, the six common ones plus
        // isTurnFlag, relationId and oldReturnFlag.
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("spareId", spareId);
        paramMap.put("arriveTimeGet", arriveTimeGet);
        // The reason is read from the field at call time, while pickers that were never used leave
        // null values under their keys.
        paramMap.put("title", etInputContent.getText().toString());
        paramMap.put("hardwareId", hardwareId);
        paramMap.put("requestId", requestId);

        paramMap.put("typeFlag", typeFlag);
        if ("1".equals(typeFlag)){
            if (TextUtils.isEmpty(currentEmployeeId)){
                showCenterInfoMsg("请选择领用人");
                return null;
            }
            paramMap.put("receiveUser", currentEmployeeId);
        }

        // companyType is inherited; only "2" adds the provider keys, matching the value for which
        // initView shows the provider rows.
        if ("2".equals(companyType)){
            paramMap.put("isTurnFlag", isTurnFlag);
            paramMap.put("relationId", relationId);
        }

        if ("2".equals(typeFlag)){
            paramMap.put("oldReturnFlag", oldReturnFlag);
        }
        return paramMap;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A null requestId means the fields were not set through the four-argument constructor, so
        // they are taken from the bundle written by onSaveInstanceState.
        if (savedInstanceState != null && requestId == null) {
            requestId = savedInstanceState.getString("requestId");
            eventId = savedInstanceState.getString("eventId");
            contractId = savedInstanceState.getString("contractId");
            workSpareBean = (WorkSpareBean) savedInstanceState.getSerializable("workSpareBean");
        }

        rlObject.setOnClickListener(this);
        rlSpare.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        rlService.setOnClickListener(this);
        rlOwnPeron.setOnClickListener(this);

        tvInputTitle.setText("申请理由(必填)");
        // Caps the reason at 100 characters and applies AppHelper.emojiFilter, so the counter in
        // tvInputNumber stays between 0 and 100.
        etInputContent.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100),
                AppHelper.emojiFilter});//长度限制

        // Listeners are attached before the toggles below so that, when the left buttons start
        // unchecked, the toggles run onCheckedChanged and set typeFlag and oldReturnFlag to "1" as
        // defaults; otherwise getSpareInfo would send null flags.
        rgPurpose.setOnCheckedChangeListener(this);
        rgReplace.setOnCheckedChangeListener(this);
        etInputContent.addTextChangedListener(this);
        rbPurposeLeft.toggle();
        rbReplaceLeft.toggle();

        // Any other companyType leaves both provider rows as the layout defines them.
        if ("1".equals(companyType)){
            rlThird.setVisibility(View.GONE);
            rlService.setVisibility(View.GONE);
        } else if ("2".equals(companyType)){
            rlThird.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_spare_detail;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for codes 100, 111, 222 and 333 are read only on RESULT_OK; bundle stays null
        // when the intent or its extras are missing.
        if (resultCode == Activity.RESULT_OK){
            Bundle bundle = null;
            if (data != null && data.getExtras() != null)
                bundle = data.getExtras();

            // The provider picker is opened with hardwareId, so choosing a new asset clears the
            // previous provider name and relationId.
            if (requestCode == 100){
                tvObject.setText(bundle.getString("objectName"));
                hardwareId = bundle.getString("objectId");

                //清除服务商的信息
                tvService.setText("");
                relationId = "";
            }

            if (requestCode == 111){
                // An empty name keeps the previous label, but spareId is still replaced by
                // whatever the result carried.
                if (!TextUtils.isEmpty(bundle.getString("hardName"))){
                    tvSpare.setText(bundle.getString("hardName"));
                }
                spareId = bundle.getString("spareId");
            }

            if (requestCode == 222){
                tvTime.setText(bundle.getString("time"));
                arriveTimeGet = bundle.getString("time");
            }

            // Example: a result with relationId "R1" shows 有 and sets isTurnFlag to 有, while an
            // empty or missing relationId sets both to 无.
            if (requestCode == 333){
                tvService.setText(bundle.getString("detailName"));
                relationId = bundle.getString("relationId");
                if (!TextUtils.isEmpty(relationId)){
                    isTurnFlag = "有";
                    tvThird.setText("有");
                } else {
                    isTurnFlag = "无";
                    tvThird.setText("无");
                }
            }
        } else if (requestCode == 888){
            if (data != null){
                String name = data.getStringExtra("personName");
                currentEmployeeId = data.getStringExtra("personId");
                tvOwnPeron.setText(StringUtils.value(name));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens a picker with a distinct request code that onActivityResult matches: 100
        // asset, 111 spare, 222 time, 333 provider, 888 receiver.
        switch (v.getId()){
            case R.id.rl_object:
                WorkSpareObjectSelectActivity.openActivity(this, hardwareId, workSpareBean, 100);
                break;

            case R.id.rl_spare:
                startActivityForResult(new Intent(getContext(), SpareSelectActivity.class), 111);
                break;

            case R.id.rl_time:
                WorkDateSelecterActivity.OpenActivityForResult(this, requestId, eventId, "到场时间", 222);
                break;

            case R.id.rl_service:
                // A provider can only be picked after an asset, because hardwareId is passed to
                // the provider picker.
                if (TextUtils.isEmpty(hardwareId)){
                    showCenterInfoMsg("请选择资产");
                    break;
                }
                ServiceSelectActivity.openActivity(this, 101, contractId, hardwareId, "", "", 333);
                break;

            case R.id.rl_own_peron:
                AssetUsePersonActivity.openActivity(this, 888, "领用人", currentEmployeeId, "", false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, and their button ids differ, so one switch covers
        // them. Purpose left shows the receiver row and hides the replace row, while purpose right
        // does the reverse.
        switch (checkedId) {
            case R.id.rb_purpose_left:
                rlReplace.setVisibility(View.GONE);
                rlOwnPeron.setVisibility(View.VISIBLE);
                typeFlag = "1";
                break;

            case R.id.rb_purpose_right:
                rlReplace.setVisibility(View.VISIBLE);
                rlOwnPeron.setVisibility(View.GONE);
                typeFlag = "2";
                break;

            case R.id.rb_replace_left:
                oldReturnFlag = "1";
                break;

            case R.id.rb_replace_right:
                oldReturnFlag = "2";
                break;

            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length on every edit, e.g. typing 12 characters sets the counter to
        // 12.
        int number = s.length();
        tvInputNumber.setText(number + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
