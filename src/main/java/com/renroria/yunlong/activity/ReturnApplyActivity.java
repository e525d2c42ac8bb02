/*
 * Submits either a repair completion (orderType "2") or a borrowing return (orderType "3") for the
 * order IDs passed in through openActivity. onCreate reads the extras, initView shapes the form
 * for the type, and initRepairItem loads the order's asset rows into a MultipleRepairAdapter. The
 * chosen date is checked against timeStart in onTimeSelect. In repair mode amounts are entered per
 * asset, through the adapter's repair callback, or once for the whole order, both via
 * CommonInputActivity and read back in onActivityResult. The submit button posts a JSON map
 * through ServiceRequestManager, then on code 200 broadcasts refresh events and closes.
 */
package com.renroria.yunlong.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.MultipleRepairAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.RepairObject;
import com.renroria.yunlong.bean.RepairObjectBean;
import com.renroria.yunlong.event.AssetInfoChangeEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 归还申请退料申请
 */
public class ReturnApplyActivity extends BaseActivity implements HttpTaskListener, View.OnClickListener, TimePickerView.OnTimeSelectListener, RadioGroup.OnCheckedChangeListener, MultipleRepairAdapter.RepairListener {

    private SimpleOptionView simpleTileView;
    private TextView tvTitle1;
    private TextView tvText1;
    private TextView tvTitle2;
    private TextView tvText2;
    private TextView tvTextRadioName;
    private RadioGroup rgGroup;
    private RadioButton rbA;
    private RadioButton rbB;
    private RadioButton rbC;
    private RelativeLayout rlButton;
    private Button btnWork;
    private ConstraintLayout cslWasteSingle;

    private RecyclerView recyclerView;

    /**
     * 单据编号
     */
    private String orderIds;
    /**
     * 类型
     */
    private String orderType;

    /**
     * Last picked date as "yyyy-MM-dd"; it is only copied into tvText2 when it is not earlier than
     * timeStart.
     */
    private String currentTime;

    /**
     * Rebuilt on every selectTime call, so it always holds the most recently shown picker.
     */
    private TimePickerView pvTime;
    private TextView tvMoney;
    /**
     * Start date of the borrowing or repair, passed in by the caller; onTimeSelect uses it as the
     * earliest date the user may pick.
     */
    private String timeStart;

    /**
     * Stores the three values as string extras under the same keys onCreate reads back, so the key
     * names must stay in step on both sides.
     */
    public static void openActivity(Context context, String orderIds, String orderType, String timeStart) {
        Intent intent = new Intent(context, ReturnApplyActivity.class);
        // Starting an activity from an Application context, which is not an Activity, requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("orderIds", orderIds);
        intent.putExtra("orderType", orderType);
        intent.putExtra("timeStart", timeStart);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView runs, because initView switches on orderType to lay out
        // the form.
        orderIds = getIntent().getStringExtra("orderIds");
        orderType = getIntent().getStringExtra("orderType");
        timeStart = getIntent().getStringExtra("timeStart");
        setContentView(R.layout.activity_return_apply);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // initView must run first, since initRepairItem's callback uses adapter, rgGroup and rbA,
        // which initView assigns.
        initView();
        initRepairItem();
    }

