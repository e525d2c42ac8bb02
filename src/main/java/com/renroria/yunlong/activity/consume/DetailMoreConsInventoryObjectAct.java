/*
 * Shows one ConsInventoryDetailItem, passed in the launching intent, as a read-only list of rows.
 * When the inventory state is "0", it also offers change and delete actions. openActivity packs
 * the item, state and current value into extras. onCreate reads them back, and initData inflates a
 * header row and a column of label/value rows into llContainer. The action button opens a bottom
 * prompt, built on first click from powerSet, and its choices route through onClick(PromptButton)
 * to the edit screen or to a confirmed delete request. A success response with request code 6006
 * posts a ConsInventoryChange carrying current and closes the page.
 */
package com.renroria.yunlong.activity.consume;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.ConsInventoryDetailItem;
import com.renroria.yunlong.event.ConsInventoryChange;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * Serves as its own listener for view clicks and prompt-button clicks, and receives responses
 * through the overridden onSuccess.
 */
public class DetailMoreConsInventoryObjectAct extends BaseActivity implements View.OnClickListener, PromptButtonListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    /**
     * Created only when the action button is shown; in other states it stays null.
     */
    private PromptDialog promptDialog;
    /**
     * Built once on the first click of the action button and reused afterwards; initData resets it
     * to null.
     */
    private PromptButton[] buttons;

    /**
     * These labels are both the prompt button texts and the case labels in onClick(PromptButton),
     * so they must stay compile-time constants and match exactly.
     */
    private final String POWER_CHANGE = "修改";
    private final String POWER_DELETE = "删除";
    /**
     * Ordered list of allowed actions; it is reversed in place when the buttons are first built.
     */
    private SetList<String> powerSet;

    /**
     * Handed on unchanged to the edit screen and to the ConsInventoryChange event;
     * StringUtils.value is applied when it is read.
     */
    private String current = "";
    private ConsInventoryDetailItem item;
    private String inventoryState;

    /**
     * Launches this screen for a result from either an activity or a fragment; for any other
     * object nothing is started. The item travels as a Serializable extra, which onCreate casts
     * back.
     */
    public static void openActivity(
            Object o,
            int requestCode,
            String current,
            String inventoryState,
            ConsInventoryDetailItem item) {

        Intent intent;
        if (o instanceof AppCompatActivity) {
            intent = new Intent(((AppCompatActivity) o), DetailMoreConsInventoryObjectAct.class);
            intent.putExtra("inventoryState", inventoryState);
            intent.putExtra("current", current);
            intent.putExtra("item", item);
            ((AppCompatActivity) o).startActivityForResult(intent, requestCode);
        } else if (o instanceof Fragment) {
            intent = new Intent(((Fragment) o).getContext(), DetailMoreConsInventoryObjectAct.class);
            intent.putExtra("inventoryState", inventoryState);
            intent.putExtra("current", current);
            intent.putExtra("item", item);
            ((Fragment) o).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_more_cons_inventory);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Extras are read before initData because initData dereferences item directly, so every
        // launch must supply the item extra.
        current = StringUtils.value(getIntent().getStringExtra("current"));
        inventoryState = getIntent().getStringExtra("inventoryState");
        item = (ConsInventoryDetailItem) getIntent().getSerializableExtra("item");

        initData();
    }

    private void initData() {
        tvTitle.setText("盘盈耗材详情");
        ivBack.setOnClickListener(this);

        powerSet = new SetList<>();
        buttons = null;

        // The image URL is the OSS base plus the first affix's attachPath, or the base alone when
        // the affix list is empty or its first entry is null.
        addHeaderTextFiled(
                StringUtils.valueWithEnd(item.getMaterialName()),
                StringUtils.valueWithEnd(item.getMaterialCode()),
                StringUtils.value(Api.$().OSS_FILE_URL + (CollectionUtil.isNotEmpty(item.getAffixs()) && item.getAffixs().get(0) != null ? item.getAffixs().get(0).getAttachPath() : "")));
        // Every row gets a zero top margin; getSpanable pads each label to a common width so the
        // values line up.
        addSingleFiled(getSpanable("仓库名称", StringUtils.valueWithEnd(item.getHouseName())), 0f);
        addSingleFiled(getSpanable("分类名称", StringUtils.valueWithEnd(item.getTypeName())), 0f);
        addSingleFiled(getSpanable("规格型号", StringUtils.valueWithEnd(item.getSpecificationType())), 0f);
        addSingleFiled(getSpanable("计量单位", StringUtils.valueWithEnd(item.getDataName())), 0f);
        addSingleFiled(getSpanable("库存上限", StringUtils.valueWithEnd(item.getUpperLimit())), 0f);
        addSingleFiled(getSpanable("库存下限", StringUtils.valueWithEnd(item.getLowerLimit())), 0f);
        addSingleFiled(getSpanable("批次", StringUtils.valueWithEnd(item.getBatchNo())), 0f);
        addSingleFiled(getSpanable("实盘数量", StringUtils.valueWithEnd(item.getRealQuantity())), 0f);
        addSingleFiled(getSpanable("实盘金额", StringUtils.valueWithEnd(item.getRealMoney())), 0f);
        // The remark title is padded by hand with full-width spaces, because addRemarkFiled does
        // not pass through getSpanable.
        addRemarkFiled("备注　　　", StringUtils.valueWithEnd(item.getRemark()), 0f);

        // Only state "0" shows the action button and creates promptDialog; in any other state the
        // button is gone, so its click path is never reached.
        if ("0".equals(inventoryState)) {
            rlButton.setVisibility(View.VISIBLE);
            btSendWork.setText("相关操作");
            btSendWork.setOnClickListener(this);
            promptDialog = new PromptDialog(this);
        } else {
            rlButton.setVisibility(View.GONE);
        }

        // The order of these adds fixes the prompt order once onClick reverses the list.
        powerSet.add(POWER_CHANGE);
        powerSet.add(POWER_DELETE);
    }

    private void addHeaderTextFiled(String objectName, String objectCode, String imageUrl) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_cons_header, llContainer, false);
        ImageView ivHead = item.findViewById(R.id.iv_head);
        TextView tvConsName = item.findViewById(R.id.tv_cons_name);
        TextView tvConsCode = item.findViewById(R.id.tv_cons_code);

        tvConsName.setText(StringUtils.valueWithEnd(objectName));
        tvConsCode.setText(StringUtils.valueWithEnd(objectCode));
        Glide.with(mContext).load(imageUrl).apply(GlideUtil.$().getRoundSquareOption()).into(ivHead);

        llContainer.addView(item);
    }

    private void addRemarkFiled(String title, String message, Float headSize) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_text_remark, llContainer, false);
        TextView tvTitle = item.findViewById(R.id.tv_title);
        TextView tvRemark = item.findViewById(R.id.tv_remark);
        // The cast holds because inflating against llContainer yields LinearLayout params; the
        // margin is set on that object in place before addView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(headSize), 0, 0);
        tvTitle.setText(title);
        tvRemark.setText(message);
        tvTitle.setTextSize(13);
        tvRemark.setTextSize(13);
        llContainer.addView(item);
    }

    private void addSingleFiled(CharSequence filed, Float topSpaceSize) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_single_text_filed, llContainer, false);
        TextView tvText = item.findViewById(R.id.tv_text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
        // topSpaceSize is in dp and is converted to pixels; 0f means no gap above the row.
        layoutParams.setMargins(0, DensityUtil.dip2px(topSpaceSize), 0, 0);
        item.setLayoutParams(layoutParams);
        tvText.setText(filed);
        tvText.setTextSize(13);
        llContainer.addView(item);
    }

    /**
     * 请求成功
     *
     * @param responseString
     */
    @Override
    public void onSuccess(int requestCode, String responseString) {
        super.onSuccess(requestCode, responseString);
        // Only request code 6006 is acted on here; any other code gets just the base class
        // handling.
        if (requestCode == 6006) {
            CommonStrBean data = new Gson().fromJson(responseString, CommonStrBean.class);
            // On code 200, listeners learn of the change through EventBus with the same current
            // value, and then the page closes; otherwise the server's message is shown and the
            // page stays open.
            if (data.getMessage().getCode() == 200) {
                showCenterSuccessMsg("成功");
                ConsInventoryChange change = new ConsInventoryChange();
                change.setCurrent(current);
                EventBus.getDefault().post(change);
                finish();
            } else {
                showCenterInfoMsg(StringUtils.value(data.getMessage().getMessage()));
            }
        }
    }

    /**
     * @param starString 普通文字
     * @param endString  次要备注信息
     * @return 处理后文字表现形式
     */
    private CharSequence getSpanable(String starString, String endString) {
        // Pads the label to 5 characters with full-width spaces. For example, "批次" (2 chars) gets
        // 3 pads, while a label of 5 or more chars gets none.
        int space = 5;
        int len = starString.length();
        for (int i = 0; i < space - len; i++) {
            starString = starString + "　";
        }
        // For example, "规格型号" plus one pad is 5 chars. The first colour span then covers indices
        // 0–5, and the second covers the separating space and the value. The 1f size span leaves
        // the text size as it is.
        String result = starString + " " + endString;
        int reLen = result.length();
        SpannableString spanableInfo = new SpannableString(result);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, starString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), starString.length(), reLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new RelativeSizeSpan(1f), 0, reLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_send_work:
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    if (buttons == null) {
                        // One extra slot is reserved for cancel at index 0; with two powers the
                        // array holds 3 buttons: cancel, then delete, then change after the
                        // reverse.
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        // The reverse changes powerSet itself; because buttons is cached, it runs
                        // only once per initData, so the order does not flip on later clicks.
                        Collections.reverse(powerSet);
                        int i = 0;
                        for (String power : powerSet) {
                            // The pre-increment fills the array from index 1, which leaves index 0
                            // for cancel.
                            buttons[++i] = new PromptButton(power, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // The cancel button has a null listener, so only the power buttons arrive here.
        String text = button.getText();
        switch (text) {
            case POWER_CHANGE:
                // Opens the edit screen with request code 0, and this page stays open underneath.
                AddConsInventoryObjectAct.openActivity(this, 0, current, item);
                break;
            case POWER_DELETE:
                new AlertDialog.Builder(this)
                        .setTitle("删除盘盈")
                        .setMessage("确定要删除“盘盈耗材" + StringUtils.valueWithEnd(item.getMaterialName()) + "”吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Sends the delete by the item's detailTempId once the user confirms,
                            // passing this activity in twice.
                            ServiceRequestManager.getManager().deleteConInventoryObject(this, item.getDetailTempId(), this);
                        }).show();
                break;
            default:
                break;
        }
    }
}
