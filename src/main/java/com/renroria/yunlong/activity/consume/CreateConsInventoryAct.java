/*
 * Builds the form for creating or editing a consumable inventory sheet, then sends it to the
 * server. initView adds rows to llContainer at runtime and tags each one with its label text.
 * onClick switches on that tag to open a name input, a warehouse picker or a participant picker,
 * using request codes 100, 200 and 300. onActivityResult then writes the returned value back into
 * the row found by the same tag. The chosen warehouse and participant ids are kept in fields
 * rather than in the views. saveData reads those fields and the name row, checks them, and posts a
 * JSON map; onSuccess closes the screen with RESULT_OK once the save succeeds.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.me.ParticipatePersonActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.consume.ConsInventoryItem;
import com.renroria.yunlong.bean.consume.RepositoryItem;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

/**
 * 创建、编辑耗材盘点单
 */
public class CreateConsInventoryAct extends BaseActivity implements View.OnClickListener,
        TimePickerView.OnTimeSelectListener {
    private static final String TAG = CreateConsInventoryAct.class.getName();

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    //标识当前创建人
    private String createUserId = "";
    //标识当前参与人
    private String checkPersonId = "";
    //标识当前仓库ids
    private String checkedRepoIds = "";
    /**
     * Holds the last date chosen in onTimeSelect, formatted as yyyy-MM-dd, whether it was picked
     * for the start or the end time.
     */
    private String timeStart;
    /**
     * A new picker is built on every click of a time row.
     */
    private TimePickerView pvTime;
    //编辑传递的盘点单
    private ConsInventoryItem item;
    //盘点单id
    private String inventoryId = "";

    /**
     * 打开当前界面
     */
    public static void openActivity(Object object, int requestCode, ConsInventoryItem item) {
        // A Context is cast to Activity to start for a result, so callers passing a Context must
        // pass an Activity. An object that is neither a Context nor a Fragment opens nothing.
        if (object instanceof Context) {
            Intent intent = new Intent((Context) object, CreateConsInventoryAct.class);
            intent.putExtra("item", item);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            // Starting from the Fragment sends the result to the fragment's own onActivityResult
            // instead of its host's.
            Fragment fragment = (Fragment) object;
            Intent intent = new Intent(fragment.getContext(), CreateConsInventoryAct.class);
            intent.putExtra("item", item);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Binding must follow setContentView so the views exist; initView depends on llContainer
        // and btSendWork already being bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A null item, or one with an empty inventory id, selects create mode. saveData and the
        // warehouse click repeat the same test.
        this.item = (ConsInventoryItem) this.getIntent().getSerializableExtra("item");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // In edit mode the rows show the stored values as text. checkedRepoIds and checkPersonId
        // are seeded from the item, so saving without reopening the pickers keeps the original
        // selections.
        if (null != item && !StringUtils.isEmpty(item.getInventoryId())) {//编辑
            tvTitle.setText("编辑耗材盘点");
            addTipFiled("生成盘点单后，盘点仓库冻结,不可进行出库调操作。", 0);
            //创建人
            addTextFiled1("创建人", false, false
                    , item.getCreateUserName(), false, 0.5f);
            // Each row is tagged with its label, so these strings must match the cases in onClick
            // and the labels passed to getText and setText.
            addTextFiled1("盘点单名称", false, true
                    , item.getInventoryName(), true, 0.5f);
            checkedRepoIds = item.getHouseId();
            addTextFiled1("盘点仓库", false, true
                    , item.getHouseName(), true, 0.5f);
            checkPersonId = item.getParticipantUserId();
            addTextFiled1("参与人", false, true
                    , item.getParticipantUserName(), true, 0.5f);
            btSendWork.setText("保存");
        } else {//新建
            // In create mode the placeholders are hints, not text, so getText returns "" until the
            // user fills a row, and saveData rejects that.
            tvTitle.setText("创建耗材盘点");
            addTipFiled("生成盘点单后，盘点仓库冻结,不可进行出库调操作。", 0);
            //创建人
            addTextFiled1("创建人", false, false
                    , StringUtils.value(getCurrentUserName()), false, 0.5f);
            addTextFiled1("盘点单名称", true, true
                    , "请输入", true, 0.5f);
            addTextFiled1("盘点仓库", true, true
                    , "请选择", true, 0.5f);
            addTextFiled1("参与人", true, true
                    , "请输入", true, 0.5f);
            btSendWork.setText("保存");
        }
        // The back and save views carry no tag, which routes their clicks to the id switch in
        // onClick.
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * 动态添加Switch
     */
    private void addSwitch(String textLeft, boolean isOn, float marginTopDP) {
        LayoutInflater factory = LayoutInflater.from(this);
        View v = factory.inflate(R.layout.item_view_switch, llContainer, false);
        //设置间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        // The top margin is given in dp and converted to pixels, e.g. 0.5f dp becomes about 2 px
        // at a density of 4.
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTopDP), 0, 0);
        v.setLayoutParams(layoutParams);
        TextView tvTextName = v.findViewById(R.id.tv_text_name);
        Switch sw = v.findViewById(R.id.sw_switch);
        // The Switch is tagged with its label so findViewWithTag can locate it later.
        sw.setTag(StringUtils.value(textLeft));
        tvTextName.setText(textLeft);
        sw.setChecked(isOn);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setShowText exists only from API 21, hence the version check.
            sw.setShowText(false);//key api > 21
        }
        llContainer.addView(v);
    }

    /**
     * 动态添加头像
     *
     * @param textLeft 左边显示的文本信息
     */
    private void addHeaderFiled(String textLeft, boolean isMust, String imageUrl, boolean isGo, float marginTopDP) {
        LayoutInflater factory = LayoutInflater.from(this);
        View v = factory.inflate(R.layout.item_header_filed_choose, llContainer, false);
        v.setBackgroundColor(getResources().getColor(R.color.white));
        //设置间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTopDP), 0, 0);
        v.setLayoutParams(layoutParams);
        TextView titleText = v.findViewById(R.id.tv_title_text_choose);
        ImageView goIcon = v.findViewById(R.id.iv_text_choose);
        ImageView headIcon = v.findViewById(R.id.iv_head_choose);
        if (isMust) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        titleText.setText(textLeft);
        // The URL is the OSS base URL followed by the relative path, e.g. base + "a/b.png". An
        // empty path loads the bare base URL.
        String urlFormat = Api.$().OSS_FILE_URL + (StringUtils.isNotEmpty(imageUrl) ? imageUrl : "");
        String _headUrl = StringUtils.value(urlFormat);
        Glide.with(mContext).load(_headUrl).apply(GlideUtil.$().getRoundSquareOption()).into(headIcon);
        // INVISIBLE rather than GONE keeps the arrow's space, so the rows stay aligned.
        goIcon.setVisibility(!isGo ? View.INVISIBLE : View.VISIBLE);
        v.setTag(StringUtils.value(textLeft));
        if (isGo) {
            v.setOnClickListener(this);
        }
        llContainer.addView(v);
    }

    /**
     * 提示项
     */
    private void addTipFiled(String textLeft, int marginTopDP) {
        // A plain note row with no tag, so onClick and getText never reach it.
        LayoutInflater factory = LayoutInflater.from(this);
        View v = factory.inflate(R.layout.item_text_tip_filed, llContainer, false);
        //设置背景颜色
        v.setBackgroundColor(getResources().getColor(R.color.white));
        //设置间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTopDP), 0, 0);
        v.setLayoutParams(layoutParams);
        TextView tvChoose = (TextView) v.findViewById(R.id.tv_text_choose);
        tvChoose.setText(StringUtils.value(textLeft));
        llContainer.addView(v);
    }

    /**
     * 动态添加文字选择对象
     *
     * @param textLeft   左边显示的文本信息
     */
    private void addTextFiled1(String textLeft, boolean isRightHit, boolean isMust
            , String textRight, boolean isGo, float marginTopDP) {
        LayoutInflater factory = LayoutInflater.from(this);
        View v = factory.inflate(R.layout.item_text_filed_choose, llContainer, false);
        v.setBackgroundColor(getResources().getColor(R.color.white));
        //设置间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTopDP), 0, 0);
        v.setLayoutParams(layoutParams);
        TextView titleText = v.findViewById(R.id.tv_title_text_choose);
        TextView inputText = v.findViewById(R.id.tv_text_choose);
        ImageView goIcon = v.findViewById(R.id.iv_text_choose);
        if (isMust) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        titleText.setText(textLeft);
        // isRightHit decides whether textRight is a hint, which reads back as "", or real text,
        // which getText returns.
        if (isRightHit) {
            inputText.setHint(textRight);
        } else {
            inputText.setText(textRight);
        }
        goIcon.setVisibility(!isGo ? View.INVISIBLE : View.VISIBLE);
        // The tag goes on the row root, not on the inner TextView. getText reads the inner
        // tv_text_choose only when this root is a RelativeLayout.
        v.setTag(StringUtils.value(textLeft));
        if (isGo) {
            v.setOnClickListener(this);
        }
        llContainer.addView(v);
    }

    /**
     * 动态添加文本输入视图
     *
     * @param label 标识文字
     * @param hint  输入提示语句
     * @param len   最大长度
     */
    private void addTextInput(String label, String hint, int marginTopDP, int len) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.item_view_mutil_input, llContainer, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        //设置间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(marginTopDP), 0, 0);
        view.setLayoutParams(layoutParams);
        // The divider line of this layout is hidden.
        view.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tvTextName = view.findViewById(R.id.tv_text_name);
        EditText etInput = view.findViewById(R.id.et_instruction);
        // LengthFilter caps input at len characters. The counter pair then shows, for example,
        // "12" beside "/200".
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        TextView tvCurlent = view.findViewById(R.id.tv_left);
        TextView tvTotal = view.findViewById(R.id.tv_right);
        tvTextName.setText(StringUtils.value(label));
        tvTotal.setText(String.format("/%d", len));
        etInput.setHint(hint);
        // The tag is on the EditText itself, so getText takes its EditText branch for this label.
        etInput.setTag(StringUtils.value(label));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//EditText内容改变后的回调
                // Refreshes the current-length counter after every edit.
                int length = s.toString().length();
                tvCurlent.setText(StringUtils.value(length));
            }
        });
        llContainer.addView(view);
    }

    /**
     * 给元素设置文字数据
     */
    private void setText(String label, String value) {
        // The label must match a row holding tv_text_choose, because the found view is used
        // without a check.
        View viewTmp = llContainer.findViewWithTag(label);
        TextView tv = (TextView) viewTmp.findViewById(R.id.tv_text_choose);
        tv.setText(StringUtils.value(value));
    }

    /**
     * 获取用户输入文字的文本信息
     */
    private String getText(String label) {
        // findViewWithTag returns the first match in the container, so labels must be unique. An
        // unknown label yields "".
        View viewTmp = llContainer.findViewWithTag(label);
        if (viewTmp == null) {
            return "";
        }
        // EditText is tested before TextView because EditText is a subclass of TextView.
        if (viewTmp instanceof EditText) {
            EditText etTmp = (EditText) viewTmp;
            return etTmp.getText().toString();
        } else if (viewTmp instanceof TextView) {
            TextView tvTmp = (TextView) viewTmp;
            return tvTmp.getText().toString();
        } else if (viewTmp instanceof RelativeLayout) {
            TextView inputText = viewTmp.findViewById(R.id.tv_text_choose);
            return inputText.getText().toString();
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // Tagged rows are handled by label; untagged views, such as back and save, are handled by
        // id.
        if (null != view.getTag()) {
            switch (view.getTag().toString()) {
                case "盘点单名称":
                    // Passes the label and the current text to the input screen under code 100.
                    // The label comes back as "type" so the result reaches the same row.
                    CommonInputActivity.openActivity(this,100, view.getTag().toString(), getText(view.getTag().toString()));
                    break;
                case "盘点仓库":
                    // In edit mode a confirmation dialog comes before the picker, because changing
                    // the warehouse clears the existing count results. "否" only dismisses the
                    // dialog.
                    if (null != item && StringUtils.isNotEmpty(item.getInventoryId())) {
                        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                        normalDialog.setTitle("温馨提示").setMessage("已开始盘点，修改仓库将清除盘点结果，是否继续“；是，清除盘点结果，否，无操作")
                                .setCancelable(true)
                                .setPositiveButton("是",
                                        (dialog, which) -> {
                                            // Passes the current comma-joined warehouse ids to the
                                            // picker under request code 200.
                                            ChooseRepoAct.openActivity(this, 200
                                                    , null, checkedRepoIds, ChooseRepoAct.MODE_SELECT, true);
                                        });
                        normalDialog.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                        normalDialog.create().show();
                    } else {
                        ChooseRepoAct.openActivity(this, 200
                                , null, checkedRepoIds, ChooseRepoAct.MODE_SELECT, true);
                    }
                    break;
                case "参与人":
                    // Passes the current participant id and this class's simple name under request
                    // code 300.
                    ParticipatePersonActivity.openActivity(this, 300, checkPersonId, this.getClass().getSimpleName());
                    break;
                case "开始时间":
                    // The tapped row is passed to show and comes back as v in onTimeSelect, where
                    // its tag selects the row to update.
                    pvTime = new TimePickerView.Builder(this, "开始时间", true, this).build();
                    pvTime.show(view, false);
                    break;
                case "结束时间":
                    pvTime = new TimePickerView.Builder(this, "结束时间", true, this).build();
                    pvTime.show(view, false);
                    break;
                default:
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.bt_send_work:
                    saveData();
                    break;
            }
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // createUserId and inventoryId are recomputed on every save. Edit keeps the original
        // creator and id; create uses the current user and an empty id.
        if (null != item && !StringUtils.isEmpty(item.getInventoryId())) {
            createUserId = item.getCreateUserId();
            inventoryId = StringUtils.value(item.getInventoryId());
        } else {
            createUserId = getCurrentUserId();
            inventoryId = "";
        }
        // The checks run in order: name, warehouse, participant. The first failure shows a message
        // and returns without sending a request.
        if (StringUtils.isEmpty(getText("盘点单名称"))) {
            showCenterInfoMsg("盘点单名称不能为空！");
            return;
        }
        if (StringUtils.isEmpty(checkedRepoIds)) {
            showCenterInfoMsg("盘点仓库不能为空！");
            return;
        }
        if (StringUtils.isEmpty(checkPersonId)) {
            showCenterInfoMsg("参与人不能为空！");
            return;
        }
        // houseId carries the comma-joined ids, e.g. "A,B" for two warehouses.
        Map<String, Object> params = new HashMap<>();
        params.put("currentUserId", createUserId);
        params.put("inventoryId", StringUtils.value(inventoryId));
        params.put("houseId", checkedRepoIds);
        params.put("participantUserId", checkPersonId);
        params.put("inventoryName", getText("盘点单名称"));
        params.put("materialValuation", StringUtils.value(YunLongApplication.getModuleInfo().getMaterialValuation()));
        // This activity is passed as the callback, so the response comes back through onSuccess.
        ServiceRequestManager.getManager().saveConsumeInventory(CreateConsInventoryAct.this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        // Only code 4003 is handled here; every other code goes only to the superclass.
        if (code == 4003) {//盘点单新增、编辑
            CommonStrBean bean = new Gson().fromJson(result, CommonStrBean.class);
            // A body code other than 200 shows the server's message and leaves the screen open for
            // another try.
            if (bean.getMessage().getCode() != 200) {
                showCenterInfoMsg(bean.getMessage().getMessage());
            } else {
                showCenterSuccessMsg("成功");
                //通知刷新
                EventBus.getDefault().post(new WorkDeskFreshEvent(10012));
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private String getTime(String data) {
        // Keeps the part before the first "T", e.g. "abTcd" gives "ab". Any other value passes
        // through StringUtils.value.
        if (null != data && data.contains("T")) {
            return "" + data.split("T")[0];
        }
        return StringUtils.value(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the fields and rows unchanged.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                    // "type" echoes the label sent at launch, so setText updates the row that
                    // opened the input.
                    String label = StringUtils.value(data.getStringExtra("type"));
                    String _value = StringUtils.value(data.getStringExtra("result"));
                    setText(label, _value);
                    break;
                case 200:
                    List<RepositoryItem> items = (List<RepositoryItem>) data.getSerializableExtra("repos");
                    String repoNames = "";
                    // Clearing the ids first makes a new selection replace the old one. An empty
                    // list leaves "", which saveData then rejects.
                    checkedRepoIds = "";
                    for (int i = 0; i < CollectionUtil.getCount(items); i++) {
                        // Each id and name gets a trailing comma, and the last comma is trimmed
                        // afterwards: ids A and B become "A,B".
                        checkedRepoIds += StringUtils.value(items.get(i).getHouseId()) + ",";//选中的仓库id
                        repoNames += StringUtils.value(items.get(i).getHouseName()) + ",";
                    }
                    if (StringUtils.isNotEmpty(checkedRepoIds)) {
                        checkedRepoIds = checkedRepoIds.substring(0, checkedRepoIds.length() - 1);
                    }
                    String _reponame = StringUtils.isNotEmpty(repoNames) ? repoNames.substring(0, repoNames.length() - 1) : repoNames;
                    setText("盘点仓库", _reponame);
                    break;
                case 300:
                    String personName = StringUtils.value(data.getStringExtra("personName"));
                    // Updates the stored participant id together with the displayed name.
                    checkPersonId = StringUtils.value(data.getStringExtra("personId"));
                    setText("参与人", personName);
                    break;
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // v is the row passed to pvTime.show, so its tag tells which row receives the yyyy-MM-dd
        // date.
        if ("开始时间".equals(v.getTag())) {
            timeStart = DateTimeUtils.date2String(date, "yyyy-MM-dd");
            setText("开始时间", timeStart);
        } else {
            timeStart = DateTimeUtils.date2String(date, "yyyy-MM-dd");
            setText("结束时间", timeStart);
        }
    }
}
