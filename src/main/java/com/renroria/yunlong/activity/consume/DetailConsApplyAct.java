/*
 * Shows the detail of one consumable stock order (types "1", "2" and "3": inbound, outbound and
 * transfer) and lets permitted users delete it. openActivity passes the order id and type;
 * onCreate binds views, and initView sets the title and adapter, then calls initData to ask for
 * the detail. The reply arrives in onSuccess with code 5002, which fills the header rows, the item
 * list, the totals and the allowed actions in powerSet. The action button builds a bottom menu
 * from powerSet; choosing delete sends a request whose reply comes back with code 5003.
 */
package com.renroria.yunlong.activity.consume;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.ContainConsAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ConsApplyItem;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.BigDecimalUtil;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;

import github.benjamin.tbsreader.utils.DensityUtil;
import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the back and action buttons, and its own
 * PromptButtonListener for the menu entries.
 */
public class DetailConsApplyAct extends BaseActivity implements View.OnClickListener, PromptButtonListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.tv_cons_type)
    TextView tvConsType;
    @BindView(R.id.tv_cons_unit)
    TextView tvConsUnit;
    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;
    @BindView(R.id.tv_consume_count)
    TextView tvConsumeCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * Holds the order's material lines; setTabTitle and calculMoney read their count and sums from
     * it.
     */
    private ContainConsAdapter adapter;
    /**
     * Menu buttons, built on the first tap of the action button and reused after that, so later
     * changes to powerSet do not reach the menu.
     */
    private PromptButton[] buttons;
    /**
     * Action labels the current user may use, rebuilt on each detail reply; the action bar is
     * shown only when it is non-empty.
     */
    private SetList<String> powerSet;
    private PromptDialog promptDialog;

    /**
     * Menu labels double as action keys: onClick(PromptButton) switches on the button text, so
     * these strings must match the labels put into powerSet.
     */
    private final String POWER_DELETE = "删除";
    private final String POWER_REVERSE = "冲销";

    private String applyId = "";
    private String orderType = "";
    private String totalCount = "0", totalMoney = "0";
    /**
     * Parsed order detail, null until a successful 5002 reply; the menu handlers dereference it,
     * which is reachable only after powerSet was filled from a non-null item.
     */
    private ConsApplyItem item;

    public static void openActivity(Context context, String applyId, String orderType) {
        Intent intent = new Intent(context, DetailConsApplyAct.class);
        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK, since
        // there is no calling task to join.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("applyId", StringUtils.value(applyId));
        intent.putExtra("orderType", StringUtils.value(orderType));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_cons_apply);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Binding must come after setContentView, because it looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        btSendWork.setText("相关操作");

        applyId = getIntent().getStringExtra("applyId");
        orderType = getIntent().getStringExtra("orderType");

        promptDialog = new PromptDialog(this);

        // Only "1", "2" and "3" set a title; any other type leaves the layout's default text.
        switch (orderType) {
            case "1":
                tvTitle.setText("入库单详情");
                break;
            case "2":
                tvTitle.setText("出库单详情");
                break;
            case "3":
                tvTitle.setText("调拨单详情");
                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContainConsAdapter(this);
        recyclerView.setAdapter(adapter);

        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);

        // The detail request is sent only after the adapter and listeners exist, because its reply
        // writes into them.
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("requestId", StringUtils.value(applyId));

        ServiceRequestManager.getManager().queryConsumeApplyDetail(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_send_work:
                // With no permissions the tap does nothing; normally the bar is hidden then
                // anyway.
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    if (buttons == null) {
                        // One slot more than powerSet so index 0 holds the cancel entry, which has
                        // no listener and only closes the menu.
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        int i = 0;
                        // Reverses powerSet in place before copying it into slots 1..n; because
                        // buttons is cached, this runs once. For example, powerSet holding only
                        // the delete label gives [cancel, delete].
                        Collections.reverse(powerSet);
                        for (String name : powerSet) {
                            i += 1;
                            buttons[i] = new PromptButton(name, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
        }
    }

    @Override
    public void onClick(PromptButton button) {
        String dialogButton = button.getText();
        switch (dialogButton) {
            case POWER_DELETE:
                // Delete asks for confirmation first; only the positive button sends the request,
                // and its result comes back through onSuccess as code 5003.
                new AlertDialog.Builder(this)
                        .setTitle("删除申请单")
                        .setMessage("确定要删除“" + StringUtils.valueWithEnd(item.getNoteCode()) + "”吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();

                            Map<String, String> map = new HashMap<>();
                            map.put("currentUserId", StringUtils.value(getCurrentUserId()));
                            map.put("type", StringUtils.value(orderType));
                            // The module's material valuation setting is sent along with the order
                            // type and id.
                            map.put("materialValuation", StringUtils.value(YunLongApplication.getModuleInfo().getMaterialValuation()));
                            map.put("requestId", StringUtils.value(applyId));

                            ServiceRequestManager.getManager().deleteConsumeApplyDetail(this, JsonMapListUtil.mapToJson(map), this);
                        }).show();
                break;
            case POWER_REVERSE:
                // Opens the create screen for a new order of the same type as this one.
                CreateConsApplyAct.openForApply(this, item.getType());
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // The base class handles the reply first, then this switch picks the request by code.
        super.onSuccess(requestCode, jsonResult);

        switch (requestCode) {
            case 5002://查询详情
                // Reset before parsing, so a failed or empty reply leaves no stale actions behind.
                powerSet = new SetList<>();
                CommonObjBean bean = new Gson().fromJson(jsonResult, CommonObjBean.class);
                if (bean.getMessage().getCode() == 200) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonResult);
                        // The "rows" member is read as a JSON string and parsed again into
                        // ConsApplyItem; a missing member throws JSONException, which is only
                        // logged.
                        String jsonRows = jsonObj.getString("rows");
                        item = new Gson().fromJson(jsonRows, ConsApplyItem.class);
                        if (item != null) {
                            String businessDate = StringUtils.valueWithEnd(item.getBusinessDate());
                            // Timestamps that use an ISO-style 'T' between date and time are shown
                            // with a space instead.
                            if (businessDate.contains("T")) {
                                businessDate = businessDate.replace("T", " ");
                            }
                            String createTime = StringUtils.valueWithEnd(item.getCreateTime());
                            if (createTime.contains("T")) {
                                createTime = createTime.replace("T", " ");
                            }
                            // Each order type adds its own header and field rows. All rows are
                            // appended to llTextfiled1, which is not cleared here. The remark row
                            // allows three lines and every other row one.
                            switch (item.getType()) {
                                case "1"://入库单

                                    addHeaderTextFiled("入库单", StringUtils.valueWithEnd(item.getNoteCode()), 1);
                                    addSimpleTextFiled("入库仓库", StringUtils.valueWithEnd(item.getHouseName()), 1);
                                    addSimpleTextFiled("入库类型", StringUtils.valueWithEnd(item.getDataTypeName()), 1);
                                    addSimpleTextFiled("入库日期", businessDate, 1);
                                    addSimpleTextFiled("制单人", StringUtils.valueWithEnd(item.getCreateUserName()), 1);
                                    addSimpleTextFiled("供应商", StringUtils.valueWithEnd(item.getSupplier()), 1);
                                    addSimpleTextFiled("创建日期", createTime, 1);
                                    addSimpleTextFiled("备注", item.getRemark(), 3);
                                    String dataCodeValue = StringUtils.value(item.getDataCode());
                                    // The extra rows depend on the data code: "LY" adds the
                                    // receiving department and person, and "DD", "PY" and "PK" add
                                    // the related order number. Any other code adds nothing.
                                    switch (dataCodeValue) {
                                        case "LY"://领用
                                            addSimpleTextFiled("领用部门", StringUtils.valueWithEnd(item.getReceiveDepartmentName()), 1);
                                            addSimpleTextFiled("领用人", StringUtils.valueWithEnd(item.getReceiveUserName()), 1);
                                            break;
                                        case "DD":
                                        case "PY":
                                        case "PK":
                                            addSimpleTextFiled("关联单号", StringUtils.valueWithEnd(item.getCorrelationCode()), 1);
                                            break;
                                    }

                                    // The list must be filled before setTabTitle and calculMoney,
                                    // since both read the adapter.
                                    adapter.addAll(item.getMaterialDetailList());

                                    setTabTitle();
                                    calculMoney();
                                    break;
                                case "2"://出库单

                                    addHeaderTextFiled("出库单", StringUtils.valueWithEnd(item.getNoteCode()), 1);
                                    addSimpleTextFiled("出库仓库", StringUtils.valueWithEnd(item.getHouseName()), 1);
                                    addSimpleTextFiled("出库类型", StringUtils.valueWithEnd(item.getDataTypeName()), 1);
                                    addSimpleTextFiled("出库日期", businessDate, 1);
                                    addSimpleTextFiled("制单人", StringUtils.valueWithEnd(item.getCreateUserName()), 1);
                                    addSimpleTextFiled("创建日期", createTime, 1);
                                    addSimpleTextFiled("备注", item.getRemark(), 3);
                                    String dataCodeValue1 = StringUtils.value(item.getDataCode());
                                    switch (dataCodeValue1) {
                                        case "DD":
                                        case "PY":
                                        case "PK":
                                            addSimpleTextFiled("关联单号", StringUtils.valueWithEnd(item.getCorrelationCode()), 1);
                                            break;
                                        case "LY":
                                            addSimpleTextFiled("领用部门", StringUtils.valueWithEnd(item.getReceiveDepartmentName()), 1);
                                            addSimpleTextFiled("领用人", StringUtils.valueWithEnd(item.getReceiveUserName()), 1);
                                            break;
                                    }

                                    adapter.addAll(item.getMaterialDetailList());

                                    setTabTitle();
                                    calculMoney();
                                    break;
                                // Transfer orders show both the source and target warehouse and
                                // have no data-code rows.
                                case "3"://调拨单

                                    addHeaderTextFiled("调拨单", StringUtils.valueWithEnd(item.getNoteCode()), 1);
                                    addSimpleTextFiled("调出仓库", StringUtils.valueWithEnd(item.getHouseName()), 1);
                                    addSimpleTextFiled("调入仓库", StringUtils.valueWithEnd(item.getInHouseName()), 1);
                                    addSimpleTextFiled("调拨类型", StringUtils.valueWithEnd(item.getDataTypeName()), 1);
                                    addSimpleTextFiled("调拨日期", businessDate, 1);
                                    addSimpleTextFiled("制单人", StringUtils.valueWithEnd(item.getCreateUserName()), 1);
                                    addSimpleTextFiled("创建日期", createTime, 1);
                                    addSimpleTextFiled("备注", item.getRemark(), 3);

                                    adapter.addAll(item.getMaterialDetailList());

                                    setTabTitle();
                                    calculMoney();
                                    break;
                            }

                            // Delete is offered only for types other than "3", and only to an
                            // admin or the order's creator.
                            if (!"3".equals(StringUtils.value(item.getType()))) {//调拨单不需要删除功能
                                if (AppHelper.isAdmin(getCurrentBean()) || item.getCreateUserId().equals(getCurrentUserId())) {
                                    powerSet.add(POWER_DELETE);//管理员和创建者有删除权限
                                }
                            }

                            if (CollectionUtil.isNotEmpty(powerSet)) {
                                rlButton.setVisibility(View.VISIBLE);
                            } else {
                                rlButton.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // On success, a WorkDeskFreshEvent is posted so other screens can reload, then the
            // activity closes. On failure, the server message is shown and the screen stays open.
            case 5003://删除
                CommonStrBean deleteBean = new Gson().fromJson(jsonResult, CommonStrBean.class);
                if (deleteBean.getMessage().getCode() == 200) {
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10011));
                    showCenterSuccessMsg("删除成功");
                    finish();
                } else {
                    showCenterInfoMsg(StringUtils.value(deleteBean.getMessage().getMessage()));
                }
                break;
        }
    }

    /**
     * With no lines the tab reads "包含耗材(必选)"; otherwise it shows the count, e.g. three lines give
     * "包含耗材(3)".
     */
    private void setTabTitle() {
        if (CollectionUtil.getCount(adapter.getData()) == 0) {
            tvConsumeCount.setText(String.format("包含耗材(%s)", "必选"));
        } else {
            tvConsumeCount.setText(String.format("包含耗材(%d)", CollectionUtil.getCount(adapter.getData())));
        }
    }

    //计算合计
    private void calculMoney() {
        // Totals are reset before summing, so repeated calls do not add onto earlier results.
        totalCount = "0";
        totalMoney = "0";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Quantities and money are decimal strings, folded into the running totals with
            // BigDecimalUtil.add instead of floating point.
            totalCount = BigDecimalUtil.add(totalCount, adapter.getItem(i).getQuantity());
            totalMoney = BigDecimalUtil.add(totalMoney, adapter.getItem(i).getMoney());
        }

        tvConsType.setText(getSpanable1("合计数量 ", StringUtils.value(totalCount)));
        tvConsUnit.setText(getSpanable2("合计金额 ", "¥" + StringUtils.value(totalMoney)));
    }

    /**
     * Pads the label with ideographic spaces to five characters, then adds a space and the value.
     * The label is grey; the separator and value are dark and 1.3 times larger. For example, "合计数量
     * " already has five characters, so no padding is added, and with value "12" the text has
     * length 8: grey covers 0..5 and the value span covers 5..8.
     */
    private CharSequence getSpanable1(String text1, String text2) {
        String textStr = text1;
        // Labels of five or more characters get no padding, because the loop bound is then zero or
        // negative.
        for (int i = 0; i < 5 - text1.length(); i++) {
            textStr += "\u3000";
        }
        textStr = textStr + " " + text2;
        int length1 = textStr.length();
        SpannableString spannableString = new SpannableString(textStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), 0, textStr.length() - text2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), textStr.length() - text2.length() - 1, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), textStr.length() - text2.length() - 1, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same layout as getSpanable1 but colours the value red. For example, "合计金额 " with "¥10" gives
     * length 9, split at index 5.
     */
    private CharSequence getSpanable2(String text1, String text2) {
        String textStr = text1;
        for (int i = 0; i < 5 - text1.length(); i++) {
            textStr += "\u3000";
        }
        textStr = textStr + " " + text2;

        int length1 = textStr.length();
        SpannableString spannableString = new SpannableString(textStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), 0, textStr.length() - text2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), textStr.length() - text2.length() - 1, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), textStr.length() - text2.length() - 1, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adds one label/value row to the detail container. The view is inflated against llTextfiled1
     * for its layout params but not attached, since addView attaches it afterwards.
     */
    private void addSimpleTextFiled(String keyWord, String value, int maxLines) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_simple_filed, llTextfiled1, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);

        tvText.setMaxLines(maxLines);
        tvText.setLines(maxLines);
        // Height is 30dp per line, so a one-line row is 30dp and the three-line remark row is
        // 90dp.
        tvText.setHeight(maxLines == 1 ? DensityUtil.dp2px(30) : maxLines * DensityUtil.dp2px(30));

        tvTitle.setText(keyWord);
        tvText.setText(value);

        llTextfiled1.addView(view);
    }

    /**
     * Like addSimpleTextFiled but uses the header layout and leaves the height to that layout.
     */
    private void addHeaderTextFiled(String keyWord, String value, int maxLines) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_text_filed, llTextfiled1, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);

        tvText.setMaxLines(maxLines);
        tvText.setLines(maxLines);

        tvTitle.setText(keyWord);
        tvText.setText(value);

        llTextfiled1.addView(view);
    }
}
