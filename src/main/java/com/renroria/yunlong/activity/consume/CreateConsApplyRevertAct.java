/*
 * Shows an existing consumable stock record as a reversal form for stock-in, stock-out or
 * transfer, and submits it. openForApplyRevert starts the screen with an order type and a record
 * id. initView then asks the server for that record, and onSuccess builds the form rows and fills
 * the material list from the reply. Quantity and amount edits go out to CommonInputActivity and
 * come back through onActivityResult, which recomputes the row and the totals. saveData checks the
 * form and posts it. The form rows, the material list, lastEditPosition and the running totals are
 * shared by all of these steps.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.adapter.ContainConsumeRevertAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.ConsApplyItem;
import com.renroria.yunlong.bean.MaterialDetail;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.BigDecimalUtil;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * Also listens for date picks and for row actions (edit quantity, edit amount, delete) from the
 * material adapter. Form rows are found again later by the tag that holds their title.
 */
public class CreateConsApplyRevertAct extends BaseActivity implements View.OnClickListener, TimePickerView.OnTimeSelectListener, ContainConsumeRevertAdapter.CheckChangeListener {

    private static final String TAG = CreateConsApplyRevertAct.class.getName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;

    @BindView(R.id.tv_cons_type)
    TextView tvConsType;                //合计数量

    @BindView(R.id.tv_cons_unit)
    TextView tvConsUnit;                //合计金额

    @BindView(R.id.tv_consume_count)
    TextView tvConsumeCount;            //包含耗材

    @BindView(R.id.tv_consume_clear)
    TextView tvConsumeClear;            //耗材-清空

    @BindView(R.id.iv_add)
    ImageView ivAdd;                     //添加耗材

    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    @BindView(R.id.bt_send_work)
    Button btSendWork;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    TextView ivBack;

    /**
     * Defaults to "1" in initView when the extra is missing. Every switch in this class keys on
     * it.
     */
    private String orderType = "";                   //业务类型，1-入库冲销，2-出库冲销，3-调拨冲销
    private String applyId = "";

    /**
     * Loaded from the record's house id and sent as houseId for stock-in and transfer orders.
     */
    private String checkedRepoIds1 = "";            // 仓库id
    /**
     * Only set for transfer orders, where it is sent as inHouseId.
     */
    private String checkedRepoIds2 = "";           // 调入仓库id
    /**
     * Filled from the record's data id after the form rows are built. saveData refuses to submit
     * while it is empty.
     */
    private String checkedRepoTypeIds = "";               // 单据类型
    private String checkedConsIds = "";

    private String currentPageType = "";
    /**
     * Holds the tag, which is the row title, of the last clicked view. onTimeSelect uses it to
     * decide which row gets the picked date.
     */
    private String currentPageViewFlag = ""; //当前选中的那一条
    private String inOutStoreDate;

