/*
 * Shows one consumable stock-count record passed in by the caller and, when its count state is
 * "0", lets the user enter the counted quantity and a remark and submit them. onCreate reads the
 * intent extras, then initView fills the fixed header views and adds input rows into llContainer,
 * tagging each value view with its row title. getText and setText later find those views by that
 * title, so the titles work as keys. Tapping an editable value row opens CommonInputActivity with
 * request code 100, and onActivityResult writes the returned value back and recomputes the counted
 * amount from the unit price. Submitting sends the record id and the entered values as JSON, and
 * on a code-200 reply onSuccess posts two EventBus events and closes the screen.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.appcompat.app.AppCompatActivity;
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
import com.renroria.yunlong.event.ConsInventoryChange;
import com.renroria.yunlong.event.ConsInventoryEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * 耗材盘点详情/编辑界面
 */
public class DetailConsInventoryObjectAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_cons_name)
    TextView tvConsName;
    @BindView(R.id.tv_cons_code)
    TextView tvConsCode;
    @BindView(R.id.tv_repo_name)
    TextView tvRepoName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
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
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * 盘点状态 0-未盘点（可编辑）
     */
    private String inventoryState;

    /**
     * Passed through unchanged from the intent into the ConsInventoryChange event posted after a
     * successful save; nothing else in this class reads it.
     */
    private String current;

    /**
     * Unit price parsed from item in initView; onActivityResult multiplies it by the entered
     * quantity to fill the 实盘金额 row.
     */
    private double price = 0.00;

    /**
     * Integer form of item's dataValue, handed to CommonInputActivity for each value input; stays
     * 0 when the source is missing or not an integer.
     */
    private int dataValue;

    /**
     * Record shown on this screen, read from the intent; initView and the submit branch
     * dereference it directly, so it must be non-null.
     */
    private ConsInventoryDetailItem item;

    /**
     * Starts this screen for a result from either an AppCompatActivity or a Fragment, putting the
     * same three extras that onCreate reads back, so the keys must stay in sync with onCreate. For
     * any other object type nothing is started.
     */
    public static void openActivity(Object object, int requestCode, String current, String inventoryState, ConsInventoryDetailItem item) {
        if (object instanceof AppCompatActivity) {
            Intent intent = new Intent(((AppCompatActivity) object), DetailConsInventoryObjectAct.class);
            intent.putExtra("inventoryState", inventoryState);
            intent.putExtra("current", current);
            intent.putExtra("item", item);
            ((AppCompatActivity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), DetailConsInventoryObjectAct.class);
            intent.putExtra("inventoryState", inventoryState);
            intent.putExtra("current", current);
            intent.putExtra("item", item);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_cons_inventory_object);
        ButterKnife.bind(this);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // All three extras are read before initView because initView uses each of them.
        inventoryState = getIntent().getStringExtra("inventoryState");
        current = getIntent().getStringExtra("current");
        // The item extra is read back with getSerializableExtra and cast, so the caller must have
        // put it as a Serializable of this type.
        item = (ConsInventoryDetailItem) getIntent().getSerializableExtra("item");

        initView();
    }

    private void initView(){
        ivBack.setOnClickListener(this);
        tvConsName.setText(StringUtils.valueWithEnd(item.getMaterialName()));
        tvConsCode.setText(StringUtils.valueWithEnd(item.getMaterialCode()));
        tvRepoName.setText(getSpanable("仓库名称",StringUtils.valueWithEnd(item.getHouseName())));
        tvTypeName.setText(getSpanable("分类名称",StringUtils.valueWithEnd(item.getTypeName())));
        tvConsType.setText(getSpanable("规格型号",StringUtils.valueWithEnd(item.getSpecificationType())));
        tvConsUnit.setText(getSpanable("计量单位",StringUtils.valueWithEnd(item.getDataName())));
        tvConsPici.setText(getSpanable("批次",StringUtils.valueWithEnd(item.getBatchNo())));
        // Price and dataValue are parsed once here; a null or non-numeric price or dataValue
        // leaves that field at its default value.
        try {
            price = Double.parseDouble(item.getPrice());
        } catch (NumberFormatException | NullPointerException e) {
            price = 0.00;
        }
        try {
            dataValue = Integer.parseInt(item.getDataValue());
        } catch (NumberFormatException | NullPointerException e) {
            dataValue = 0;
        }
        // Price, quantity and money are displayed as item holds them; the parsed price field is
        // used only for the amount calculation.
        tvConsPrice.setText(getSpanable("单价", "¥ " + StringUtils.valueWithZero(item.getPrice())));
        tvConsCount.setText(getSpanable("应盘数量", StringUtils.valueWithZero(item.getQuantity())));
        tvConsMoney.setText(getSpanable("应盘金额", "¥ " + StringUtils.valueWithZero(item.getMoney())));

        // 图片
        String url = Api.$().OSS_FILE_URL + (CollectionUtil.isNotEmpty(item.getAffixs()) && item.getAffixs().get(0) != null ?
                item.getAffixs().get(0).getAttachPath() : "");
        // The image URL is the OSS base plus the first attachment's path, or just the base when
        // the attachment list is empty or its first entry is null.
        Glide.with(mContext)
                .load(StringUtils.value(url))
                .apply(GlideUtil.$().getRoundSquareOption())
                .into(ivHead);

        // Only state "0" gives an editable screen: the quantity row is marked required and
        // clickable, the remark is enabled and the submit bar is shown. The amount row is never
        // clickable because onActivityResult derives it from quantity times price. Any other
        // state, including null, builds the same rows read-only and hides the submit bar.
        if ("0".equals(StringUtils.value(inventoryState))) {
            // 未盘点
            tvTitle.setText("耗材盘点");
            addTextInputFiled(true, true, "实盘数量", StringUtils.value(item.getRealQuantity()), "件");
            addTextInputFiled(false,false,"实盘金额", StringUtils.value(item.getRealMoney()),"元");
            addTextInput("服务描述",true,"请在此输入",0.5f, 200);

            // setText has to run after addTextInput, since it finds the remark EditText by its
            // 服务描述 tag and needs that row to exist already.
            setText("服务描述", item.getRemark());

            rlButton.setVisibility(View.VISIBLE);
            btSendWork.setOnClickListener(this);
        }else {
            tvTitle.setText("耗材盘点详情");
            addTextInputFiled(true,false,"实盘数量", StringUtils.value(item.getRealQuantity()), "件");
            addTextInputFiled(false,false,"实盘金额", StringUtils.value(item.getRealMoney()),"元");
            addTextInput("服务描述",false,"请在此输入",0.5f, 200);
            setText("服务描述", item.getRemark());

            rlButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a two-colour label/value line. The label is padded to five characters with the
     * padding character so values line up: "批次" (2 chars) gets 3 pads, then a space and the value
     * follow. Labels of five or more characters get no padding. The lighter span covers only the
     * padded label; the separating space and the value take the darker colour.
     */
    private CharSequence getSpanable(String content1, String content2) {

        int textLength = content1.length();
        for (int i = 0; i < 5 - textLength; i++) {
            content1 += "　";
        }

        String content = content1 + " " + content2;
        int contentLength = content.length();

        SpannableString spanableInfo = new SpannableString(content);

        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, content1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), content1.length(), contentLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A relative size of 1.0 leaves the text size unchanged.
        spanableInfo.setSpan(new RelativeSizeSpan(1.0f), 0, contentLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Appends a multi-line text row to llContainer with a top margin of top dp, the divider
     * hidden, input capped at maxLength characters and a live length counter. The EditText is
     * tagged with the title so getText and setText can find it.
     */
    private void addTextInput(String title, boolean enable, String hint, Float top, int maxLength){
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        itemView.setBackgroundColor(getResources().getColor(R.color.white));

        // The row was inflated with llContainer as parent (not attached), so it already carries
        // LinearLayout.LayoutParams and the cast holds.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        lp.setMargins(0, DensityUtil.dip2px(top), 0, 0);
        itemView.setLayoutParams(lp);

        View view = itemView.findViewById(R.id.view_line);
        view.setVisibility(View.GONE);

        TextView tvTextName = itemView.findViewById(R.id.tv_text_name);
        EditText etInstruction = itemView.findViewById(R.id.et_instruction);
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        TextView tvLeft = itemView.findViewById(R.id.tv_left);
        TextView tvRight = itemView.findViewById(R.id.tv_right);

        tvTextName.setText(StringUtils.value(title));
        // With maxLength 200 the right label reads "/200" and the left one the current length, so
        // the pair shows e.g. "35/200".
        tvRight.setText(String.format("/%d", maxLength));

        etInstruction.setHint(hint);

        etInstruction.setTag(StringUtils.value(title));
        etInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text set in code by setText, so the counter
                // also matches prefilled remarks.
                int len = s.toString().length();
                tvLeft.setText(StringUtils.value(len));
            }
        });

        // Disabling only blocks editing; the row and its counter are still shown.
        etInstruction.setEnabled(enable);

        llContainer.addView(itemView);
    }

    /**
     * Appends a single-value row. requar puts the R.mipmap.imp drawable left of the title, the
     * value TextView is tagged with the title, and only when enable is true does tapping it reach
     * onClick's default branch. regx is shown as plain suffix text beside the value, e.g. the unit
     * "件" or "元".
     */
    private void addTextInputFiled(boolean requar, boolean enable, String title, String text, String regx){
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_view_input_with_regx, llContainer, false);

        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        if (requar) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        TextView tvTextChoose = itemView.findViewById(R.id.tv_text_choose);
        TextView tvRegx = itemView.findViewById(R.id.tv_regx);

        tvTitle.setText(title);

        tvTextChoose.setTag(StringUtils.value(title));
        if (enable)
            tvTextChoose.setOnClickListener(this);
        tvTextChoose.setText(text);
        tvTextChoose.setHint("请输入");
        tvRegx.setText(regx);

        llContainer.addView(itemView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_send_work:
                HashMap<String, Object> map = new HashMap<>();

                // The quantity is the only required field; amount and remark may be sent empty.
                if (StringUtils.isEmpty(getText("实盘数量"))) {
                    showCenterInfoMsg("实盘数量不能为空！");
                    return;
                }

                map.put("inventorySubId", StringUtils.value(item.getInventorySubId()));
                map.put("realQuantity", StringUtils.value(getText("实盘数量")));
                map.put("realMoney", StringUtils.value(getText("实盘金额")));
                map.put("remark", StringUtils.value(getText("服务描述")));

                // The activity is passed as the callback, and its onSuccess handles the reply.
                ServiceRequestManager.getManager().saveConInventoryItem(this, JsonMapListUtil.mapToJson(map), this);
                break;
            default:
                // In this class only the tagged value views of editable rows reach this branch, so
                // the tag is the row title. It is sent as the type key together with the current
                // text, which the input screen receives as its starting value.
                if (v.getTag() == null)
                    return;
                // 输入值的上限为 dataValue
                CommonInputActivity.openActivityWithMaxEnd(this, 100, v.getTag().toString(), getText(v.getTag().toString()), dataValue);
                break;
        }
    }

    /**
     * Finds a row's value by its title tag and returns "" when no view has that tag or the view is
     * of another type. Rows added here put the tag on the EditText or value TextView itself, so
     * the first two branches are the ones reached.
     */
    private String getText(String tag) {
        View view = llContainer.findViewWithTag(tag);
        if (view == null) {
            return "";
        }

        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        }else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }else if (view instanceof RelativeLayout) {
            return ((TextView) view.findViewById(R.id.tv_text_choose)).getText().toString();
        }

        return "";
    }

    /**
     * For single-value rows the tagged view is tv_text_choose itself, and findViewById on a view
     * with that id returns the view, so the second branch reaches it. The tag must belong to a row
     * that has already been added.
     */
    private void setText(String tag, String content) {
        if (llContainer.findViewWithTag(tag) instanceof EditText) {
            ((EditText) llContainer.findViewWithTag(tag)).setText(StringUtils.value(content));
        }else if (llContainer.findViewWithTag(tag).findViewById(R.id.tv_text_choose) instanceof TextView) {
            ((TextView)llContainer.findViewWithTag(tag).findViewById(R.id.tv_text_choose)).setText(StringUtils.value(content));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request code 100 matches the one used in onClick; the returned type is the row title
            // that was sent, so setText writes the value back into the same row.
            if (requestCode == 100) {
                String type = StringUtils.value(data.getStringExtra("type"));
                String result = StringUtils.value(data.getStringExtra("result"));
                setText(type, result);

                if ("实盘数量".equals(type)) {
                    // The amount is count times price rounded half-up to two decimals, e.g. 3 ×
                    // 12.5 = 37.5 gives "37.50". new BigDecimal(double) keeps the exact binary
                    // value, so 3 × 0.1 (0.30000000000000004) still rounds to "0.30".
                    double count = Double.parseDouble(result);
                    double money = count * price;
                    setText("实盘金额", new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        // Only 6007 is handled here; message code 200 means saved, and any other code shows the
        // server's message and keeps the screen open.
        if (what == 6007) {
            CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
            if (commonStrBean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("成功");
                // 更新列表
                ConsInventoryChange change = new ConsInventoryChange();
                // The event carries the current value received at launch.
                change.setCurrent(current);
                EventBus.getDefault().post(change);
                // 更新详情
                EventBus.getDefault().post(new ConsInventoryEvent());

                finish();
            } else
                showCenterInfoMsg(commonStrBean.getMessage().getMessage());
        }
    }
}