    private void initView() {
        simpleTileView = findViewById(R.id.simpleTileView);
        // include1 and include2 reuse the same layout, so each lookup goes through its include to
        // reach the right tv_title and tv_text.
        tvTitle1 = findViewById(R.id.include1).findViewById(R.id.tv_title);
        tvText1 = findViewById(R.id.include1).findViewById(R.id.tv_text);
        tvTitle2 = findViewById(R.id.include2).findViewById(R.id.tv_title);
        tvText2 = findViewById(R.id.include2).findViewById(R.id.tv_text);
        tvTextRadioName = findViewById(R.id.include3).findViewById(R.id.tv_text_name);
        rgGroup = findViewById(R.id.include3).findViewById(R.id.rg_radio);
        rbA = findViewById(R.id.include3).findViewById(R.id.radio_a);
        rbB = findViewById(R.id.include3).findViewById(R.id.radio_b);
        rbC = findViewById(R.id.include3).findViewById(R.id.radio_c);
        rlButton = findViewById(R.id.rl_button);
        btnWork = findViewById(R.id.btn_work);
        cslWasteSingle = findViewById(R.id.csl_waste_single);

        recyclerView = findViewById(R.id.recyclerView);
        // The adapter reports row clicks back through repair and delete on this activity.
        adapter = new MultipleRepairAdapter(this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        tvMoney = findViewById(R.id.et_money);

        // Only tvText1 loses its compound drawables and gets no click listener; the user name it
        // shows is fixed.
        tvText1.setCompoundDrawables(null, null, null, null);
        tvText2.setOnClickListener(this);
        btnWork.setText("提交");
        btnWork.setOnClickListener(this);
        // orderType must be non-null, since a switch on a null String throws NullPointerException;
        // values other than "2" and "3" leave the layout as inflated.
        switch (orderType) {
            case "2": // 维修完成
                simpleTileView.setTitle("维修完成");
                tvTitle1.setText("完成人");
                tvTitle2.setText("完成时间");
                tvText1.setText(StringUtils.value(getCurrentUserName()));
                tvText1.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tvText2.setGravity(Gravity.CENTER);
                tvText2.setHint("请选择");

                tvMoney.setOnClickListener(this);

                cslWasteSingle.setVisibility(View.GONE);
                findViewById(R.id.include3).setVisibility(View.VISIBLE);
                tvTextRadioName.setText("维修花费录入方式");
                rgGroup.setOnCheckedChangeListener(this);
                // "Single" starts checked, so the per-asset list shows first and submit goes to
                // updateManyOrderStatus unless the user switches.
                rbA.setText("单个");
                rbA.setChecked(true);
                rbB.setVisibility(View.GONE);
                rbC.setText("整单");
                break;
            case "3": // 归还申请
                simpleTileView.setTitle("借用归还");
                tvTitle1.setText("归还人");
                tvTitle2.setText("归还时间");
                tvText1.setText(StringUtils.value(getCurrentUserName()));
                tvText1.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tvText2.setGravity(Gravity.CENTER);
                tvText2.setHint("请选择");
                // A return has no amounts, so the whole-order amount block, the radio group and
                // the asset list are all hidden.
                cslWasteSingle.setVisibility(View.GONE);
                findViewById(R.id.include3).setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择时间
     */
    private void selectTime(String topText, View v) {
        // This activity is passed as the OnTimeSelectListener, so the picked date arrives in
        // onTimeSelect together with the view passed to show.
        pvTime = new TimePickerView.Builder(this, topText, this)
                .build();
        pvTime.show(v);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only tvText2 has this listener; tvText1 shares the tv_text id but never receives
            // clicks.
            case R.id.tv_text: // 时间控件
                switch (orderType) {
                    case "2": // 维修完成
                        selectTime("完成时间", v);
                        break;
                    case "3": // 归还申请
                        selectTime("归还时间", v);
                        break;
                }
                break;
            case R.id.et_money: // 维修金额
                // Request code 3333 marks the whole-order amount; the current text is passed so
                // the input screen starts from it.
                CommonInputActivity.openActivity(this, 3333, "维修花费金额", StringUtils.value(tvMoney.getText()));
                break;
            case R.id.btn_work:
                ServiceRequestManager manager = ServiceRequestManager.getManager();
                Map<String, Object> map = new HashMap<>();
                // Keys shared by both types go in first; each type branch below adds its own
                // fields on top.
                map.put("currentUserId", getCurrentUserId());
                map.put("orderIds", orderIds);
                switch (orderType) {
                    case "2": // 维修完成
                        // Single mode sends the per-asset amounts as the adapter's getRepaired()
                        // string under arrayJson and does not check any amount here.
                        if (rgGroup.getCheckedRadioButtonId() == R.id.radio_a) {//单个
                            map.put("orderId", orderIds);
                            map.put("id", "5");
                            map.put("repairedUser", getCurrentUserId());
                            map.put("repairEndTimes", tvText2.getText().toString());

                            map.put("arrayJson", adapter.getRepaired().toString());
                        } else {
                            map.put("id", "5");
                            //維修完成的完成人
                            map.put("repairedUser", getCurrentUserId());
                            map.put("repairEndTimes", tvText2.getText().toString());
                            // Whole-order mode requires an amount and returns before any request
                            // is sent when it is empty.
                            if (StringUtils.isEmpty(tvMoney.getText().toString())) {
                                showCenterInfoMsg("维修花费金额必填！");
                                return;
                            }
                            map.put("repairSums", tvMoney.getText().toString());
                        }
                        break;
                    case "3": // 归还申请
                        map.put("id", "4");
                        //归还申请 归还人
                        map.put("backUser", getCurrentUserId());
                        map.put("backTimes", tvText2.getText().toString());
                        break;
                }
                // The endpoint follows the radio group state rather than orderType: a checked
                // "single" button sends to updateManyOrderStatus, any other state to
                // updateOrderStatus.
                if (rgGroup.getCheckedRadioButtonId() == R.id.radio_a) {
                    manager.updateManyOrderStatus(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int TAG, String result) {
                            CommonStrBean commonBean = new Gson().fromJson(result, CommonStrBean.class);
                            // Only code 200 counts as success; the three events let other screens
                            // refresh before this one finishes.
                            if (commonBean.getMessage().getCode() == 200) {
                                showCenterSuccessMsg("提交成功");
                                EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
                                EventBus.getDefault().post(new WorkPageRefreshEvent());
                                EventBus.getDefault().post(new AssetInfoChangeEvent());
                                finish();
                            } else {
                                showTopWrongMsg("提交失败");
                            }
                        }

                        @Override
                        public void onException(int TAG, String error) {
                            // Network failures only show a message; the screen stays open so the
                            // user can submit again.
                            showTopWrongMsg(getResources().getString(R.string.net_work_error));
                        }
                    });
                } else {
                    manager.updateOrderStatus(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int TAG, String result) {
                            CommonStrBean commonBean = new Gson().fromJson(result, CommonStrBean.class);
                            if (commonBean.getMessage().getCode() == 200) {
                                showCenterSuccessMsg("提交成功");
                                EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
                                EventBus.getDefault().post(new WorkPageRefreshEvent());
                                EventBus.getDefault().post(new AssetInfoChangeEvent());
                                finish();
                            } else {
                                showTopWrongMsg("提交失败");
                            }
                        }

                        @Override
                        public void onException(int TAG, String error) {
                            showTopWrongMsg(getResources().getString(R.string.net_work_error));
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, for example when the input screen is closed without a result,
        // leaves the current amounts unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 3333: // 维修金额
                String from = data.getStringExtra("from");
                String result = data.getStringExtra("result");
                // Falls back to "0.00" when the reply is not from the amount input or the result
                // is empty.
                String money = "0.00";
                if ("维修花费金额".equals(from) && StringUtils.value(result).length() > 0) {
                    if (result.contains(".")) {
                        String integerPart = result.split("\\.")[0];
                        // Drops just the first character when the integer part starts with 0 and
                        // is longer than one digit, e.g. "05.5" becomes "5" + "." + "5" = "5.5",
                        // while "0.5" stays "0.5".
                        if (integerPart.startsWith("0") && !"0".equals(integerPart)) {
                            integerPart = integerPart.substring(1);
                        }
                        money = integerPart
                                + "."
                                + ("00".equals(result.split("\\.", -1)[1]) ? "00" : result.split("\\.", -1)[1]);
                    } else {
                        // A whole number gets two zero decimals, e.g. "12" becomes "12.00".
                        money = result + ".00";
                    }
                }
                tvMoney.setText(money);
                break;
            // Same formatting as the 3333 case, but the amount goes to the asset row whose
            // position repair stored.
            case 4444:
                String itemFrom = data.getStringExtra("from");
                String itemResult = data.getStringExtra("result");
                String itemMoney = "0.00";
                if ("维修花费金额".equals(itemFrom) && StringUtils.value(itemResult).length() > 0) {
                    if (itemResult.contains(".")) {
                        String integerPart = itemResult.split("\\.")[0];
                        if (integerPart.startsWith("0") && !"0".equals(integerPart)) {
                            integerPart = integerPart.substring(1);
                        }
                        itemMoney = integerPart
                                + "."
                                + ("00".equals(itemResult.split("\\.", -1)[1]) ? "00" : itemResult.split("\\.", -1)[1]);
                    } else {
                        itemMoney = itemResult + ".00";
                    }
                }
                adapter.getItem(currentAssetPosition).setWasteMoney(itemMoney);
                // Refreshes only the edited row so the list shows its new amount.
                adapter.notifyMyItemChanged(currentAssetPosition);
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Only the date part is kept, so a date on the start day itself passes the check below.
        currentTime = DateTimeUtils.date2String(date, "yyyy-MM-dd");
        // Compares the values DateTimeUtils.compareTime derives from the picked date and
        // timeStart; an earlier date is rejected with a message that matches the type, and the
        // field keeps its old text.
        if (DateTimeUtils.compareTime(currentTime) < DateTimeUtils.compareTime(timeStart)) {
            showCenterInfoMsg("2".equals(StringUtils.value(orderType)) ? "维修完成时间不能小于报修时间" : "归还完成时间不能小于借用时间");
        } else {
            switch (orderType) {
                case "2": // 维修完成
                    tvText2.setText(currentTime);
                    break;
                case "3": // 归还申请
                    tvText2.setText(currentTime);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // "Single" shows the per-asset list and hides the whole-order amount block; "whole order"
        // does the reverse, so only one input method is visible at a time.
        switch (checkedId) {
            case R.id.radio_a://单个
                recyclerView.setVisibility(View.VISIBLE);
                cslWasteSingle.setVisibility(View.GONE);
                break;
            case R.id.radio_c://整单
                recyclerView.setVisibility(View.GONE);
                cslWasteSingle.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 列表适配器
     */
    private MultipleRepairAdapter adapter;

    /**
     * 当前的资产
     */
    private List<RepairObject> currentAssetList;

    /**
     * 初始化报修列表
     */
    private void initRepairItem() {
        // The order IDs are sent under the key orderId here, while submit sends them under
        // orderIds.
        Map<String, Object> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("orderId", orderIds);
        ServiceRequestManager.getManager().initManyOrderStatus(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int TAG, String result) {
                RepairObjectBean bean = new Gson().fromJson(result, RepairObjectBean.class);
                // Rows are shown only when the reply code is 200; any other code leaves the list
                // empty.
                if (bean.getMessage().getCode() == 200) {
                    currentAssetList = bean.getRows();
                    // When the reply's total is 1, the group's third child is disabled and
                    // "single" is forced, so the whole-order option cannot be picked.
                    if (bean.getTotal() == 1) {
                        //只能逐个设置金额，禁用整单选项
                        rgGroup.getChildAt(2).setEnabled(false);
                        rbA.setChecked(true);
                        showCenterInfoMsg("单据个别资产已被单独设置完成，只能对逐个资产设置完成金额！");
                    }
                    adapter.setData(currentAssetList);
                }
            }

            @Override
            public void onException(int TAG, String error) {
            }
        });
    }

    @Override
    public void repair(int position) {
        // Remembered so the 4444 result in onActivityResult is written to this row.
        currentAssetPosition = position;
        // Request code 4444 marks a per-asset amount, started from the row's current value.
        CommonInputActivity.openActivity(this, 4444, "维修花费金额", StringUtils.value(adapter.getItem(position).getWasteMoney()));
    }

    @Override
    public void delete(int position) {
        // Removes the row from the adapter only; nothing is sent to the server until submit.
        adapter.removeData(position);
    }

    /**
     * Position of the asset row whose amount is being edited, set by repair and read when the 4444
     * result returns.
     */
    private int currentAssetPosition;
}