    /**
     * businessType becomes the orderType extra and applyId the applyId extra. Both are read back
     * in initView.
     */
    public static void openForApplyRevert(Context context, String businessType, String applyId) {

        Intent intent = new Intent(context, CreateConsApplyRevertAct.class);
        // An Application context is not an Activity, so Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("applyId", StringUtils.value(applyId));
        intent.putExtra("orderType", StringUtils.value(businessType));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_cons_apply);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)  //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true).init();
        // Views must be bound before initView, because initView uses the bound fields straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {

        // A missing or empty type falls back to stock-in ("1").
        orderType = StringUtils.isEmpty(getIntent().getStringExtra("orderType")) ? "1" : getIntent().getStringExtra("orderType");
        applyId = StringUtils.value(getIntent().getStringExtra("applyId"));

        ivBack.setOnClickListener(this);
        tvConsumeClear.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        btSendWork.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContainConsumeRevertAdapter(this);
        adapter.setListener(this);
        // Stock-in mode is on only for order type "1", the same case in which onActivityResult
        // derives price from amount.
        adapter.setInputStore("1".equals(StringUtils.value(orderType)));
        recyclerView.setAdapter(adapter);
        // Shows zero totals until calculMoney runs after the record loads.
        tvConsType.setText(getSpanable1("合计数量 ", StringUtils.value("0")));
        tvConsUnit.setText(getSpanable2("合计金额 ", "¥" + StringUtils.value("0")));

        // 隐藏耗材添加按钮
        ivAdd.setVisibility(View.GONE);

        // With no id there is nothing to load, so the form stays empty and only the zero totals
        // show.
        if (!StringUtils.isEmpty(applyId)) {
            initData();
        }
    }

    /**
     * Sends the current user and the record id as JSON. The reply comes back to this activity's
     * onSuccess.
     */
    private void initData() {

        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("requestId", StringUtils.value(applyId));
        ServiceRequestManager.getManager().queryConsumeApplyDetail(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String responString) {
        super.onSuccess(requestCode, responString);

        // Only replies with request code 5002 are handled here. The status code is read through
        // CommonObjBean, and then the raw string is parsed again to pull out "rows".
        if (requestCode == 5002) {
            CommonObjBean commonObjBean = new Gson().fromJson(responString, CommonObjBean.class);
            if (commonObjBean.getMessage().getCode() == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(responString);
                    // getString throws JSONException when "rows" is missing. The catch below only
                    // prints that exception, so the form stays empty.
                    String orderBean = jsonObject.getString("rows");
                    ConsApplyItem applyItem = new Gson().fromJson(orderBean, ConsApplyItem.class);
                    if (applyItem == null) {
                        return;
                    }

                    // In every case the rows are added in display order. Each row title becomes
                    // its tag, so saveData and getText depend on these exact titles, for example
                    // "入库日期", "供应商" and "备注".
                    switch (orderType) {
                        case "1": // 入库
                            tvTitle.setText("入库冲销");
                            addTextFiled1("制单人", false, false, applyItem.getCreateUserName(), false, 0.5f);
                            addTextFiled1("公司", false, false, applyItem.getCompanyName(), false, 0.5f);

                            checkedRepoIds1 = StringUtils.value(applyItem.getHouseId());
                            addTextFiled1("入库仓库", true, true, StringUtils.value(applyItem.getHouseName()), true, 0.5f);

                            String repoType = getDataType(applyItem.getDataCode());
                            addTextFiled1("入库类型", true, true, repoType, true, 0.5f);

                            addTextFiled1("入库日期", true, true, getTime(applyItem.getBusinessDate()), true, 0.5f);
                            addTextFiled1("实际入库日期", false, false, getTime(applyItem.getRealBusinessDate()), false, 0.5f);

                            addTextFiled1("供应商", true, true, applyItem.getSupplier(), true, 0.5f);

                            addTextInput("备注");

                            currentPageType = "入库";
                            adapter.addAll(applyItem.getMaterialDetailList());

                            setTabTitle();
                            // The totals and the tab title are recomputed only after the adapter
                            // holds the loaded materials.
                            calculMoney();

                            break;
                        case "2": // 出库
                            tvTitle.setText("出库冲销单");
                            addTextFiled1("制单人", false, false, applyItem.getCreateUserName(), false, 0.5f);
                            addTextFiled1("公司", false, false, applyItem.getCompanyName(), false, 0.5f);

                            checkedRepoIds1 = StringUtils.value(applyItem.getHouseId());
                            addTextFiled1("出库仓库", true, true, StringUtils.value(applyItem.getHouseName()), true, 0.5f);

                            String repoType2 = getDataType(applyItem.getDataCode());
                            addTextFiled1("出库类型", true, true, repoType2, true, 0.5f);

                            addTextFiled1("出库日期", true, true, getTime(applyItem.getBusinessDate()), true, 0.5f);
                            addTextFiled1("实际出库日期", false, false, getTime(applyItem.getRealBusinessDate()), false, 0.5f);
                            addTextInput("备注");

                            currentPageType = "出库冲销单";
                            adapter.addAll(applyItem.getMaterialDetailList());

                            setTabTitle();
                            calculMoney();

                            break;
                        case "3": // 调拨
                            tvTitle.setText("调拨冲销单");
                            addTextFiled1("制单人", false, false, applyItem.getCreateUserName(), false, 0.5f);
                            addTextFiled1("公司", false, false, applyItem.getCompanyName(), false, 0.5f);

                            checkedRepoIds1 = StringUtils.value(applyItem.getHouseId());
                            // Unlike the other cases, the outgoing and incoming warehouse rows are
                            // shown without the jump arrow and without a click listener.
                            addTextFiled1("调出仓库", true, true, StringUtils.value(applyItem.getHouseName()), false, 0.5f);

                            addTextFiled1("出库类型", true, true, getDataType(applyItem.getDataCode()), true, 0.5f);

                            checkedRepoIds2 = StringUtils.value(applyItem.getInHouseId());
                            addTextFiled1("调入仓库", true, true, StringUtils.value(applyItem.getInHouseName()), false, 0.5f);

                            addTextFiled1("调拨日期", true, true, getTime(applyItem.getBusinessDate()), false, 0.5f);
                            addTextFiled1("实际调拨日期", false, false, getTime(applyItem.getRealBusinessDate()), false, 0.5f);

                            addTextInput("备注");

                            currentPageType = "调拨冲销单";
                            adapter.addAll(applyItem.getMaterialDetailList());
                            setTabTitle();
                            calculMoney();

                            break;
                        default:
                            break;
                    }
                    // Taken after the rows, as getDataType clears it.
                    checkedRepoTypeIds = StringUtils.value(applyItem.getDataId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps only the part before the first "T". For example "dayTtime" gives "day". A null value,
     * or text with no "T", gives "".
     */
    private String getTime(String time) {
        if (time == null) {
            return "";
        }
        if (time.contains("T")) {
            String[] strings = time.split("T");
            return strings[0];
        }
        return "";
    }

    /**
     * Turns a server data code into its display label. Unknown codes give "". It also resets
     * checkedRepoTypeIds as a side effect.
     */
    private String getDataType(String dataCode) {
        String result = "";
        checkedRepoTypeIds = "";
        switch (dataCode) {
            case "CG":
                result = "采购入库";
                break;
            case "LY":
                result = "领用出库";
                break;
            case "PY":
                result = "盘盈入库";
                break;
            case "PK":
                result = "盘亏出库";
                break;
            case "TY":
                result = "通用仓库";
                break;
            case "BJ":
                result = "备品备件库";
                break;
            case "LX":
                result = "零星入库";
                break;
            case "DD":
                result = "订单入库";
                break;
            case "ZJ":
                result = "直接调拨";
                break;
            case "IN_STOCK_CX":
                result = "入库冲销";
                break;
            case "OUT_STOCK_CX":
                result = "出库冲销";
                break;
            case "DIRECT_WAREHOUSE_CX":
                result = "调拨冲销";
                break;
        }
        return result;
    }

    /**
     * Adds one label-and-value row to llTextfiled1. isHint puts content in the hint instead of the
     * text. isMust adds the required marker before the title. needToJump shows the arrow and makes
     * the row clickable. maginTop is a top margin in dp.
     */
    private void addTextFiled1(String title, boolean isHint, boolean isMust, String content, boolean needToJump, float maginTop) {

        LayoutInflater inflater = LayoutInflater.from(this);
        // The row is inflated against llTextfiled1 without being attached, so it gets
        // LinearLayout.LayoutParams. That is why the cast on the next lines works.
        View textFieldView = inflater.inflate(R.layout.item_text_filed_choose, llTextfiled1, false);

        textFieldView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) textFieldView.getLayoutParams();
        // dip2px converts the dp margin to pixels; 0.5f is the value every caller in this class
        // passes.
        flp.setMargins(0, DensityUtil.dip2px(maginTop), 0, 0);
        textFieldView.setLayoutParams(flp);

        TextView tvTextName = textFieldView.findViewById(R.id.tv_title_text_choose);
        TextView tvTextChoose = textFieldView.findViewById(R.id.tv_text_choose);
        ImageView ivJump = textFieldView.findViewById(R.id.iv_text_choose);
        if (isMust) {
            Drawable nav_up = this.getResources().getDrawable(R.mipmap.imp);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvTextName.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        }
        tvTextName.setText(title);
        if (isHint) {
            tvTextChoose.setHint(content);
        } else {
            tvTextChoose.setText(content);
        }
        // INVISIBLE, not GONE, keeps the arrow's space, so values line up whether or not a row can
        // be tapped.
        ivJump.setVisibility(needToJump ? View.VISIBLE : View.INVISIBLE);

        // The title is stored as the tag. getText, setText and onClick all find the row again by
        // that tag.
        textFieldView.setTag(StringUtils.value(title));
        if (needToJump) {
            textFieldView.setOnClickListener(this);
        }
        llTextfiled1.addView(textFieldView);
    }

    /**
     * Adds a multi-line input with a live character counter. The tag goes on the EditText itself,
     * so getText(title) returns the typed text.
     */
    private void addTextInput(String title) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llTextfiled1, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tvName = view.findViewById(R.id.tv_text_name);
        EditText etContent = view.findViewById(R.id.et_instruction);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);

        tvName.setText(StringUtils.value(title));
        tvRight.setText("/200");

        etContent.setTag(StringUtils.value(title));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length in tvLeft, next to the fixed "/200" label.
                int len = editable.toString().length();
                tvLeft.setText(StringUtils.value(len));
            }
        });

        llTextfiled1.addView(view);
    }


    @Override
    public void onClick(View v) {

        // Taken from the tag before the switch, so a tapped form row is remembered even though no
        // case below handles it.
        currentPageViewFlag = StringUtils.value(v.getTag());
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_consume_clear:
                // 耗材 - 清空
                adapter.clean();
                break;
            case R.id.bt_send_work:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: valuation method set, warehouse,
     * type, date, then at least one material. Each failure shows a message and sends nothing.
     */
    private void saveData() {

        // With no valuation method configured, admins are told to set it and other users to ask an
        // admin.
        if (StringUtils.isEmpty(YunLongApplication.getModuleInfo().getMaterialValuation())) {
            if (AppHelper.isAdmin(getCurrentBean())) {
                showCenterInfoMsg("请先配置耗材计价方式。");
            } else {
                showCenterInfoMsg("请联系管理员配置耗材计价方式。");
            }
            return;
        }

        String targetHouseId;
        if ("1".equals(StringUtils.value(orderType))) {
            targetHouseId = checkedRepoIds1;
        } else {
            targetHouseId = "2";
        }
        // The tag picks the date row that matches the order type, using the same titles onSuccess
        // gave those rows.
        String dateTag = "1".equals(orderType) ? "入库日期" : ("2".equals(orderType) ? "出库日期" : "调拨日期");

        if (StringUtils.isEmpty(targetHouseId)) {
            showCenterInfoMsg("请选择" + currentPageType + "仓库");
            return;
        }
        if (StringUtils.isEmpty(checkedRepoTypeIds)) {
            showCenterInfoMsg("请选择" + currentPageType + "类型");
            return;
        }

        if (StringUtils.isEmpty(getText(dateTag))) {
            showCenterInfoMsg("请选择" + currentPageType + "日期");
            return;
        }

        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("type", orderType);
        map.put("materialValuation", YunLongApplication.getModuleInfo().getMaterialValuation());

        map.put("dataId", checkedRepoTypeIds);
        map.put("remark", getText("备注"));
        // The totals sent are the strings last written by calculMoney.
        map.put("totalMoney", String.valueOf(totalMoney));
        map.put("totalQuantity", String.valueOf(totalCount));

        switch (orderType) {
            case "1":
                map.put("houseId", checkedRepoIds1);
                map.put("supplier", getText("供应商"));
                map.put("businessDate", getText("入库日期"));
                break;
            case "2":
                map.put("houseId", "2");
                map.put("businessDate", getText("出库日期"));
                break;
            case "3":
                map.put("houseId", targetHouseId);
                map.put("inHouseId", checkedRepoIds2);
                map.put("businessDate", getText("调拨日期"));
                break;
        }

        // This check runs after the map is built, so an empty list stops the save before anything
        // is sent.
        if (CollectionUtil.isEmpty(adapter.getData())) {
            showCenterInfoMsg("请选择" + currentPageType + "耗材");
            return;
        }

        List<MaterialDetail> list = adapter.getData();
        // Each detail's affix info is set to null before the list goes into the request.
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            list.get(i).setAffixInfo(null);
        }

        map.put("materialDetailList", list);
        ServiceRequestManager.getManager().saveConsumePlan(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Pads the label with full-width spaces up to 5 characters. Then the label is grey and the
     * value is dark and twice the size. "合计数量 " is already 5 characters, so no padding is added,
     * and the value span starts at index 5 and includes the separating space.
     */
    private CharSequence getSpanable1(String s1, String money) {

        int s1len = s1.length();
        int max_len1 = 5;
        for (int i = 0; i < max_len1 - s1len; i++) {
            s1 = s1 + "　";
        }
        String fulltext = s1 + " " + money;

        int len = fulltext.length();
        SpannableString builder = new SpannableString(fulltext);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), s1.length(), len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(2.0f), s1.length(), len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Works the same way as getSpanable1, except the value is drawn in red, for amounts.
     */
    private CharSequence getSpanable2(String s1, String money) {

        int s1len = s1.length();
        int max_len1 = 5;
        for (int i = 0; i < max_len1 - s1len; i++) {
            s1 = s1 + "　";
        }
        String fulltext = s1 + " " + money;

        int len = fulltext.length();
        SpannableString builder = new SpannableString(fulltext);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), s1.length(), len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(2.0f), s1.length(), len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Writes to an EditText found by the tag directly. Otherwise it writes to the tv_text_choose
     * child of the tagged row.
     */
    private void setText(String tag, String content) {
        if (llTextfiled1.findViewWithTag(tag) instanceof EditText) {
            ((EditText) llTextfiled1.findViewWithTag(tag)).setText(StringUtils.value(content));
        } else if (llTextfiled1.findViewWithTag(tag).findViewById(R.id.tv_text_choose) instanceof TextView) {
            ((TextView) llTextfiled1.findViewWithTag(tag).findViewById(R.id.tv_text_choose)).setText(StringUtils.value(content));
        }
    }

    /**
     * Returns "" when no view has the tag. EditText is checked before TextView because EditText is
     * a subclass and would also match the TextView branch. For a RelativeLayout row, it reads the
     * tv_text_choose child.
     */
    private String getText(String tag) {
        if (llTextfiled1.findViewWithTag(tag) == null) {
            return "";
        }
        if (llTextfiled1.findViewWithTag(tag) instanceof EditText) {
            return ((EditText) llTextfiled1.findViewWithTag(tag)).getText().toString();
        } else if (llTextfiled1.findViewWithTag(tag) instanceof TextView) {
            return ((TextView) llTextfiled1.findViewWithTag(tag)).getText().toString();
        } else if (llTextfiled1.findViewWithTag(tag) instanceof RelativeLayout) {
            View view = llTextfiled1.findViewWithTag(tag);
            return ((TextView) view.findViewById(R.id.tv_text_choose)).getText().toString();
        } else {
            return "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // 500 and 600 are the request codes used by onInputNum and onInputMoney. The "type" extra
        // decides the field: "数量" sets quantity, and any other value sets amount.
        if (requestCode == 500 || requestCode == 600) {
            String type = StringUtils.value(data.getStringExtra("type"));
            String content = StringUtils.value(data.getStringExtra("result"));

            if ("数量".equals(type)) {
                adapter.getItem(lastEditPosition).setQuantity(content);
            } else {
                adapter.getItem(lastEditPosition).setMoney(content);
            }

            // 重新计算数量和金额
            if ("1".equals(StringUtils.value(orderType))) {
                String price = BigDecimalUtil.div(adapter.getItem(lastEditPosition).getMoney(), adapter.getItem(lastEditPosition).getQuantity());
                adapter.getItem(lastEditPosition).setPrice(price);
            } else {
                String money = BigDecimalUtil.mul(adapter.getItem(lastEditPosition).getPrice(), adapter.getItem(lastEditPosition).getQuantity());
                adapter.getItem(lastEditPosition).setMoney(money);
            }

            adapter.notifyMyItemChanged(lastEditPosition);
            calculMoney();
        }
    }

    /**
     * Row index written by onInputNum, onInputMoney and onDel, and read when the input result
     * returns.
     */
    private int lastEditPosition;
    private ContainConsumeRevertAdapter adapter;
    /**
     * Decimal strings rebuilt by calculMoney and sent by saveData.
     */
    private String totalCount = "0";
    private String totalMoney = "0";

    // 设置选项卡标题
    private void setTabTitle() {
        if (CollectionUtil.getCount(adapter.getData()) == 0) {
            tvConsumeCount.setText("包含耗材(必选)");
        } else {
            tvConsumeCount.setText(String.format("包含耗材(%d)", CollectionUtil.getCount(adapter.getData())));
        }
    }

    /**
     * Resets both totals first so that repeated calls do not add up, then sums every row as
     * decimal strings. For example, quantities 2 and 3 with amounts 5 and 7 give 5 and 12.
     */
    private void calculMoney() {
        totalCount = "0";
        totalMoney = "0";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            totalCount = BigDecimalUtil.add(totalCount, adapter.getItem(i).getQuantity());
            totalMoney = BigDecimalUtil.add(totalMoney, adapter.getItem(i).getMoney());
        }
        tvConsType.setText(getSpanable1("合计数量 ", StringUtils.value(totalCount)));
        tvConsUnit.setText(getSpanable2("合计金额 ", "¥" + StringUtils.value(totalMoney)));
    }

    // 日期选择回调
    @Override
    public void onTimeSelect(Date date, View v) {
        // Uses the same yyyy-MM-dd day form that getTime pulls from server dates, and writes it
        // into the row that was last clicked.
        inOutStoreDate = DateTimeUtils.date2String(date, "yyyy-MM-dd");
        setText(currentPageViewFlag, inOutStoreDate);
    }

    @Override
    public void onInputNum(int position) {
        lastEditPosition = position;
        // The current quantity is passed as the starting value. The result returns with request
        // code 500.
        CommonInputActivity.openActivity(this, 500, "数量", adapter.getItem(position).getQuantity());
    }

    @Override
    public void onInputMoney(int position) {
        lastEditPosition = position;
        // The current amount is passed as the starting value. The result returns with request code
        // 600.
        CommonInputActivity.openActivity(this, 600, "金额", adapter.getItem(position).getMoney());
    }

    @Override
    public void onDel(int position) {
        lastEditPosition = position;
        adapter.removeData(position);
        setTabTitle();
        calculMoney();
    }
}
