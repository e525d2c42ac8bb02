package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.WorkSignActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.WorkSignBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单确认：确认已完成（打星评价、填写评价）或未完成（填写原因），可修改工单标记（收费类型）。
 */
public class WorkConfirmActivity extends BaseActivity {

    /**
     * Indexed by star count minus one: 1 star is index 0 and 5 stars is index 4.
     */
    private static final String[] LEVELS = {"非常不满意", "不满意", "一般", "满意", "非常满意"};

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rb_comfirm_left)
    RadioButton rbComfirmLeft;
    @BindView(R.id.rb_comfirm_right)
    RadioButton rbComfirmRight;
    @BindView(R.id.rg_comfirm)
    RadioGroup rgComfirm;
    @BindView(R.id.rtb_star_fives)
    RatingBar rtbStarFives;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_level)
    LinearLayout rlLevel;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;

    private Unbinder unBinder;
    private String requestId;
    private String outsourceFlag;
    private String serviceProviderCode;
    private String chargeTypeId;

    /**
     * @param orderChargeTypeId   当前工单标记（收费类型）ID
     * @param orderChargeTypeName 当前工单标记名称
     * @param serviceProviderCode 工单服务商编码，企业用户选择工单标记时用
     */
    public static void openActivity(Context context, String requestId, String orderChargeTypeId, String orderChargeTypeName,
                                    String outsourceFlag, String serviceProviderCode) {
        Intent intent = new Intent(context, WorkConfirmActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("orderChargeTypeId", orderChargeTypeId);
        intent.putExtra("orderChargeTypeName", orderChargeTypeName);
        intent.putExtra("outsourceFlag", outsourceFlag);
        intent.putExtra("serviceProviderCode", serviceProviderCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_confirm);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        requestId = getIntent().getStringExtra("requestId");
        outsourceFlag = StringUtils.value(getIntent().getStringExtra("outsourceFlag"));
        serviceProviderCode = StringUtils.value(getIntent().getStringExtra("serviceProviderCode"));
        chargeTypeId = StringUtils.value(getIntent().getStringExtra("orderChargeTypeId"));
        tvSign.setText(StringUtils.value(getIntent().getStringExtra("orderChargeTypeName")));

        simpleTileView.setTitle("确认");
        // Starts at five stars with the matching label, so a rating nobody touches is sent as "5".
        rtbStarFives.setStar(5);
        tvLevel.setText(LEVELS[4]);
        // Fractions are truncated and anything below 1 maps to the first label. For example, 3.7
        // gives index 2 ("一般") and 0.5 gives index 0.
        rtbStarFives.setOnRatingChangeListener(star -> tvLevel.setText(LEVELS[Math.max(1, (int) star) - 1]));
        // The listener is set before rbComfirmLeft is checked, so that first check runs it and
        // sets the rating row and the input title.
        rgComfirm.setOnCheckedChangeListener((group, checkedId) -> {
            boolean done = checkedId == R.id.rb_comfirm_left;
            rlLevel.setVisibility(done ? View.VISIBLE : View.GONE);
            tvInputTitle.setText(done ? "评价内容" : "未完成原因");
        });
        rbComfirmLeft.setChecked(true);
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInputNumber.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // chargeTypeId holds digits or "". "12" is passed as 12, and "" or any non-digit value is
        // passed as 0.
        rlSign.setOnClickListener(v -> WorkSignActivity.openActivity(this,
                chargeTypeId.matches("\\d+") ? Integer.parseInt(chargeTypeId) : 0, serviceProviderCode));
        btnConfirm.setOnClickListener(v -> commit());
    }

    private void commit() {
        // Only the right button counts as not done; no selection is treated as done.
        boolean done = rgComfirm.getCheckedRadioButtonId() != R.id.rb_comfirm_right;
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("requestId", requestId);
        map.put("outsourceFlag", outsourceFlag);
        // Not done sends confirmFlag "0" and an empty evaluate. Done sends the truncated star
        // count, so 4.5 becomes "4".
        map.put("confirmFlag", done ? "1" : "0");
        map.put("evaluate", done ? String.valueOf((int) rtbStarFives.getStar()) : "");
        map.put("evaluateView", etInputContent.getText().toString().trim());
        // Empty when the mark was cleared in the picker.
        map.put("chargeTypeId", chargeTypeId);
        ServiceRequestManager.getManager().setWorkConfirm(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999：工单标记；“清除”返回空的标记
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            WorkSignBean.RowsBean sign = (WorkSignBean.RowsBean) data.getSerializableExtra("sign");
            if (sign != null) {
                // An id of 0 is the cleared mark. It is stored as "" so that it is sent empty.
                chargeTypeId = sign.getId() == 0 ? "" : String.valueOf(sign.getId());
                tvSign.setText(StringUtils.value(sign.getChargename()));
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        if (requestCode == 1) {
            // Posted before the code is checked, so the work list refreshes on every reply,
            // including refusals.
            EventBus.getDefault().post(new WorkPageRefreshEvent());
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("确认成功");
                finish();
            } else if (bean.getMessage().getCode() == 1008) {
                showCenterInfoMsg("无权限访问");
            } else if (bean.getMessage().getCode() == 1021) {
                showCenterInfoMsg("此工单已被其他人操作，不能进行此操作");
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCode, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before super.onDestroy.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
