/*
 * Drives a form screen for creating or editing a consumable item: with no item extra it builds
 * empty rows, otherwise it fills the rows from the passed item. Each row is inflated into
 * llContainer and tagged with its label, and onClick, getText, setText and doCreate all find rows
 * by that label, so the label strings act as keys. Tapping a row opens an input screen, a chooser
 * or a TakePhoto picker. onActivityResult writes the returned values back into rows or into
 * currentDataId and currentTypeId, and takeSuccess uploads the cropped picture, whose reply fills
 * affixInfo. Saving checks the required values and sends them as one JSON map through editConsume,
 * and onSuccess closes the screen with RESULT_OK when the server answers code 200.
 */
package com.renroria.yunlong.activity.consume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.consume.AffixInfo;
import com.renroria.yunlong.bean.consume.ConsumeItem;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.xutils.common.util.DensityUtil;

/**
 * 标题：UpdateConsInfoAct
 */
public class UpdateConsInfoAct extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = UpdateConsInfoAct.class.getName();
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Shows the sheet that lets the user choose between the gallery and the camera for the picture
     * row.
     */
    private PromptDialog promptDialog;

    /**
     * Null means create mode and non-null means edit mode. In edit mode it also supplies the
     * materialId sent on save.
     */
    private ConsumeItem item;
    /**
     * Created once in getTakePhoto through TakePhotoInvocationHandler, so each pick first passes
     * through invoke for the permission check.
     */
    private TakePhoto takePhoto;
    /**
     * The file target for a pick, set each time the picture row is tapped. takeSuccess reads it
     * back to find the cropped file, and the upload reply uses it to show the preview.
     */
    private Uri imageUri;
    /**
     * Holds a pick that is waiting on a permission grant, so onRequestPermissionsResult can resume
     * it.
     */
    private InvokeParam invokeParam;
    /**
     * The attachment sent on save. It starts as the item's first affix or as null, and it is
     * replaced only by a successful upload reply.
     */
    private AffixInfo affixInfo;

    /**
     * Id of the chosen category; an empty value blocks saving.
     */
    private String currentTypeId;
    /**
     * Id of the chosen measuring unit; an empty value blocks saving.
     */
    private String currentDataId;
    /**
     * True when the item's state is "0"; it is used only as the starting position of the enable
     * switch.
     */
    private boolean enable;

    /**
     * 打开当前Activity
     *
     * @param context  传递当前的上下文
     * @param reqCode  需要返回的code值
     */
    public static void openActivity(Object context, int reqCode, ConsumeItem item) {
        // An Activity caller takes this branch, and a Fragment caller takes the next one so the
        // result returns to the fragment. Any other object starts nothing. The item travels as the
        // "item" extra that initView reads.
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, UpdateConsInfoAct.class);
            intent.putExtra("item", item);
            ((Activity) context).startActivityForResult(intent, reqCode);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), UpdateConsInfoAct.class);
            intent.putExtra("item", item);
            ((Fragment) context).startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance gets the saved bundle before the base class runs, so it can
        // restore what it saved in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_self_build);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Binding must come before initView, which uses tvTitle, llContainer, btSendWork and
        // ivBack.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps TakePhoto's state in the bundle so a camera or gallery trip can survive the
        // activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rows appear in the order they are added. In create mode the defaults are passed as hints, so
     * getText returns "" until a value is entered. In edit mode they are real text. In edit mode
     * the unit and category rows get no arrow and no click listener, so those two values cannot be
     * changed there.
     */
    private void initView() {
        promptDialog = new PromptDialog(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A missing extra gives null here, which selects create mode.
        item = (ConsumeItem) getIntent().getSerializableExtra("item");

        if (item == null) {//新增
            tvTitle.setText("新增耗材");
            addHeaderFiled("耗材图片", false, "", true, 0.5f);
            addTextFiled1("耗材编码", true, true, "请输入",true, 0.5f);
            addTextFiled1("耗材名称", true, true, "请输入", true,0.5f);
            addTextFiled1("规格型号", true, false, "请输入", true,0.5f);
            addTextFiled1("计量单位", true, true, "请选择",true,  0.5f);
            // An empty id makes doCreate reject the form until a unit is chosen in
            // onActivityResult.
            currentDataId = "";
            addTextFiled1("耗材分类", true, true, "请选择", true,0.5f);
            currentTypeId = "";
            addTextFiled1("条码", true, false, "默认与编码相同",true,  0.5f);
            addTextFiled1("库存上限", true, false, "请输入", true,0.5f);
            addTextFiled1("库存下限", true, false, "请输入", true,0.5f);
            // In create mode no attachment exists, so the save map carries the JSON text "null"
            // unless a picture is uploaded first.
            affixInfo = null;
            addSwitch("启用", true, 0.5f);
        } else {//编辑
            // StringUtils.value gives the string form of the state. Only "0" turns the switch on,
            // matching the "0"/"1" mapping doCreate writes back.
            enable = "0".equals(StringUtils.value(item.getState()));

            tvTitle.setText("编辑耗材");
            // The first affix's path is used when affixs is not empty. Otherwise "" is passed and
            // the header loads the bare OSS base URL.
            addHeaderFiled("耗材图片", false, CollectionUtil.isNotEmpty(item.getAffixs()) ? item.getAffixs().get(0).getAttachPath() : "", true, 0.5f);
            addTextFiled1("耗材编码", false, true, StringUtils.value(item.getMaterialCode()),true,  0.5f);
            addTextFiled1("耗材名称", false, true, StringUtils.value(item.getMaterialName()),true,  0.5f);
            addTextFiled1("规格型号", false, false, StringUtils.value(item.getSpecificationType()),true,  0.5f);
            addTextFiled1("计量单位", false, true, StringUtils.value(item.getDataName()), false, 0.5f);
            currentDataId = StringUtils.value(item.getDataId());
            addTextFiled1("耗材分类", false, true, StringUtils.value(item.getTypeName()), false, 0.5f);
            currentTypeId = StringUtils.value(item.getTypeId());
            addTextFiled1("条码", false, false, StringUtils.value(item.getBarCode()), true, 0.5f);
            addTextFiled1("库存上限", false, false, StringUtils.value(item.getUpperLimit()), true, 0.5f);
            addTextFiled1("库存下限", false, false, StringUtils.value(item.getLowerLimit()), true, 0.5f);
            affixInfo = CollectionUtil.isNotEmpty(item.getAffixs()) ? item.getAffixs().get(0) : null;

            addSwitch("启用", enable, 0.5f);
        }
        // The button and the back view get the listener here, and the rows get it in the add
        // methods. The button and the back view carry no tag here, so onClick handles them in its
        // id switch.
        btSendWork.setText("保存");
        btSendWork.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Sets Luban compression with a size cap of 1024 * 1000 = 1,024,000 and keeps the raw image.
     * The false argument turns off TakePhoto's compress progress dialog.
     */
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config;
        config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(1024 * 1000)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values of 800 and 800 give a square, 1:1 crop.
        builder.setAspectX(800).setAspectY(800);
        // Uses TakePhoto's own crop screen instead of an external crop app.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * The instance is built only once, but compression is reapplied on every call, which means in
     * onCreate, onSaveInstanceState and onActivityResult.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        configCompress(takePhoto);
        return takePhoto;
    }

    /**
     * The tag is set on the Switch itself and not on the row, so doCreate's findViewWithTag("启用")
     * returns the Switch and can cast it directly.
     */
    private void addSwitch(String label, boolean default_value, float top_margin_dp) {
        View view_switch = LayoutInflater.from(this).inflate(R.layout.item_view_switch, llContainer, false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_switch.getLayoutParams();
        // dip2px turns the margin from dp into pixels; every caller here passes 0.5 dp.
        layoutParams.setMargins(0, DensityUtil.dip2px(top_margin_dp), 0, 0);
        view_switch.setLayoutParams(layoutParams);
        TextView tv_text_name = view_switch.findViewById(R.id.tv_text_name);
        Switch sw_switch = view_switch.findViewById(R.id.sw_switch);
        sw_switch.setTag(StringUtils.value(label));
        tv_text_name.setText(label);
        sw_switch.setChecked(default_value);
        // Switch.setShowText is only called from API 21 upward, hiding the on and off text on the
        // thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sw_switch.setShowText(false);
        }
        llContainer.addView(view_switch);
    }

    /**
     * Builds the picture row. The tag goes on the row root, and a tap reaches onClick only when
     * isShowColor is true.
     */
    private void addHeaderFiled(String name, boolean isImp, String defalutImgIcon, boolean isShowColor, float top_margin_dp) {
        View view_edit = LayoutInflater.from(this).inflate(R.layout.item_header_filed_choose, llContainer, false);
        view_edit.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_edit.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(top_margin_dp), 0, 0);
        view_edit.setLayoutParams(layoutParams);
        TextView tv_title_text_choose = view_edit.findViewById(R.id.tv_title_text_choose);
        ImageView iv_text_choose = view_edit.findViewById(R.id.iv_text_choose);
        ImageView iv_head_choose = view_edit.findViewById(R.id.iv_head_choose);


        // When isImp is true, a drawable is shown to the left of the title; every call here passes
        // false.
        if (isImp) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title_text_choose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tv_title_text_choose.setText(name);
        // The stored path is relative, so it is appended to the OSS base URL before Glide loads it
        // with rounded-square options.
        String imageUri = Api.$().OSS_FILE_URL + (StringUtils.isNotEmpty(defalutImgIcon) ? defalutImgIcon : "");
        Glide.with(mContext).load(StringUtils.value(imageUri))
                .apply(
                        GlideUtil.$().getRoundSquareOption()
                )
                .into(iv_head_choose);
        iv_text_choose.setVisibility(isShowColor ? View.VISIBLE : View.INVISIBLE);
        view_edit.setTag(StringUtils.value(name));
        if (isShowColor) {
            view_edit.setOnClickListener(this);
        }
        llContainer.addView(view_edit);
    }

    /**
     * Builds a label and value row. textIsHint decides whether defalutText becomes a hint, which
     * getText does not return, or real text, which getText does return. The tag on the row root is
     * the label that onClick switches on.
     */
    private void addTextFiled1(String name, boolean textIsHint, boolean isImp, String defalutText, boolean isShowColor, float top_margin_dp) {
        final View view_edit = LayoutInflater.from(this).inflate(R.layout.item_text_filed_choose, llContainer, false);
        view_edit.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_edit.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(top_margin_dp), 0, 0);
        view_edit.setLayoutParams(layoutParams);
        TextView tv_title_text_choose = view_edit.findViewById(R.id.tv_title_text_choose);
        TextView tv_text_choose = view_edit.findViewById(R.id.tv_text_choose);
        ImageView iv_text_choose = view_edit.findViewById(R.id.iv_text_choose);

        if (isImp) {
            Drawable drawable = getResources().getDrawable(R.mipmap.imp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title_text_choose.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tv_title_text_choose.setText(name);
        if (textIsHint) {
            tv_text_choose.setHint(defalutText);
        } else {
            tv_text_choose.setText(defalutText);
        }
        iv_text_choose.setVisibility(isShowColor ? View.VISIBLE : View.INVISIBLE);
        view_edit.setTag(StringUtils.value(name));
        if (isShowColor) {
            view_edit.setOnClickListener(this);
        }
        llContainer.addView(view_edit);
    }

    /**
     * Builds a multi-line input with a length filter of maxText. The tag goes on the EditText
     * itself, so getText reads it through its EditText branch.
     */
    private void addTextInput(String name, String defalutText, int top_margin_dp, int maxText) {
        View view_edit = LayoutInflater.from(this).inflate(R.layout.item_view_mutil_input, llContainer, false);
        view_edit.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_edit.getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.dip2px(top_margin_dp), 0, 0);
        view_edit.setLayoutParams(layoutParams);
        view_edit.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tv_text_name = view_edit.findViewById(R.id.tv_text_name);
        EditText et_instruction = view_edit.findViewById(R.id.et_instruction);
        et_instruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxText)});

        TextView tv_left = view_edit.findViewById(R.id.tv_left);
        TextView tv_right = view_edit.findViewById(R.id.tv_right);

        tv_text_name.setText(StringUtils.value(name));
        // The right counter shows the fixed maximum, for example "/200" when maxText is 200.
        tv_right.setText(String.format("/%d", maxText));
        et_instruction.setHint(defalutText);
        et_instruction.setTag(StringUtils.value(name));
        et_instruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recounts after each edit, so typing 12 characters shows "12" beside "/200".
            @Override
            public void afterTextChanged(Editable s) {
                int tvLeftNum = s.toString().length();
                tv_left.setText(StringUtils.value(tvLeftNum));
            }
        });
        llContainer.addView(view_edit);
    }

    /**
     * Looks the row up by its label and writes into its tv_text_choose. A null content is passed
     * through StringUtils.value before being shown.
     */
    private void setText(String tag, String content) {
        View view = llContainer.findViewWithTag(tag);
        TextView tv_text_choose = view.findViewById(R.id.tv_text_choose);
        tv_text_choose.setText(StringUtils.value(content));
    }


    /**
     * Returns "" when no view has the tag. EditText is tested before TextView because it is a
     * subclass. A row root that is a RelativeLayout is read through its tv_text_choose child, and
     * any other view type gives "".
     */
    private String getText(String tag) {
        View view = llContainer.findViewWithTag(tag);
        if (view == null) {
            return "";
        } else {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                return editText.getText().toString();
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                return textView.getText().toString();
            } else if (view instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                TextView textView = relativeLayout.findViewById(R.id.tv_text_choose);
                return textView.getText().toString();
            }
        }
        return "";
    }


    @Override
    public void onClick(View v) {
        // Tagged views are the rows built in initView. Untagged views fall to the id switch below.
        if (v.getTag() != null) {//点击具体
            switch (v.getTag().toString()) {
                case "耗材图片"://耗材图片
                    PromptButton cancel = new PromptButton("取消", null);
                    // The file name uses the current milliseconds, so each tap targets a new file
                    // under the cache's consume folder. Its parent folder is created first if
                    // needed.
                    File file = new File(getApplication().getCacheDir(), "/consume/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    // imageUri is set before the sheet opens, so both the gallery and camera
                    // choices crop into this same file, which takeSuccess then reads.
                    imageUri = Uri.fromFile(file);
                    promptDialog.showAlertSheet("", true, cancel, new PromptButton("打开相册", button -> takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions())),
                            new PromptButton("拍照", button -> takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions())));

                    break;
                case "耗材编码"://耗材编码
                    // Every free-text row uses request code 100 and passes its label as the type
                    // along with its current text. onActivityResult tells the rows apart by the
                    // type that comes back.
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "耗材名称"://耗材名称
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "规格型号"://规格型号
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "计量单位"://计量单位
                    // Request code 200 opens the data chooser for the "CAL_UNIT" list, with the
                    // current unit id passed in.
                    ChooseDataTypeAct.openActivity(this, 200, "CAL_UNIT", currentDataId, false);
                    break;
                case "耗材分类"://耗材分类
                    // Request code 300 opens the category chooser in select mode, with the current
                    // category id passed in.
                    ChooseConsTypeAct.openActivity(this, 300, ChooseConsTypeAct.MODE_SELECT, currentTypeId, false);
                    break;
                case "条码"://条码
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "库存上限"://库存上限
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                case "库存下限"://库存下限
                    CommonInputActivity.openActivity(this, 100, v.getTag().toString(), getText(v.getTag().toString()));
                    break;
                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.iv_back://关闭
                    finish();
                    break;
                case R.id.bt_send_work://保存
                    doCreate();
                    break;
            }
        }
    }

    /**
     * The checks run in the order code, name, unit, category. The first failure shows its message
     * and stops, so nothing is sent.
     */
    private void doCreate() {
        if (StringUtils.isEmpty(getText("耗材编码"))) {
            showCenterInfoMsg("耗材编码不能为空！");
            return;
        }

        if (StringUtils.isEmpty(getText("耗材名称"))) {
            showCenterInfoMsg("耗材名称不能为空！");
            return;
        }

        if (StringUtils.isEmpty(currentDataId)) {
            showCenterInfoMsg("计量单位不能为空！");
            return;
        }

        if (StringUtils.isEmpty(currentTypeId)) {
            showCenterInfoMsg("耗材分类不能为空！");
            return;
        }

        // The same editConsume call serves both modes. materialId is "" when creating and the
        // loaded item's id when editing.
        HashMap map = new HashMap();
        map.put("currentUserId", getCurrentUserId());
        map.put("materialId", item == null ? "" : StringUtils.value(item.getMaterialId()));
        // Code and name are taken from the row text, which starts with the loaded item's values when editing.
        map.put("materialCode", getText("耗材编码"));
        map.put("materialName", getText("耗材名称"));
        map.put("typeId", currentTypeId);
        map.put("dataId", currentDataId);
        // Optional rows are read the same way; an untouched row in create mode is sent as "".
        map.put("specificationType", getText("规格型号"));
        map.put("upperLimit", getText("库存上限"));
        map.put("lowerLimit", getText("库存下限"));
        map.put("barCode", getText("条码"));
        // A checked switch is sent as "0" and an unchecked one as "1", the same mapping initView
        // reads.
        map.put("state", ((Switch) llContainer.findViewWithTag("启用")).isChecked() ? "0" : "1");
        // Gson writes a null affixInfo as the text "null".
        map.put("affixInfo", new Gson().toJson(affixInfo));
        // This activity is the callback, and its onSuccess handles the reply.
        ServiceRequestManager.getManager().editConsume(this, JsonMapListUtil.mapToJson(map), this);
    }


    /**
     * The base class handles the reply first. Then only the upload code 999 and the edit code 3002
     * are handled here, and any other code is ignored.
     */
    @Override
    public void onSuccess(int requestType, String jsonStr) {
        super.onSuccess(requestType, jsonStr);
        switch (requestType) {
            case 999://上传附件
                UpdateUserIconBean updateUserIconBean = new Gson().fromJson(jsonStr, UpdateUserIconBean.class);
                // On status "1" the preview is loaded from the local imageUri and not from the
                // server path. affixInfo is rebuilt from the reply's name, path and size, but it
                // is only stored on the server when the form is saved.
                if ("1".equals(updateUserIconBean.getStatus())) {//接口操作成功
                    View view = llContainer.findViewWithTag("耗材图片");
                    ImageView iv_head_choose = view.findViewById(R.id.iv_head_choose);
                    Glide.with(UpdateConsInfoAct.this).load(imageUri).into(iv_head_choose);

                    affixInfo = new AffixInfo();
                    affixInfo.setAttachName(updateUserIconBean.getName());
                    affixInfo.setAttachPath(updateUserIconBean.getPath());
                    affixInfo.setAttachSize(updateUserIconBean.getSize());
                    affixInfo.setFilenames(updateUserIconBean.getName());
                } else {
                    showCenterInfoMsg("附件容量超限，不能上传附件，请购买升级包！");
                }
                break;
            case 3002://编辑耗材
                CommonStrBean commonStrBean0 = new Gson().fromJson(jsonStr, CommonStrBean.class);
                // Code 200 returns RESULT_OK and closes the screen, so the caller's
                // onActivityResult can react. Code 1033 reports a duplicate item code. Any other
                // code shows the server's message and keeps the form open.
                switch (commonStrBean0.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 1033:
                        showCenterInfoMsg("耗材编码重复");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean0.getMessage().getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can finish its own pick and crop steps. The
        // form's own codes 100, 200 and 300 are acted on only when the result is RESULT_OK.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = null;
            if (data != null)
                bundle = data.getExtras();
            switch (requestCode) {
                case 100:
                    // type repeats the label sent in onClick, so it also serves as the row tag for
                    // setText below.
                    String type = StringUtils.value(data.getStringExtra("type"));
                    String result = StringUtils.value(data.getStringExtra("result"));
                    // The other limit goes through valueWithRegx with "0" as the fallback before
                    // the comparison. For example, upper 100 with lower 20 is accepted and lower
                    // 150 is rejected; an empty upper limit accepts any lower one. A rejected
                    // value is not written to the row.
                    if ("库存上限".equals(type) && Integer.parseInt(result) < Integer.parseInt(StringUtils.valueWithRegx(getText("库存下限"), "0"))) {
                        showCenterInfoMsg("库存上限不能小于下限");
                        return;
                    }
                    if ("库存下限".equals(type) && StringUtils.isNotEmpty(getText("库存上限")) && Integer.parseInt(result) > Integer.parseInt(StringUtils.valueWithRegx(getText("库存上限"), "0"))) {
                        showCenterInfoMsg("库存下限不能大于上限");
                        return;
                    }
                    // Writing the value into the row is what makes getText, and so the save map,
                    // pick it up.
                    setText(type, result);
                    break;
                case 200:
                    // The chooser returns ids and names separately: the id is kept for the save
                    // map and the name is shown in the row.
                    currentDataId = StringUtils.value(data.getStringExtra("checkIds"));
                    setText("计量单位", StringUtils.value(data.getStringExtra("checkNames")));
                    break;
                case 300:
                    // The category chooser returns assetId and assetName, used the same way as the
                    // unit's id and name.
                    currentTypeId = StringUtils.value(data.getStringExtra("assetId"));
                    setText("耗材分类", StringUtils.value(data.getStringExtra("assetName")));
                    break;
            }
        }
    }

    /**
     * The path in result is only logged. The file is rebuilt from imageUri, the crop target chosen
     * in onClick, and it is uploaded only if it exists.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.w(TAG, "takeSuccess：" + result.getImage().getOriginalPath());
        Log.w(TAG, "URI：" + imageUri);
        try {
            // Uri.fromFile produced a file URI, so converting its string form to java.net.URI lets
            // File open the same path.
            File file = new File(new URI(StringUtils.value("" + imageUri)));
            if (file.exists()) {
                upLoadFile(file);
            } else {
                LogUtil.i("文件不存在");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }
    }

    /**
     * A company type of "1" takes its version and company codes from ownerBean, and any other type
     * takes them from serviceLoginBean. This activity is the callback, and onSuccess treats
     * request code 999 as the upload reply.
     */
    public void upLoadFile(File file) {
        if ("1".equals(YunLongApplication.getCompanyType())) {//加盟企业
            UploadManger.getManager().uploadImgWithControl(this, file, this, ownerBean.getRows().getCompany().getVersionCode(), ownerBean.getRows().getCompany().getCompanyCode());
        } else {//自行搭建
            UploadManger.getManager().uploadImgWithControl(this, file, this, serviceLoginBean.getRows().getCompany().getVersionCode(), serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
    }


    /**
     * A failed pick is only logged; the form and affixInfo stay unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takephoto------takeFail:" + msg);
    }

    /**
     * A cancelled pick is only logged, and any earlier picture stays in place.
     */
    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * The TakePhoto proxy calls this before each pick. When the check answers WAIT, the pick is
     * stored so it can run after the user responds.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The permission result is forwarded to TakePhoto's PermissionManager, which uses the stored
     * invokeParam to resume the waiting pick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
