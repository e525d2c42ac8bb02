/*
 * Collects a registration address as a province, city and region choice plus a typed detail line,
 * and hands it back to the caller through setResult. openActivity passes the current values as
 * extras, onCreate reads them, and initData fills the views, starts AddressLoadService and builds
 * the picker. The service reports through an AddressLoadEvent, and only after LOAD_SUCCESS does a
 * tap on the address row open the picker over the static option lists. A confirmed pick overwrites
 * the three fields, and saving checks both inputs before returning them.
 */
package com.renroria.yunlong.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AddressJsonBean;
import com.renroria.yunlong.event.AddressLoadEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.service.AddressLoadService;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登记区域的地址选择
 *
 */


public class RegisterAddressActivity extends BaseActivity implements View.OnClickListener,OptionsPickerView.OnOptionsSelectListener {

    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.tv_tt_address)
    TextView tvAddressTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.edit_address)
    EditText editAddress;

    /**
     * Stays false until the address service posts LOAD_SUCCESS; it is written only by onEvent and
     * read before the address picker is shown.
     */
    boolean isLoadAddressSuccess = false;

    /**
     * Result intent, created in initData and filled only by checkSelect just before the screen
     * finishes.
     */
    Intent intent;

    /**
     * Built once in initData with this activity as the select listener, so a confirmed choice
     * arrives in onOptionsSelect.
     */
    OptionsPickerView pvOptions;

    /**
     * These three start as the caller's extras and are replaced by the picked names in
     * onOptionsSelect. They are joined without a separator for the title text and returned as
     * separate extras.
     */
    private String provinceId = "";
    private String cityId = "";
    private String regionId = "";
    /**
     * Only seeds the detail EditText; the saved detail is read back from the EditText, not from
     * this field.
     */
    private String detailAddress = "";

    public static void openActivity(Activity activity, int requestCode, String provinceId, String cityId, String regionId, String detailAddress) {
        Intent intent = new Intent(activity, RegisterAddressActivity.class);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("regionId", regionId);
        intent.putExtra("detailAddress", detailAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_address);
        // Registered before initData starts the address service, so a result the service posts
        // afterwards reaches onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Each extra falls back to an empty string, so the later concatenation and length calls
        // never see null.
        provinceId = getIntent().getStringExtra("provinceId") == null ? "" : getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId") == null ? "" : getIntent().getStringExtra("cityId");
        regionId = getIntent().getStringExtra("regionId") == null ? "" : getIntent().getStringExtra("regionId");
        detailAddress = getIntent().getStringExtra("detailAddress") == null ? "" : getIntent().getStringExtra("detailAddress");
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_select_address://地址选择
                // The static option lists are read at click time; the picker is shown only after the
                // address service has reported a successful load.
                if (!isLoadAddressSuccess) {
                    break;
                }
                // The lists are passed on every open, so the picker shows whatever the three
                // static lists hold at tap time.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.tv_right://保存
                checkSelect();
                break;
        }
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);

        tvTitle.setText("注册地址");
        tvRight.setText("保存");

        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlSelectAddress.setOnClickListener(this);

        // Shows the preset choice as one string: province "A", city "B" and region "C" give "ABC".
        // checkSelect later treats any non-empty title text as a choice already made.
        tvAddressTitle.setText(StringUtils.value(provinceId+cityId+regionId));
        editAddress.setText(StringUtils.value(detailAddress));
        // The emoji filter is installed after setText, so it applies to later typing and not to
        // the preset text.
        editAddress.setFilters(new InputFilter[]{AppHelper.emojiFilter});
        // The cursor index is the length of the same string just set, so it lands at the end and
        // stays within bounds.
        editAddress.setSelection(StringUtils.value(detailAddress).length());//设置光标移动到字符尾部

        startService(new Intent(this, AddressLoadService.class));

        intent=new Intent();

        pvOptions = new OptionsPickerView.Builder(this, this)
                .setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.text_dark_black_color))
                .setTextColorOut(getResources().getColor(R.color.color_666666))
                .setDividerColor(getResources().getColor(R.color.color_999999))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.blue_color))
                .setContentTextSize(20)
                .setTitleSize(17)
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressLoadEvent event) {
        // The service reports a plain string, and any value other than the two handled here leaves
        // the flag unchanged.
        String addressResult = event.getLoadResult();

        switch (addressResult) {

            case "LOAD_SUCCESS":
                isLoadAddressSuccess = true;
                break;

            case "LOAD_ERROR":
                // An error clears the flag even after an earlier success, so the picker stays
                // closed until a later LOAD_SUCCESS.
                isLoadAddressSuccess = false;
                showCenterInfoMsg("地址信息拉取失败");
                break;

            default:
                break;
        }
    }

    /**
     * 检查是否已经填写了注册地址
     */
    private void checkSelect() {
        // A choice counts as made whenever the title text is non-empty, and that includes text
        // preset from the incoming extras.
        if (tvAddressTitle.getText() != null && tvAddressTitle.getText().length() > 0) {
            if (editAddress.getText() != null && editAddress.getText().toString().length() > 0) {
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("cityId",cityId);
                intent.putExtra("regionId",regionId);
                // The typed detail goes back under "registerAddr", a different key from the
                // "detailAddress" extra this screen accepts.
                intent.putExtra("registerAddr", editAddress.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            } else {
                showCenterInfoMsg("请填写详细地址");
            }
        } else {
            showCenterInfoMsg("请先选择地址");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // The indexes address parallel lists: options2Items.get(options1) holds the city names of
        // that province, and options3Items.get(options1).get(option2) holds the regions of that
        // city. A selection of (1, 0, 2) whose names are "A", "B" and "C" sets the title to "ABC".
        provinceId = StringUtils.value(options1Items.get(options1).getName());
        cityId = StringUtils.value(options2Items.get(options1).get(option2));
        regionId = StringUtils.value(options3Items.get(options1).get(option2).get(options3));
        String tx = StringUtils.value(provinceId + cityId + regionId);
        tvAddressTitle.setText(tx);
        tvAddressTitle.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Static, so they are shared by every instance and outlive this screen; this class only reads
     * them.
     */
    public static ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
}
