/*
 * Builds, checks and submits a consumable stock order form whose layout depends on the order type
 * "1", "2" or "3" passed in the launching intent. initView inflates title-tagged rows into
 * llTextfiled1. onClick routes on the clicked row's tag, kept in currentPageViewFlag, to pickers
 * started for result with request codes 100 to 900. onActivityResult stores the returned ids in
 * fields and writes the returned names back into the row with that same tag. Items live in
 * ContainConsumeAdapter, and quantity or amount edits come back through results 500 and 600 to
 * update one item and the totals. saveData validates the form and fills requestMap, then onSuccess
 * chains a status check, a stock check and the final save, each of which can stop on a dialog.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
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
import com.renroria.yunlong.activity.contacts.DepartmentChooseActivity;
import com.renroria.yunlong.activity.me.AssetUsePersonActivity;
import com.renroria.yunlong.adapter.ContainConsumeAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonListObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.BigDecimalUtil;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * Creates an inbound, outbound or transfer order for consumables.
 */
public class CreateConsApplyAct extends BaseActivity
        implements View.OnClickListener, TimePickerView.OnTimeSelectListener, ContainConsumeAdapter.CheckChangeListener {
    private static final String TAG = CreateConsApplyAct.class.getName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Container for every form row. Rows are found again by their title string set as a view tag,
     * so getText, setText and setVisible only reach rows added by addTextFiled1 or addTextInput.
     */
    @BindView(R.id.ll_textfiled1)
    LinearLayout llTextfiled1;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Header text that setTabTitle rewrites with the item count whenever the item list changes.
     */
    @BindView(R.id.tv_consume_count)
    TextView tvConsumeCount;
    @BindView(R.id.tv_consume_clear)
    TextView tvConsumeClear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the styled total quantity from getSpanable1, set in initView and refreshed by
     * calculMoney.
     */
    @BindView(R.id.tv_cons_type)
    TextView tvConsType;
    /**
     * Shows the styled total amount from getSpanable2, refreshed together with the quantity total
     * by calculMoney.
     */
    @BindView(R.id.tv_cons_unit)
    TextView tvConsUnit;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.bt_send_work)
    Button btSendWork;

    /**
     * Decides which rows initView builds and which tags onClick recognises. It is also sent as
     * "type" in every request of the submit chain.
     */
    private String orderType = "";//1 inbound, 2 outbound, 3 transfer
    private String applyId = "";
    /**
     * Comma-joined house ids returned by request 100 for any row other than the transfer target
     * row. saveData sends it as houseId, and outbound and transfer require it before items can be
     * added.
     */
    private String checkedRepoIds1 = "";//selected (source) repository

    /**
     * Filled only when the transfer target row started request 100. It is compared with
     * checkedRepoIds1 so both sides of a transfer can't be the same repository.
     */
    private String checkedRepoIds2 = "";//selected target repository (transfer)
    /**
     * Type id returned by request 200, sent as dataId; saveData refuses to submit while it is
     * empty.
     */
    private String checkedRepoTypeIds = "";//selected inbound/outbound/transfer type
    private String currentPageType = "";
    /**
     * Set at the start of every onClick. Results for requests 100, 200 and 800 and the date picker
     * write into the row with this tag, so it must still name the row that opened the picker when
     * the result arrives.
     */
    private String currentPageViewFlag = "";//tag of the clicked view
    /**
     * Code of the chosen type. "LY" shows the receiving department and person rows and makes them
     * required in saveData; "DD", "PY" and "PK" show the row hidden in initView for the related
     * order number.
     */
    private String currentDataCode = "";//code of the selected type
    private String currentDepartmentId = "";//receiving department id
    private String currentUseEmployeeIds = "";//receiving person ids

    /**
     * Rebuilt on every date-row click with that row's tag, so the picker always reports back for
     * the row that was clicked.
     */
    private TimePickerView pvTime;
    /**
     * Starts as today in yyyy-MM-dd form and is replaced by onTimeSelect; saveData blocks
     * submission only if it is empty.
     */
    private String bussinessDate;

    /**
     * Decimal strings rebuilt from every item by calculMoney and sent as totalQuantity and
     * totalMoney.
     */
    private String totalCount = "0";
    private String totalMoney = "0";
    /**
     * Index of the item that receives the value when request 500 or 600 returns; onInputNum and
     * onInputMoney set it just before opening the input screen.
     */
    private int lastEditPosition;//position of the item last edited
    private ContainConsumeAdapter adapter;
    /**
     * Rebuilt by saveData on each submit and then reused by every step of the chain. The
     * status-check confirm path edits it before the stock check runs.
     */
    private HashMap<String, Object> requestMap = new HashMap<>();

    public static void openForApply(Context act, String type) {
        // A context that is an Application has no task of its own, so the new-task flag is added
        // only in that case.
        Intent it = new Intent(act, CreateConsApplyAct.class);
        if (act instanceof Application) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An empty or absent type makes initView fall back to the inbound form "1".
        it.putExtra("orderType", StringUtils.value(type));
        act.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // uses the bound views right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_cons_apply);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {

        //1. read parameters
        if (StringUtils.isEmpty(getIntent().getStringExtra("orderType"))) {
            orderType = "1";
        } else {
            orderType = getIntent().getStringExtra("orderType");
        }
        applyId = StringUtils.value(getIntent().getStringExtra("orderType"));

        //2. init views
        ivBack.setOnClickListener(this);
        tvConsumeClear.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        btSendWork.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the order type, and this activity receives its item callbacks
        // onInputNum, onInputMoney and onDel.
        adapter = new ContainConsumeAdapter(this, orderType);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Both totals start at zero in the same styled format calculMoney uses later, so the
        // footer looks the same before any items are chosen.
        tvConsType.setText(getSpanable1("\u5408\u8ba1\u6570\u91cf ", StringUtils.value("0")));
        tvConsUnit.setText(getSpanable2("\u5408\u8ba1\u91d1\u989d ", "\u00a5" + StringUtils.value("0")));

        // Defaults the business date to today so the date check in saveData passes without the
        // user opening the picker.
        bussinessDate = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd");

        //3. build the form for the order type
        switch (orderType) {

            case "1": {
                tvTitle.setText("\u65b0\u589e\u5165\u5e93");
                // isGray false and isClick false: the user name is stored as real text in a
                // read-only row that never reaches onClick.
                addTextFiled1("\u5236\u5355\u4eba", false, false,
                        StringUtils.value(getCurrentUserName()), false, 0.5f);
                addTextFiled1("\u516c\u53f8", false, false,
                        StringUtils.value(getCurrentServerName()), false, 0.5f);
                // Required, clickable rows start with only a hint, so getText returns an empty
                // string until a picker result writes real text.
                addTextFiled1("\u5165\u5e93\u4ed3\u5e93", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u5165\u5e93\u7c7b\u578b", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u5173\u8054\u5355\u53f7", true, false,
                        "\u8bf7\u8f93\u5165", true, 0.5f);
                // The date row holds bussinessDate as real text, not a hint, so getText already
                // returns today's date for saveData.
                addTextFiled1("\u5165\u5e93\u65e5\u671f", false, true,
                        bussinessDate, true, 0.5f);
                addTextFiled1("\u4f9b\u5e94\u5546", true, false,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                // Free-text row. Its tag sits on the EditText itself, so getText and setText reach
                // it through their EditText branch.
                addTextInput("\u5907\u6ce8");

                // Hidden until a type result in case 200 of onActivityResult shows it again.
                // Hidden rows stay findable by tag.
                setVisible("\u5173\u8054\u5355\u53f7", View.GONE);
                // Word inserted into the validation messages built by saveData.
                currentPageType = "\u5165\u5e93";

            }
            break;

            case "2": {
                tvTitle.setText("\u65b0\u589e\u51fa\u5e93\u5355");
                addTextFiled1("\u5236\u5355\u4eba", false, false,
                        StringUtils.value(getCurrentUserName()), false, 0.5f);
                addTextFiled1("\u516c\u53f8", false, false,
                        StringUtils.value(getCurrentServerName()), false, 0.5f);
                addTextFiled1("\u51fa\u5e93\u4ed3\u5e93", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u51fa\u5e93\u7c7b\u578b", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u5173\u8054\u5355\u53f7", true, false,
                        "\u8bf7\u8f93\u5165", true, 0.5f);
                addTextFiled1("\u9886\u7528\u90e8\u95e8", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u9886\u7528\u4eba", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u51fa\u5e93\u65e5\u671f", false, true,
                        bussinessDate, true, 0.5f);
                addTextInput("\u5907\u6ce8");

                // These three rows are shown again only for certain type codes in case 200 of
                // onActivityResult; until then they stay empty.
                setVisible("\u5173\u8054\u5355\u53f7", View.GONE);//hidden by default
                setVisible("\u9886\u7528\u90e8\u95e8", View.GONE);//hidden by default
                setVisible("\u9886\u7528\u4eba", View.GONE);//hidden by default
                currentPageType = "\u51fa\u5e93";
            }
            break;

            case "3": {
                tvTitle.setText("\u65b0\u589e\u8c03\u62e8\u5355");
                addTextFiled1("\u5236\u5355\u4eba", false, false,
                        StringUtils.value(getCurrentUserName()), false, 0.5f);
                addTextFiled1("\u516c\u53f8", false, false,
                        StringUtils.value(getCurrentServerName()), false, 0.5f);
                addTextFiled1("\u8c03\u51fa\u4ed3\u5e93", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u8c03\u5165\u4ed3\u5e93", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u8c03\u62e8\u7c7b\u578b", true, true,
                        "\u8bf7\u9009\u62e9", true, 0.5f);
                addTextFiled1("\u8c03\u62e8\u65e5\u671f", false, true,
                        bussinessDate, true, 0.5f);
                addTextInput("\u5907\u6ce8");

                // The transfer form has two repository rows and no receiving or related-number
                // rows, so getText returns empty for those tags.
                currentPageType = "\u8c03\u62e8";
            }
            break;

        }

    }

    /**
     * Adds a choose row to the form container.
     *
     * @param title      row title, also used as the view tag
     * @param isGray     show mHints as hint instead of text
     * @param isAsterisk mark the row as required
     * @param mHints     hint or initial text
     * @param isClick    row is clickable and shows the arrow
     * @param topMargin  top margin in dp
     */
    private void addTextFiled1(String title, final boolean isGray, final boolean isAsterisk,
                               String mHints, final boolean isClick, float topMargin) {
        // Inflating with the container as parent but attachToRoot false gives the view
        // LinearLayout.LayoutParams, which the cast below depends on.
        View addView = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llTextfiled1, false);
        addView.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tv_title_text_choose = addView.findViewById(R.id.tv_title_text_choose);
        TextView tv_text_choose = addView.findViewById(R.id.tv_text_choose);
        ImageView iv_text_choose = addView.findViewById(R.id.iv_text_choose);
        LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) addView.getLayoutParams();
        // topMargin is given in dp and converted to pixels; with 0.5f each row sits half a dp
        // below the previous one.
        titleParam.setMargins(0, DensityUtil.dip2px(topMargin), 0, 0);
        addView.setLayoutParams(titleParam);
        if (isAsterisk) {
            // Required rows get the marker drawable to the left of the title.
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title_text_choose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tv_title_text_choose.setText(title);
        // Gray rows keep mHints as a hint, so the visible placeholder never counts as a value.
        // Non-gray rows store it as real text.
        if (isGray) {
            tv_text_choose.setHint(mHints);
        } else {
            tv_text_choose.setText(mHints);
        }
        // INVISIBLE rather than GONE keeps the arrow's space on read-only rows, so values stay
        // aligned with clickable rows.
        iv_text_choose.setVisibility(isClick ? View.VISIBLE : View.INVISIBLE);
        // The title becomes the row's lookup key and the value onClick reads into
        // currentPageViewFlag.
        addView.setTag(StringUtils.value(title));
        // Only clickable rows are wired to onClick; read-only rows never change
        // currentPageViewFlag.
        if (isClick) {
            addView.setOnClickListener(this);
        }

        llTextfiled1.addView(addView);
    }

    /**
     * Adds a multi-line input row to the form container.
     */
    private void addTextInput(String title) {
        // Inflated into the same container so its EditText can be found by tag like the choose
        // rows.
        View addView = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llTextfiled1, false);
        addView.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tv_text_name = addView.findViewById(R.id.tv_text_name);
        EditText et_instruction = addView.findViewById(R.id.et_instruction);
        TextView tv_left = addView.findViewById(R.id.tv_left);
        TextView tv_right = addView.findViewById(R.id.tv_right);

        tv_text_name.setText(StringUtils.value(title));
        // Right side of the counter is a fixed label; the left side is refreshed by the watcher
        // below.
        tv_right.setText("/200");
        // The tag goes on the EditText, not the row, so lookups by this title return the EditText
        // directly.
        et_instruction.setTag(StringUtils.value(title));
        et_instruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after every edit. For example, typing "abc" shows 3 against
                // the fixed label.
                int currentLength = editable.toString().length();
                tv_left.setText(StringUtils.value(currentLength));
            }
        });

        llTextfiled1.addView(addView);
    }

    @Override
    public void onClick(View v) {
        //remember the clicked view
        currentPageViewFlag = StringUtils.value(v.getTag());
        // The order type decides which row titles are recognised; a title that belongs to another
        // form's layout is ignored.
        switch (orderType) {

            case "1": {//inbound
                switch (currentPageViewFlag) {
                    case "\u5165\u5e93\u4ed3\u5e93":
                        // Request 100 passes the currently chosen ids so the picker opens with
                        // them selected.
                        ChooseRepoAct.openActivity(CreateConsApplyAct.this, 100, null,
                                checkedRepoIds1, ChooseRepoAct.MODE_SELECT, false);
                        break;
                    case "\u5165\u5e93\u7c7b\u578b":
                        // Request 200 asks the type picker for the inbound type list under the key
                        // "IN_STOCK_TYPE".
                        ChooseDataTypeAct.openActivity(CreateConsApplyAct.this, 200,
                                "IN_STOCK_TYPE", checkedRepoTypeIds, false);
                        break;
                    case "\u5165\u5e93\u65e5\u671f":
                        // The row tag is handed to the picker builder, and onTimeSelect later
                        // writes the chosen date into the row named by currentPageViewFlag.
                        pvTime = new TimePickerView.Builder(CreateConsApplyAct.this,
                                currentPageViewFlag, true, this).build();
                        pvTime.show(v, false);
                        break;
                    case "\u4f9b\u5e94\u5546":
                    case "\u5173\u8054\u5355\u53f7":
                        // Both free-text rows share request 300. The input screen returns the row
                        // title as "type", which case 300 uses to pick the row to fill.
                        CommonInputActivity.openActivity(CreateConsApplyAct.this, 300,
                                currentPageViewFlag, getText(currentPageViewFlag));
                        break;
                    default:
                        switch (v.getId()) {
                            case R.id.iv_add:
                                // Inbound items can be chosen before any repository; the current
                                // ids are passed so earlier choices stay selected.
                                ChooseConsAct.openAct4Input(CreateConsApplyAct.this, 400,
                                        adapter.getCheckIds(), true);
                                break;
                            case R.id.bt_send_work:
                                saveData();
                                break;
                            case R.id.iv_back:
                                finish();
                                break;
                            case R.id.tv_consume_clear:
                                // Clearing the list is followed by the header and total refresh so
                                // the count and footer don't show the removed items.
                                adapter.clean();
                                setTabTitle();
                                calculMoney();
                                break;
                        }
                        break;
                }
                break;
            }

            case "2": {//outbound
                switch (currentPageViewFlag) {
                    case "\u51fa\u5e93\u4ed3\u5e93":
                        ChooseRepoAct.openActivity(CreateConsApplyAct.this, 100, null,
                                checkedRepoIds1, ChooseRepoAct.MODE_SELECT, true);
                        break;
                    case "\u51fa\u5e93\u7c7b\u578b":
                        ChooseDataTypeAct.openActivity(CreateConsApplyAct.this, 200,
                                "OUT_STOCK_TYPE", checkedRepoTypeIds, false);
                        break;
                    case "\u51fa\u5e93\u65e5\u671f":
                        pvTime = new TimePickerView.Builder(CreateConsApplyAct.this,
                                StringUtils.value(v.getTag()), true, this).build();
                        pvTime.show(v, false);
                        break;
                    case "\u9886\u7528\u90e8\u95e8":
                        DepartmentChooseActivity.openActivity(CreateConsApplyAct.this,
                                800, currentDepartmentId, false);
                        break;
                    case "\u9886\u7528\u4eba":
                        AssetUsePersonActivity.openActivity(CreateConsApplyAct.this,
                                900, "\u9886\u7528\u4eba", currentUseEmployeeIds, currentDepartmentId, false);
                        break;
                    case "\u4f9b\u5e94\u5546":
                    case "\u5173\u8054\u5355\u53f7":
                        CommonInputActivity.openActivity(CreateConsApplyAct.this, 300,
                                currentPageViewFlag, getText(currentPageViewFlag));
                        break;
                    default:
                        switch (v.getId()) {
                            case R.id.iv_add:
                                // Outbound items are picked from the source repository's stock, so
                                // the repository must be chosen first.
                                if (StringUtils.isEmpty(checkedRepoIds1)) {
                                    showCenterInfoMsg("\u8bf7\u9009\u62e9\u51fa\u5e93\u4ed3\u5e93");
                                    break;
                                }
                                // Passes the source repository with the current item ids; result
                                // 400 replaces the whole list.
                                ChooseConsAct.openAct4OutPut(CreateConsApplyAct.this, 400,
                                        checkedRepoIds1, adapter.getCheckIds(), true);
                                break;
                            case R.id.bt_send_work:
                                saveData();
                                break;
                            case R.id.iv_back:
                                finish();
                                break;
                            case R.id.tv_consume_clear:
                                adapter.clean();
                                setTabTitle();
                                calculMoney();
                                break;
                        }
                        break;

                }
                break;
            }

            case "3": {//transfer
                switch (currentPageViewFlag) {
                    case "\u8c03\u62e8\u7c7b\u578b":
                        ChooseDataTypeAct.openActivity(CreateConsApplyAct.this, 200,
                                "ALLOT_TYPE", checkedRepoTypeIds, false);
                        break;
                    case "\u8c03\u62e8\u65e5\u671f":
                        pvTime = new TimePickerView.Builder(CreateConsApplyAct.this,
                                currentPageViewFlag, true, this).build();
                        pvTime.show(v, false);
                        break;
                    case "\u8c03\u51fa\u4ed3\u5e93":
                        // Source and target rows both use request 100; onActivityResult tells them
                        // apart by currentPageViewFlag.
                        ChooseRepoAct.openActivity(CreateConsApplyAct.this, 100, null,
                                checkedRepoIds1, ChooseRepoAct.MODE_SELECT, false);
                        break;
                    case "\u8c03\u5165\u4ed3\u5e93":
                        ChooseRepoAct.openActivity(CreateConsApplyAct.this, 100, null,
                                checkedRepoIds2, ChooseRepoAct.MODE_SELECT, false);
                        break;
                    case "\u4f9b\u5e94\u5546":
                        CommonInputActivity.openActivity(CreateConsApplyAct.this, 300,
                                currentPageViewFlag, getText(currentPageViewFlag));
                        break;
                    default:
                        switch (v.getId()) {
                            case R.id.iv_add:
                                // Transfer items are also picked against the source repository,
                                // which must be chosen first.
                                if (StringUtils.isEmpty(checkedRepoIds1)) {
                                    showCenterInfoMsg("\u8bf7\u9009\u62e9\u8c03\u51fa\u4ed3\u5e93");
                                    break;
                                }
                                ChooseConsAct.openAct4OutPut(CreateConsApplyAct.this, 400,
                                        checkedRepoIds1, adapter.getCheckIds(), true);
                                break;
                            case R.id.bt_send_work:
                                saveData();
                                break;
                            case R.id.iv_back:
                                finish();
                                break;
                            case R.id.tv_consume_clear:
                                adapter.clean();
                                setTabTitle();
                                calculMoney();
                                break;
                        }
                        break;

                }
                break;
            }

        }
    }

    /**
     * Validates the form and submits it.
     */
    private void saveData() {

        //0. pricing method must be configured
        if (StringUtils.isEmpty(YunLongApplication.getModuleInfo().getMaterialValuation())) {
            // Admins and non-admins get different messages when the material valuation setting is
            // empty, and nothing is sent.
            if (AppHelper.isAdmin(getCurrentBean())) {
                showCenterInfoMsg("\u8bf7\u5148\u914d\u7f6e\u8017\u6750\u8ba1\u4ef7\u65b9\u5f0f\u3002");
            } else {
                showCenterInfoMsg("\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u914d\u7f6e\u8017\u6750\u8ba1\u4ef7\u65b9\u5f0f\u3002");
            }
            return;
        }

        //1. repository id sent as houseId
        String houseIds;
        // Every order type sends the source repository checkedRepoIds1 as houseId.
        if ("2".equals(StringUtils.value(orderType))) {
            houseIds = checkedRepoIds1;
        } else {
            houseIds = checkedRepoIds1;
        }

        //2. repository must be chosen
        if (StringUtils.isEmpty(houseIds)) {
            // The message is built from currentPageType, so it names the form's own kind of
            // repository.
            showCenterInfoMsg("\u8bf7\u9009\u62e9" + currentPageType + "\u4ed3\u5e93");
            return;
        }
        // A transfer also needs a target repository; the other types never set checkedRepoIds2.
        if ("3".equals(orderType) && StringUtils.isEmpty(checkedRepoIds2)) {
            showCenterInfoMsg("\u8bf7\u9009\u62e9\u8c03\u5165\u4ed3\u5e93");
            return;
        }

        //3. type must be chosen
        if (StringUtils.isEmpty(checkedRepoTypeIds)) {
            showCenterInfoMsg("\u8bf7\u9009\u62e9" + currentPageType + "\u7c7b\u578b");
            return;
        }

        //4. date
        if (StringUtils.isEmpty(bussinessDate)) {
            showCenterInfoMsg("\u8bf7\u9009\u62e9" + currentPageType + "\u65e5\u671f");
            return;
        }

        //5. receiving outbound needs department and person
        if ("LY".equals(currentDataCode)) {
            if (StringUtils.isEmpty(getText("\u9886\u7528\u90e8\u95e8")) ||
                    StringUtils.isEmpty(currentDepartmentId)) {
                showCenterInfoMsg("\u9886\u7528\u51fa\u5e93\u9886\u7528\u90e8\u95e8\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }

            if (StringUtils.isEmpty(getText("\u9886\u7528\u4eba")) ||
                    StringUtils.isEmpty(currentUseEmployeeIds)) {
                showCenterInfoMsg("\u9886\u7528\u51fa\u5e93\u9886\u7528\u4eba\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
        }


        //6. build request parameters
        requestMap = new HashMap<>();
        requestMap.put("currentUserId", getCurrentUserId());
        requestMap.put("type", orderType);
        requestMap.put("materialValuation", YunLongApplication.getModuleInfo().getMaterialValuation());
        requestMap.put("dataId", checkedRepoTypeIds);
        // Rows absent from the form read as empty through getText, so a transfer sends an empty
        // correlationCode.
        requestMap.put("correlationCode", getText("\u5173\u8054\u5355\u53f7"));
        requestMap.put("remark", getText("\u5907\u6ce8"));
        // Totals come from the most recent calculMoney, which runs after every list or item
        // change.
        requestMap.put("totalMoney", String.valueOf(totalMoney));
        requestMap.put("totalQuantity", String.valueOf(totalCount));

        switch (orderType) {

            case "1":
                requestMap.put("houseId", houseIds);
                requestMap.put("houseName", getText("\u5165\u5e93\u4ed3\u5e93"));
                requestMap.put("supplier", getText("\u4f9b\u5e94\u5546"));
                requestMap.put("businessDate", getText("\u5165\u5e93\u65e5\u671f"));
                requestMap.put("correlationCode", getText("\u5173\u8054\u5355\u53f7"));
                break;

            case "2":
                requestMap.put("houseId", houseIds);
                requestMap.put("houseName", getText("\u51fa\u5e93\u4ed3\u5e93"));
                requestMap.put("businessDate", getText("\u51fa\u5e93\u65e5\u671f"));
                requestMap.put("correlationCode", getText("\u5173\u8054\u5355\u53f7"));
                requestMap.put("receiveDepartmentId", StringUtils.value(currentDepartmentId));
                requestMap.put("receiveUserId", StringUtils.value(currentUseEmployeeIds));
                break;

            case "3":
                requestMap.put("houseId", houseIds);
                requestMap.put("houseName", getText("\u8c03\u51fa\u4ed3\u5e93"));
                requestMap.put("inHouseId", checkedRepoIds2);
                requestMap.put("inHouseName", getText("\u8c03\u5165\u4ed3\u5e93"));
                requestMap.put("businessDate", getText("\u8c03\u62e8\u65e5\u671f"));
                break;

        }

        //7. validate the consumable items
        if (CollectionUtil.isEmpty(adapter.getData())) {
            showCenterInfoMsg("\u8bf7\u9009\u62e9" + currentPageType + "\u8017\u6750");
            return;

        }
        List<ConsumeItem> datas = adapter.getData();
        for (int i = 0; i < CollectionUtil.getCount(datas); i++) {
            // Only a quantity that is exactly the string "0" is rejected. The message uses a
            // 1-based index, so the third item is reported as number 3.
            if ("0".equals(StringUtils.value(datas.get(i).getQuantity()))) {
                showCenterInfoMsg("\u8bf7\u8f93\u5165\u7b2c" + (i + 1) + "\u6761\u8017\u6750\u7684\u6570\u91cf\uff01");
                return;
            }
            if ("0".equals(StringUtils.value(datas.get(i).getMoney()))) {
                showCenterInfoMsg("\u8bf7\u8f93\u5165\u7b2c" + (i + 1) + "\u6761\u8017\u6750\u7684\u91d1\u989d\uff01");
                return;
            }

            // Affixes are dropped from every item before the list is serialised into the request.
            datas.get(i).setAffixs(null);
        }

        // The item objects themselves go into the map; mapToJson serialises them together with the
        // other fields.
        requestMap.put("materialDetailList", datas);

        //8. start with the status check
        saveConsApply("2");
    }

    /**
     * Runs one step of the submit chain: "2" status check, "3" stock check, "1" save.
     */
    private void saveConsApply(String type) {
        // Each step serialises requestMap at the moment it is called, so edits made between steps,
        // as in the status-check confirm path, reach the next request. Each reply returns to
        // onSuccess under the id handled there.
        switch (type) {
            case "1":
                ServiceRequestManager.getManager()
                        .saveConsumePlan(CreateConsApplyAct.this, JsonMapListUtil.mapToJson(requestMap), this);
                break;
            case "2":
                ServiceRequestManager.getManager()
                        .checkMaterialStatus(CreateConsApplyAct.this, JsonMapListUtil.mapToJson(requestMap), this);
                break;
            case "3":
                ServiceRequestManager.getManager()
                        .checkMaterialCount(CreateConsApplyAct.this, JsonMapListUtil.mapToJson(requestMap), this);
                break;
        }
    }

    @Override
    public void onSuccess(int id, String result) {
        // The id tells which step of the submit chain answered.
        switch (id) {

            case 40021: {//save
                CommonStrBean strBean = new Gson().fromJson(result, CommonStrBean.class);
                // Code 200 means saved: the work desk is told to refresh through EventBus and the
                // screen closes. Any other code shows the server message and keeps the form open.
                if (strBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("\u64cd\u4f5c\u6210\u529f");
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10011));
                    finish();
                } else {
                    showTopWrongMsg(strBean.getMessage().getMessage());
                }

                break;
            }

            case 40022: {//status check
                CommonStrBean strBean = new Gson().fromJson(result, CommonStrBean.class);
                // A passing status check moves on to the stock check. Otherwise a dialog shows the
                // server message, and cancelling stops the chain there.
                if (strBean.getMessage().getCode() == 200) {
                    saveConsApply("3");
                } else {
                    DialogUtils.checkConsStatusDialog(this, strBean.getMessage().getMessage(),
                            false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onCancel(Dialog dialogTips) {
                                    dialogTips.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialogTips) {
                                    // On confirm, items named in the server message are removed,
                                    // totals are recomputed and written back into requestMap, and
                                    // the chain continues with the stock check.
                                    adapter.removeError(strBean.getMessage().getMessage());
                                    setTabTitle();
                                    calculMoney();
                                    requestMap.put("totalMoney", String.valueOf(totalMoney));
                                    requestMap.put("totalQuantity", String.valueOf(totalCount));
                                    requestMap.put("materialDetailList", adapter.getData());
                                    saveConsApply("3");
                                }
                            });
                }
                break;
            }

            case 40023: {//stock check
                CommonListObjBean objectList = new Gson().fromJson(result, CommonListObjBean.class);
                // The code is a Long here, so it is compared through longValue.
                if (objectList.getMessage().getCode().longValue() == 200L) {
                    saveConsApply("1");
                } else {
                    DialogUtils.checkConsStatusDialog(this, objectList.getMessage().getMessage(),
                            false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onCancel(Dialog dialogTips) {
                                    dialogTips.dismiss();
                                }

                                @Override
                                public void onConfirm(Dialog dialogTips) {
                                    // Confirming the stock warning submits the save anyway;
                                    // cancelling stops before saving.
                                    saveConsApply("1");
                                }
                            });
                }
                break;
            }
        }
    }

    private CharSequence getSpanable1(String s1, String s2) {
        // Pads the label with full-width spaces up to 5 characters so the labels line up. The
        // quantity label is 4 characters plus a space, so the loop adds nothing.
        int size1 = s1.length();
        int max = 5;
        for (int i = 0; i < max - size1; i++) {
            s1 += "\u3000";  //full-width space
        }

        // Worked example: a 5-character label and value "12" give "label 12" of length 8. The gray
        // span covers 0 to 5, and the dark 1.3x span covers 5 to 8, including the separating
        // space.
        String all = s1 + " " + s2;
        int sizeAll = all.length();

        SpannableString spannable = new SpannableString(all);
        //label color: gray
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),
                0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //value color: dark
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                s1.length(), sizeAll, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //value size
        spannable.setSpan(new RelativeSizeSpan(1.3f),
                s1.length(), sizeAll, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private CharSequence getSpanable2(String s1, String s2) {
        // Same padding and layout as getSpanable1, but the value is drawn red; the currency prefix
        // is added by the caller.
        int size1 = s1.length();
        int max = 5;
        for (int i = 0; i < max - size1; i++) {
            s1 += "\u3000";  //full-width space
        }

        String all = s1 + " " + s2;
        int sizeAll = all.length();

        SpannableString spannable = new SpannableString(all);
        //label color: gray
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")),
                0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //value color: red
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")),
                s1.length(), sizeAll, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //value size
        spannable.setSpan(new RelativeSizeSpan(1.3f),
                s1.length(), sizeAll, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Sets the text of the form row with the given tag.
     */
    private void setText(String tag, String value) {
        // A missing tag is a no-op, so writing to a row the current form doesn't have does
        // nothing.
        if (llTextfiled1.findViewWithTag(tag) == null) {
            return;
        }
        // The remark row's tag is on its EditText. Choose rows carry the tag on the row root, so
        // the value goes into their tv_text_choose child.
        if (llTextfiled1.findViewWithTag(tag) instanceof EditText) {
            ((EditText) llTextfiled1.findViewWithTag(tag)).setText(StringUtils.value(value));
        } else if (llTextfiled1.findViewWithTag(tag).findViewById(R.id.tv_text_choose) instanceof TextView) {
            ((TextView) llTextfiled1.findViewWithTag(tag).findViewById(R.id.tv_text_choose)).setText(StringUtils.value(value));
        }
    }

    /**
     * Shows or hides the form row with the given tag.
     */
    private void setVisible(String tag, int visibility) {
        // GONE removes the row from the layout but it stays findable by tag, so getText still
        // reads it. That is why case 200 also clears rows it hides.
        View v = llTextfiled1.findViewWithTag(tag);
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Reads the text of the form row with the given tag.
     */
    private String getText(String tag) {
        // The tagged view's type decides the read: the EditText of the remark row, a TextView
        // carrying the tag, or the tv_text_choose child of a RelativeLayout row root. A missing
        // tag or any other type reads as empty.
        View v = llTextfiled1.findViewWithTag(tag);
        if (v == null) {
            return "";
        } else if (v instanceof EditText) {
            return ((EditText) v).getText().toString();
        } else if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        } else if (v instanceof RelativeLayout) {
            return ((TextView) v.findViewById(R.id.tv_text_choose)).getText().toString();
        } else {
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data changes nothing; resultCode itself is not checked.
        if (data == null) {
            return;
        }

        String storeName = "";
        switch (requestCode) {

            case 100://selected repositories
                List<RepositoryItem> repoItems = (List<RepositoryItem>) data.getSerializableExtra("repos");

                //join ids and names
                if ("\u8c03\u5165\u4ed3\u5e93".equals(currentPageViewFlag)) {
                    checkedRepoIds2 = "";
                    // Ids and names are joined with trailing commas and the last comma is cut. For
                    // example, ids A and B give "A,B," and then "A,B"; an empty selection leaves
                    // "".
                    for (int i = 0; i < CollectionUtil.getCount(repoItems); i++) {
                        checkedRepoIds2 += StringUtils.value(repoItems.get(i).getHouseId()) + ",";
                        storeName += StringUtils.value(repoItems.get(i).getHouseName()) + ",";
                    }
                    if (StringUtils.isNotEmpty(checkedRepoIds2)) {
                        checkedRepoIds2 = checkedRepoIds2.substring(0, checkedRepoIds2.length() - 1);
                    }
                    if (StringUtils.isNotEmpty(storeName)) {
                        storeName = storeName.substring(0, storeName.length() - 1);
                    }
                } else {
                    checkedRepoIds1 = "";
                    for (int i = 0; i < CollectionUtil.getCount(repoItems); i++) {
                        checkedRepoIds1 += StringUtils.value(repoItems.get(i).getHouseId()) + ",";
                        storeName += StringUtils.value(repoItems.get(i).getHouseName()) + ",";
                    }
                    if (StringUtils.isNotEmpty(checkedRepoIds1)) {
                        checkedRepoIds1 = checkedRepoIds1.substring(0, checkedRepoIds1.length() - 1);
                    }
                    if (StringUtils.isNotEmpty(storeName)) {
                        storeName = storeName.substring(0, storeName.length() - 1);
                    }
                }

                switch (orderType) {

                    case "1"://inbound
                        setText(currentPageViewFlag, storeName);
                        break;

                    case "2"://outbound
                        // Outbound items were picked against the previous source repository, so
                        // any non-empty selection clears the list and totals. An empty selection
                        // blanks the row.
                        if (StringUtils.isNotEmpty(checkedRepoIds1) && StringUtils.isNotEmpty(storeName)) {
                            adapter.clean();
                            setTabTitle();
                            calculMoney();

                            setText(currentPageViewFlag, storeName);
                        } else {
                            setText(currentPageViewFlag, "");
                        }
                        break;

                    case "3"://transfer
                        // Same ids on both sides are refused. Only the id just chosen is reset,
                        // and the method returns before writing the row text; for example,
                        // choosing target "A" with source "A" empties checkedRepoIds2.
                        if (StringUtils.isNotEmpty(checkedRepoIds1) && checkedRepoIds1.equals(checkedRepoIds2)) {
                            showCenterInfoMsg("\u8c03\u51fa\u4ed3\u5e93\u548c\u8c03\u5165\u4ed3\u5e93\u4e0d\u80fd\u76f8\u540c");
                            if ("\u8c03\u51fa\u4ed3\u5e93".equals(currentPageViewFlag)) {
                                checkedRepoIds1 = "";
                            } else {
                                checkedRepoIds2 = "";
                            }
                            return;
                        }

                        setText(currentPageViewFlag, storeName);
                        break;
                }
                break;

            case 200://selected type
                // Ids, names and codes come back from the type picker; the code drives which
                // optional rows are shown below.
                checkedRepoTypeIds = StringUtils.value(data.getStringExtra("checkIds"));
                String typeName = StringUtils.value(data.getStringExtra("checkNames"));
                currentDataCode = StringUtils.value(data.getStringExtra("checkCodes"));

                // Rows hidden here are also blanked and the receiving ids reset, because saveData
                // reads hidden rows by tag and would otherwise send stale values.
                if ("DD".equals(currentDataCode)
                        || "PY".equals(currentDataCode)
                        || "PK".equals(currentDataCode)) {//show the related order number
                    setVisible("\u5173\u8054\u5355\u53f7", View.VISIBLE);
                    setVisible("\u9886\u7528\u90e8\u95e8", View.GONE);
                    setVisible("\u9886\u7528\u4eba", View.GONE);

                    setText("\u9886\u7528\u90e8\u95e8", "");
                    setText("\u9886\u7528\u4eba", "");

                    currentDepartmentId = "";
                    currentUseEmployeeIds = "";

                } else if ("LY".equals(currentDataCode)) {//show receiving department and person
                    // For "LY" the related-number row is hidden and cleared while the receiving
                    // rows appear; any ids chosen earlier are kept.
                    setVisible("\u5173\u8054\u5355\u53f7", View.GONE);
                    setText("\u5173\u8054\u5355\u53f7", "");
                    setVisible("\u9886\u7528\u90e8\u95e8", View.VISIBLE);
                    setVisible("\u9886\u7528\u4eba", View.VISIBLE);

                } else {//hide all optional rows
                    setVisible("\u5173\u8054\u5355\u53f7", View.GONE);
                    setVisible("\u9886\u7528\u90e8\u95e8", View.GONE);
                    setVisible("\u9886\u7528\u4eba", View.GONE);

                    setText("\u5173\u8054\u5355\u53f7", "");
                    setText("\u9886\u7528\u90e8\u95e8", "");
                    setText("\u9886\u7528\u4eba", "");

                    currentDepartmentId = "";
                    currentUseEmployeeIds = "";
                }

                // The type name is written into the type row that opened the picker.
                setText(currentPageViewFlag, typeName);
                break;

            case 300://entered order number / supplier
                // The target row comes from the returned "type", the title CommonInputActivity was
                // opened with, not from currentPageViewFlag.
                setText(StringUtils.value(data.getStringExtra("type")),
                        StringUtils.value(data.getStringExtra("result")));
                break;

            case 400://selected consumables
                // The picker was given the current ids, so its result is the full selection and
                // replaces the list rather than adding to it.
                List<ConsumeItem> items = (List<ConsumeItem>) data.getSerializableExtra("cons");
                adapter.clean();
                adapter.addAll(items);
                setTabTitle();
                calculMoney();
                break;

            case 500://entered quantity
            case 600://entered amount
                // One handler serves both codes. The returned "type" is the title onInputNum or
                // onInputMoney passed, so matching the quantity title decides which field is set.
                String type = StringUtils.value(data.getStringExtra("type"));
                String money = StringUtils.value(data.getStringExtra("result"));
                if ("\u8f93\u5165\u6570\u91cf".equals(type)) {
                    adapter.getItem(lastEditPosition).setQuantity(money);
                } else {
                    adapter.getItem(lastEditPosition).setMoney(money);
                }
                //recalculate the item
                if ("1".equals(StringUtils.value(orderType))) {//inbound: price = money / quantity
                    String price = BigDecimalUtil.div(
                            adapter.getItem(lastEditPosition).getMoney(),
                            adapter.getItem(lastEditPosition).getQuantity());
                    adapter.getItem(lastEditPosition).setPrice(price);
                } else {
                    //money = price * quantity
                    String priceAll = BigDecimalUtil.mul(
                            adapter.getItem(lastEditPosition).getPrice(),
                            adapter.getItem(lastEditPosition).getQuantity());
                    adapter.getItem(lastEditPosition).setMoney(priceAll);
                }
                // Refreshes the changed row, then the footer totals.
                adapter.notifyMyItemChanged(lastEditPosition);
                calculMoney();
                break;

            case 800://receiving department
                // The chosen department and its name are stored only when both are present;
                // otherwise the row is blanked.
                currentDepartmentId = data.getStringExtra("id");
                String departName = data.getStringExtra("name");
                if (StringUtils.value(departName).length() > 0
                        && StringUtils.isNotEmpty(currentDepartmentId)) {
                    setText(currentPageViewFlag, departName);
                } else {
                    setText(currentPageViewFlag, "");
                }
                // A person is chosen within the current department, so a new department clears any
                // chosen person.
                currentUseEmployeeIds = "";
                setText("\u9886\u7528\u4eba", "");
                break;

            case 900://receiving person
                // The person picker also returns a department. Both ids are assigned as returned,
                // but each row's text changes only when both its name and id are non-empty.
                String personName = data.getStringExtra("personName");
                currentUseEmployeeIds = data.getStringExtra("personId");

                String currentDepartmentName = data.getStringExtra("departName");
                currentDepartmentId = data.getStringExtra("departId");
                if (StringUtils.isNotEmpty(personName) && StringUtils.isNotEmpty(currentUseEmployeeIds)) {
                    setText("\u9886\u7528\u4eba", personName);
                }
                if (StringUtils.isNotEmpty(currentDepartmentName)
                        && StringUtils.isNotEmpty(currentDepartmentId)) {
                    setText("\u9886\u7528\u90e8\u95e8", currentDepartmentName);
                }

                break;
        }

    }

    private void setTabTitle() {
        // An empty list shows the fixed required label; otherwise the count is inserted, so 3
        // items show "(3)".
        if (CollectionUtil.getCount(adapter.getData()) == 0) {
            tvConsumeCount.setText("\u5305\u542b\u8017\u6750(\u5fc5\u9009)");
        } else {
            tvConsumeCount.setText(String.format("\u5305\u542b\u8017\u6750(%d)", CollectionUtil.getCount(adapter.getData())));
        }
    }

    /**
     * Sums quantity and money of all items.
     */
    private void calculMoney() {
        // Totals restart at "0" and are summed as decimal strings through BigDecimalUtil. For
        // example, quantities 2 and 3.5 give "5.5", and an empty list leaves both at "0".
        totalCount = "0";
        totalMoney = "0";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            totalCount = BigDecimalUtil.add(totalCount, adapter.getItem(i).getQuantity());
            totalMoney = BigDecimalUtil.add(totalMoney, adapter.getItem(i).getMoney());
        }

        tvConsType.setText(getSpanable1("\u5408\u8ba1\u6570\u91cf ", StringUtils.value(totalCount)));
        tvConsUnit.setText(getSpanable2("\u5408\u8ba1\u91d1\u989d ", "\u00a5" + StringUtils.value(totalMoney)));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date replaces bussinessDate and is shown in the date row that opened the
        // picker.
        bussinessDate = DateTimeUtils.date2String(date, "yyyy-MM-dd");
        setText(currentPageViewFlag, bussinessDate);
    }

    @Override
    public void onInputNum(int position) {
        // Remembers which item the result will update. A quantity of "0" opens the input blank,
        // and dataValue must parse as an int because it is passed as the last argument of
        // openActivityWithMaxEnd.
        lastEditPosition = position;
        ConsumeItem item = adapter.getItem(position);
        CommonInputActivity.openActivityWithMaxEnd(CreateConsApplyAct.this, 500,
                "\u8f93\u5165\u6570\u91cf", "0".equals(item.getQuantity()) ? "" : item.getQuantity(), Integer.parseInt(item.getDataValue()));

    }

    @Override
    public void onInputMoney(int position) {
        // The title passed here differs from the quantity title, so result 600 is applied to money
        // in onActivityResult.
        lastEditPosition = position;
        CommonInputActivity.openActivity(CreateConsApplyAct.this, 600,
                "\u91d1\u989d", "0".equals(adapter.getItem(position).getMoney()) ? "" : adapter.getItem(lastEditPosition).getMoney());
    }

    @Override
    public void onDel(int position) {
        // Removes the item, then refreshes the header count and totals so the footer matches the
        // shorter list.
        lastEditPosition = position;
        adapter.removeData(position);
        setTabTitle();
        calculMoney();
    }
}
