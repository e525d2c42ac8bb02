/*
 * Builds a form for adding or editing one inventory surplus entry for a consumable, then posts it
 * to the server. initView chooses add or edit mode from the passed item's detail template id and
 * builds the rows: warehouse and consumable pickers in llTop, and quantity, amount and remark
 * inputs in llBottom. Each row carries a tag equal to its Chinese title, and getText, setText and
 * onClick all find rows by that tag. Picks and typed values come back through onActivityResult
 * under request codes 200, 300 and 100. saveData checks the fields and sends them, and onSuccess
 * then posts a ConsInventoryChange event and closes the screen.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.ConsInventoryDetailItem;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.event.ConsInventoryChange;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * 添加耗材盘点
 */
public class AddConsInventoryObjectAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.tv_repo_name)
    TextView tvRepoName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_cons_name)
    TextView tvConsName;
    @BindView(R.id.tv_cons_code)
    TextView tvConsCode;
    @BindView(R.id.tv_cons_type)
    TextView tvConsType;
    @BindView(R.id.tv_cons_unit)
    TextView tvConsUnit;
    @BindView(R.id.tv_cons_pici)
    TextView tvConsPici;
    @BindView(R.id.tv_cons_price)
    TextView tvConsPrice;
    @BindView(R.id.tv_cons_count)
    TextView tvConsCount;
    @BindView(R.id.tv_cons_money)
    TextView tvConsMoney;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.top_content)
    ConstraintLayout topContent;

    /**
     * Caller-supplied value that is only handed back inside the ConsInventoryChange event after a
     * successful save.
     */
    private String current = "";
    private ConsInventoryDetailItem inventoryDetailItem;
    /**
     * Comma-separated warehouse ids from the warehouse picker, such as "3,7"; empty means none
     * picked, which blocks opening the consumable picker.
     */
    private String checkedRepoIds = "";
    private String inventoryId = "";
    /**
     * Empty means add mode; a non-empty value selects edit mode in initView and is sent as-is in
     * the save request.
     */
    private String detailTempId = "";
    /**
     * Holds a single material id, taken from the first item the consumable picker returns; it is
     * reset whenever the warehouse selection changes.
     */
    private String checkedConsIds = "";

    /**
     * The resultCode argument is used as the request code of startActivityForResult. An obj that
     * is neither an AppCompatActivity nor a Fragment starts nothing.
     */
    public static void openActivity(Object obj, int resultCode, String current, ConsInventoryDetailItem inventoryDetailItem) {
        if (obj instanceof AppCompatActivity) {
            Intent intent = new Intent(((AppCompatActivity) obj), AddConsInventoryObjectAct.class);
            intent.putExtra("current", current);
            intent.putExtra("item", inventoryDetailItem);
            ((AppCompatActivity) obj).startActivityForResult(intent, resultCode);
        } else if (obj instanceof Fragment) {
            Intent intent = new Intent(((Fragment) obj).getContext(), AddConsInventoryObjectAct.class);
            intent.putExtra("current", current);
            intent.putExtra("item", inventoryDetailItem);
            ((Fragment) obj).startActivityForResult(intent, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cons_inventory);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    /**
     * Unit value of the chosen consumable, passed as the maximum to the quantity and amount input
     * screen; it stays 0 until an item supplies one.
     */
    private int dataValue;

    private void initView() {
        // The "item" extra must be present, because its getters are called without a null check.
        inventoryDetailItem = (ConsInventoryDetailItem) getIntent().getSerializableExtra("item");
        current = StringUtils.value(getIntent().getStringExtra("current"));
        inventoryId = StringUtils.value(inventoryDetailItem.getInventoryId());
        detailTempId = StringUtils.value(inventoryDetailItem.getDetailTempId());

        // In add mode the picker rows show "请选择" only as a hint, so their text stays empty and
        // saveData rejects the form until both are picked.
        if (StringUtils.isEmpty(detailTempId)) {
            tvTitle.setText("添加耗材盘盈");
            addTextFiled1("仓库", true, true, "请选择", true, 0.5f);
            addTextFiled1("耗材", true, true, "请选择", true, 0.5f);
            topContent.setVisibility(View.GONE);
            addTextInputFiled(true, true, "实盘数量", "", "件");
            addTextInputFiled(true, true, "实盘金额", "", "元");
            addTextInput("备注", "请在此输入", 0.5f, 200);
        } else {
            // Edit mode fills the detail card and rows from the passed item; the ids are preset so
            // the other fields can be edited without picking again.
            tvTitle.setText("编辑盘盈");
            tvConsName.setText(StringUtils.valueWithEnd(inventoryDetailItem.getMaterialName()));
            tvConsCode.setText(StringUtils.valueWithEnd(inventoryDetailItem.getMaterialCode()));
            tvRepoName.setText(getSpanable("仓库名称", StringUtils.valueWithEnd(inventoryDetailItem.getHouseName())));
            tvTypeName.setText(getSpanable("分类名称", StringUtils.valueWithEnd(inventoryDetailItem.getTypeName())));
            tvConsType.setText(getSpanable("规格型号", StringUtils.valueWithEnd(inventoryDetailItem.getSpecificationType())));
            tvConsUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(inventoryDetailItem.getDataName())));
            tvConsPici.setText(getSpanable("批次", StringUtils.valueWithEnd(inventoryDetailItem.getBatchNo())));
            // A null or non-numeric dataValue leaves it at 0. The value is later passed as the
            // limit to the quantity and amount input screen.
            try {
                dataValue = Integer.parseInt(inventoryDetailItem.getDataValue());
            } catch (NumberFormatException | NullPointerException e) {
                dataValue = 0;
            }
            tvConsPrice.setText(getSpanable("单价", "¥" + StringUtils.valueWithRegx(inventoryDetailItem.getPrice(), "0")));
            tvConsCount.setVisibility(View.GONE);
            tvConsMoney.setVisibility(View.GONE);
            // The image URL is the file base URL plus the first attachment's path, or the bare
            // base URL when there is no attachment.
            String headUrl = StringUtils.value(Api.$().OSS_FILE_URL + (CollectionUtil.isNotEmpty(inventoryDetailItem.getAffixs()) && inventoryDetailItem.getAffixs().get(0) != null ? inventoryDetailItem.getAffixs().get(0).getAttachPath() : ""));
            Glide.with(mContext).load(headUrl).apply(GlideUtil.$().getRoundSquareOption()).into(ivHead);
            checkedRepoIds = inventoryDetailItem.getHouseId();
            // Passing false for fgs sets the name as real text rather than a hint, so getText
            // returns it and the empty checks in saveData pass.
            addTextFiled1("仓库", false, true, inventoryDetailItem.getHouseName(), true, 0.5f);
            checkedConsIds = inventoryDetailItem.getMaterialId();
            addTextFiled1("耗材", false, true, inventoryDetailItem.getMaterialName(), true, 0.5f);
            topContent.setVisibility(View.VISIBLE);
            addTextInputFiled(true, true, "实盘数量", inventoryDetailItem.getRealQuantity(), "件");
            addTextInputFiled(true, true, "实盘金额", inventoryDetailItem.getRealMoney(), "元");
            addTextInput("备注", "请在此输入", 0.5f, 200);
            setText("备注", inventoryDetailItem.getRemark());
        }

        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);

    }

    private void addItem(ConsumeItem obj) {
        if (obj != null) {
            setText("耗材", StringUtils.valueWithEnd(obj.getMaterialName()));
            tvConsName.setText(StringUtils.valueWithEnd(obj.getMaterialName()));
            tvConsCode.setText(StringUtils.valueWithEnd(obj.getMaterialCode()));
            tvRepoName.setText(getSpanable("仓库名称", StringUtils.valueWithEnd(obj.getHouseName())));
            tvTypeName.setText(getSpanable("分类名称", StringUtils.valueWithEnd(obj.getTypeName())));
            tvConsType.setText(getSpanable("规格型号", StringUtils.valueWithEnd(obj.getSpecificationType())));
            tvConsUnit.setText(getSpanable("计量单位", StringUtils.valueWithEnd(obj.getDataName())));
            tvConsPici.setText(getSpanable("批次", StringUtils.valueWithEnd(obj.getBatchNo())));
            dataValue = Integer.parseInt(obj.getDataValue());
            tvConsPrice.setText(getSpanable("单价", "¥" + obj.getPrice()));
            tvConsCount.setVisibility(View.GONE);
            tvConsMoney.setVisibility(View.GONE);
            String headUrl = StringUtils.value(Api.$().OSS_FILE_URL + (CollectionUtil.isNotEmpty(obj.getAffixs()) && obj.getAffixs().get(0) != null ? obj.getAffixs().get(0).getAttachPath() : ""));
            Glide.with(mContext).load(headUrl).apply(GlideUtil.$().getRoundSquareOption()).into(ivHead);
        }
    }

    /**
     * Pads the label with ideographic spaces to five characters so that labels line up, then
     * colours the label grey and the value dark. For example, "批次" (2 chars) gets 3 pads; with ' '
     * and "A1" the text is 8 long, the grey span covers 0 to 5 and the dark span 5 to 8. A label
     * of five or more characters gets no padding.
     */
    private CharSequence getSpanable(String key, String value) {
        int keyLength = key.length();
        for (int i = 0; i < 5 - keyLength; i++) {
            key += "　";
        }

        String inputSpecificationType = key + ' ' + value;
        int popLength = inputSpecificationType.length();
        SpannableString builder = new SpannableString(inputSpecificationType);
        // The dark span starts at the padded key's end, so the separating space counts as part of
        // the value span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), key.length(), popLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.1f), 0, popLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Adds a multi-line text box with a live character counter. Its tag makes getText return the
     * EditText's own text.
     */
    private void addTextInput(String headString, String hint, float marginTop, int maxSize) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llBottom, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        mParams.setMargins(0, DensityUtil.dip2px(marginTop), 0, 0);
        view.setLayoutParams(mParams);
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tvTextName = view.findViewById(R.id.tv_text_name);
        EditText etInstruction = view.findViewById(R.id.et_instruction);
        // The length filter stops input at maxSize characters, so the counter shown as "n/200"
        // cannot go past its limit.
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTextName.setText(StringUtils.value(headString));
        tvRight.setText(String.format("/%d", maxSize));
        etInstruction.setHint(hint);
        etInstruction.setTag(StringUtils.value(headString));
        etInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after each edit, including deletions, so it always shows the
                // current length.
                int currentLength = s.toString().length();
                tvLeft.setText(StringUtils.value(currentLength));
            }
        });
        llBottom.addView(view);
    }

    /**
     * Adds a read-only value row; its text is changed only through the separate input screen,
     * reached by clicking it.
     */
    private void addTextInputFiled(boolean isMust, boolean canEdit, String titleString, String text, String placeholder) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_view_input_with_regx, llBottom, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (isMust) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        TextView tvChoose = view.findViewById(R.id.tv_text_choose);
        TextView tvRegx = view.findViewById(R.id.tv_regx);
        tvTitle.setText(titleString);
        // The tag is placed on the tv_text_choose view itself, so a click on it reaches the
        // default branch of onClick, and getText or setText find it by title.
        tvChoose.setTag(StringUtils.value(titleString));
        if (canEdit) {
            tvChoose.setOnClickListener(this);
        }
        tvChoose.setText(text);
        tvChoose.setHint("请输入");
        tvRegx.setText(placeholder);
        llBottom.addView(view);
    }

    /**
     * Adds a picker row to llTop. fgs chooses whether placeholder is shown as a hint (true) or as
     * actual text (false); isShow controls both the arrow and whether the row is clickable.
     */
    private void addTextFiled1(String headString, boolean fgs, boolean ifneed, String placeholder, boolean isShow, float marginTop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llTop, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        mParams.setMargins(0, DensityUtil.dip2px(marginTop), 0, 0);
        view.setLayoutParams(mParams);
        TextView tvTitleChoose = view.findViewById(R.id.tv_title_text_choose);
        TextView tvTextChoose = view.findViewById(R.id.tv_text_choose);
        ImageView ivTextChoose = view.findViewById(R.id.iv_text_choose);
        if (ifneed) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitleChoose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvTitleChoose.setText(headString);
        if (fgs) {
            tvTextChoose.setHint(placeholder);
        } else {
            tvTextChoose.setText(placeholder);
        }

        ivTextChoose.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        // The tag goes on the whole row, so getText reads its tv_text_choose child through the
        // RelativeLayout branch when the root is a RelativeLayout.
        view.setTag(StringUtils.value(headString));
        if (isShow) {
            view.setOnClickListener(this);
        }
        llTop.addView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_work:
                saveData();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                // Views without a tag, such as the unused bound views, are ignored.
                if (v.getTag() == null) {
                    return;
                }
                switch (v.getTag().toString()) {
                    case "仓库":
                        ChooseRepoAct.openActivity(this, 200, inventoryId, checkedRepoIds, ChooseRepoAct.MODE_SELECT, false);
                        break;
                    case "耗材":
                        // The consumable picker is scoped by the chosen warehouses, so it cannot
                        // open before one is picked.
                        if (StringUtils.isEmpty(checkedRepoIds)) {
                            showCenterInfoMsg("请选择仓库");
                            return;
                        }
                        ChooseConsAct.openAct4Inventory(this, 300, checkedConsIds, false, inventoryId, checkedRepoIds, detailTempId);
                        break;
                    default:
                        if (v.getTag() == null) {
                            return;
                        }
                        // Any other tag is a quantity or amount row; these need a consumable
                        // chosen first, since dataValue comes from it.
                        if (StringUtils.isEmpty(checkedConsIds)) {
                            showCenterInfoMsg("请选择耗材");
                            return;
                        }
                        // The row's title is sent as the type and returned with the result, which
                        // lets request 100 route the value back to the same row.
                        CommonInputActivity.openActivityWithMaxEnd(this, 100, v.getTag().toString(), getText(v.getTag().toString()), dataValue);
                        break;
                }
                break;
        }
    }

    /**
     * Returns the text of the first view under llContainer with the given tag, or "" when none is
     * found or the type is unhandled.
     */
    private String getText(String param) {
        View view = llContainer.findViewWithTag(param);
        if (view == null) {
            return "";
        }
        // EditText is tested before TextView because it is a subclass and would otherwise take the
        // TextView branch.
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        } else if (view instanceof RelativeLayout) {
            TextView tvText = view.findViewById(R.id.tv_text_choose);
            return tvText.getText().toString();
        }
        return "";
    }

    /**
     * For input rows the tagged view is tv_text_choose itself, and findViewById matches a view's
     * own id, so both row kinds take the second branch.
     */
    private void setText(String param, String content) {
        if (llContainer.findViewWithTag(param) instanceof EditText) {
            ((EditText) llContainer.findViewWithTag(param)).setText(StringUtils.value(content));
        } else if ((llContainer.findViewWithTag(param).findViewById(R.id.tv_text_choose) instanceof TextView)) {
            ((TextView) llContainer.findViewWithTag(param).findViewById(R.id.tv_text_choose)).setText(StringUtils.value(content));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 100:
                    // "type" holds the row tag that was sent when the input screen opened, so the
                    // result lands in the row that was clicked.
                    setText(StringUtils.value(data.getStringExtra("type")), StringUtils.value(data.getStringExtra("result")));
                    break;
                case 200:
                    List<RepositoryItem> repositoryItems = (List<RepositoryItem>) data.getSerializableExtra("repos");
                    String oldRepoIds = checkedRepoIds;
                    checkedRepoIds = "";
                    String checkedRepoNames = "";
                    // Joins ids and names with trailing commas, then strips the last one below.
                    // For example, warehouses 3 and 7 give "3,7," and then "3,7"; an empty or null
                    // list leaves both strings empty.
                    for (int i = 0; i < CollectionUtil.getCount(repositoryItems); i++) {
                        checkedRepoIds += StringUtils.value(repositoryItems.get(i).getHouseId()) + ",";
                        checkedRepoNames += StringUtils.value(repositoryItems.get(i).getHouseName()) + ",";
                    }

                    if (StringUtils.isNotEmpty(checkedRepoIds)) {
                        checkedRepoIds = checkedRepoIds.substring(0, checkedRepoIds.length() - 1);
                    }

                    if (StringUtils.isNotEmpty(checkedRepoNames)) {
                        checkedRepoNames = checkedRepoNames.substring(0, checkedRepoNames.length() - 1);
                    }
                    setText("仓库", checkedRepoNames);
                    // A changed warehouse selection invalidates the chosen consumable, so its id,
                    // row text and detail card are cleared.
                    if (!checkedRepoIds.equals(oldRepoIds)) {
                        checkedConsIds = "";
                        setText("耗材", "");
                        topContent.setVisibility(View.GONE);
                    }
                    break;
                case 300:
                    // Only the first returned consumable is used, even if the picker sends back
                    // several.
                    List<ConsumeItem> consumeItems = (List<ConsumeItem>) data.getSerializableExtra("cons");
                    if (CollectionUtil.isNotEmpty(consumeItems)) {
                        topContent.setVisibility(View.VISIBLE);
                        checkedConsIds = consumeItems.get(0).getMaterialId();
                        addItem(consumeItems.get(0));
                    }
                    break;
            }
        }
    }

    /**
     * Checks run in the order the fields appear, and the first empty one stops the save with its
     * message. The remark is optional.
     */
    private void saveData() {
        if (StringUtils.isEmpty(getText("仓库"))) {
            showCenterInfoMsg("盘盈仓库不能为空！");
            return;
        }
        if (StringUtils.isEmpty(getText("耗材"))) {
            showCenterInfoMsg("盘盈耗材不能为空！");
            return;
        }
        // The displayed name and the stored id are both checked, since the row text alone does not
        // prove an id was picked.
        if (StringUtils.isEmpty(checkedConsIds)) {
            showCenterInfoMsg("盘盈耗材不能为空！");
            return;
        }
        if (StringUtils.isEmpty(getText("实盘数量"))) {
            showCenterInfoMsg("应盘数量不能为空！");
            return;
        }
        if (StringUtils.isEmpty(getText("实盘金额"))) {
            showCenterInfoMsg("实盘金额不能为空！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("inventoryId", StringUtils.value(inventoryId));
        params.put("detailTempId", StringUtils.value(detailTempId));
        params.put("houseId", checkedRepoIds);
        params.put("materialId", checkedConsIds);
        params.put("realQuantity", getText("实盘数量"));
        params.put("realMoney", getText("实盘金额"));
        params.put("remark", getText("备注"));

        // The save request is sent as a JSON object; this activity is passed as the callback, so
        // the reply arrives in onSuccess.
        ServiceRequestManager.getManager().saveMoreConInventoryItem(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int currentEvent, String string) {
        super.onSuccess(currentEvent, string);
        switch (currentEvent) {
            case 6004:
                Gson gson = new Gson();
                CommonStrBean bean = gson.fromJson(string, CommonStrBean.class);
                // Only a message code of 200 counts as success; any other code shows the server's
                // message and keeps the form open.
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("成功");
                    ConsInventoryChange consInventoryChange = new ConsInventoryChange();
                    // The event carries back the value received at launch, so listeners can tell
                    // which list to refresh.
                    consInventoryChange.setCurrent(current);
                    EventBus.getDefault().post(consInventoryChange);
                    finish();
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;
        }
    }
}
