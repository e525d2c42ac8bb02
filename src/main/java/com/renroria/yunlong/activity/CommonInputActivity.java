/*
 * Shows a one-field edit screen and hands the edited text back to the screen that started it for a
 * result. A caller opens it through openActivity or openActivityWithMaxEnd, which put title, value
 * and, in the second case, max into the Intent. onCreate then runs initView, which reads those
 * extras and picks the keyboard type, length filter and hint from the title. Tapping the
 * right-hand save text runs saveData, which branches on the title again to validate the trimmed
 * text before returning it with RESULT_OK. The back icon closes the screen without a result, so
 * the title string is the one key that ties setup, validation and the returned extras together.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.utils.CashierInputFilter;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用单行文本输入框
 */
public class CommonInputActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBackIv;
    private EditText mInputEt;
    private TextView mTitleTv;
    private TextView mRightTv;

    private String title;//页面标题
    private String value;//默认值
    /**
     * Read from the max extra and 0 when the caller used openActivity; only the 实盘数量 and 输入数量
     * cases use it, for their hint and for CashierInputFilter.
     */
    private int max;

    /**
     * Accepts either an Activity or a Fragment so the result comes back to that caller's
     * onActivityResult under requestCode. An object that is neither a Context nor a Fragment
     * starts nothing.
     */
    public static void openActivity(Object fragOrActivity, int requestCode, String title, String value) {
        if (fragOrActivity instanceof Context) {
            Intent intent = new Intent(((Context) fragOrActivity), CommonInputActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            ((Activity) fragOrActivity).startActivityForResult(intent, requestCode);
        } else if (fragOrActivity instanceof Fragment) {
            // Starting through the fragment rather than its host activity sends the result to the
            // fragment's own onActivityResult.
            Fragment fragment = ((Fragment) fragOrActivity);
            Intent intent = new Intent(fragment.getContext(), CommonInputActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Works like openActivity but also passes max, which initView reads for the quantity titles;
     * for example, max 3 gives a hint allowing three decimal places.
     */
    public static void openActivityWithMaxEnd(Object fragOrActivity, int requestCode, String title, String value,int max) {
        if (fragOrActivity instanceof Context) {
            Intent intent = new Intent(((Context) fragOrActivity), CommonInputActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            intent.putExtra("max", max);
            ((Activity) fragOrActivity).startActivityForResult(intent, requestCode);
        } else if (fragOrActivity instanceof Fragment) {
            Fragment fragment = ((Fragment) fragOrActivity);
            Intent intent = new Intent(fragment.getContext(), CommonInputActivity.class);
            intent.putExtra("title", StringUtils.value(title));
            intent.putExtra("value", StringUtils.value(value));
            intent.putExtra("max", max);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_input);
        // Status bar styling is applied right after the layout is set and before initView looks up
        // the views.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightTv = findViewById(R.id.tv_right);

        // The right-hand title-bar text becomes the save button; clicks on it and on the back icon
        // both go to onClick.
        mRightTv.setText("保存");
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setOnClickListener(this);

        mInputEt = (EditText) findViewById(R.id.et_input);
        // setMaxEms sets the field's width in ems, not how many characters can be typed; the
        // length limits come from the LengthFilter each title sets below.
        mInputEt.setMaxEms(30);
        // The extras are read here, so the caller must have put them through one of the open
        // methods; max falls back to 0 when absent.
        title = StringUtils.value(getIntent().getStringExtra("title"));
        value = StringUtils.value(getIntent().getStringExtra("value"));
        max = getIntent().getIntExtra("max",0);


        // Only a non-empty title configures the field. Each case replaces the whole filter array
        // through setFilters, so its filter is the only one active, and titles not listed fall to
        // default, which tests substrings in a fixed order.
        if (StringUtils.value(title).length()>0){
            switch (title){
                case "地点编码":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case "地点名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                    break;
                case "区域编号":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case "区域名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                    break;
                case "区域范围":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    break;
                case "资产编码":
                    // A DigitsKeyListener restricts the keys that can be typed. saveData still
                    // rechecks a code typed here against the letters-and-digits pattern; an empty
                    // one is left for the system to generate.
                    mInputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setHint("未填写填写时，系统更具编码规则自动生成");
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    break;
                case "资产名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    break;
                case "盘点单名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    break;

                // Decimal amount field whose input passes through CashierInputFilter. The 0.00
                // placed here is replaced by setText(value) at the end of initView, so the field
                // finally shows the caller's value.
                case "金额":
                    mInputEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    mInputEt.setHint("小数点后最多两位数");
                    mInputEt.setText("0.00");
                    mInputEt.setSelection(mInputEt.getText().toString().length());
                    InputFilter[] filters = {new CashierInputFilter()};
                    mInputEt.setFilters(filters);
                    break;
                case "维修花费金额":
                    mInputEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    mInputEt.setHint("小数点后最多两位数");
                    mInputEt.setMaxEms(11);
                    mInputEt.setSelection(mInputEt.getText().toString().length());
                    InputFilter[] filter1 = {new CashierInputFilter()};
                    mInputEt.setFilters(filter1);
                    break;
                case "所在部门":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("所在部门长度<=20");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "联系人":
                case "联系人名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("联系人名称长度<=5");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    break;
                case "部门名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("部门名称长度<=25");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    break;
                // Keys are limited to ASCII letters and digits, with length capped at 20. saveData
                // enforces the lower bound of 4 because the title contains 编码.
                case "部门编码":
                    mInputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                    mInputEt.setHint("编码长度4-20,由字母、数字组成");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "服务名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("服务名称长度<=20");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "所属职能":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("所属职能长度<=20");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "工程师名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("工程师名称长度<=5");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    break;
                case "企业名称":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setHint("企业名称长度<=25");
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    break;
                // Both quantity titles share this setup. The hint shows max as a number of decimal
                // places only when max > 0, while the filter receives max either way.
                case "实盘数量":
                case "输入数量":
                    mInputEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    if (max>0){
                        mInputEt.setHint(String.format("请输入，小数点后最多%d位数", max));
                    } else {
                        mInputEt.setHint("请输入");
                    }
                    mInputEt.setMaxEms(11);
                    mInputEt.setSelection(mInputEt.getText().toString().length());
                    InputFilter[] filter = {new CashierInputFilter(max)};
                    mInputEt.setFilters(filter);
                    break;
                case "标题":
                    mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setHint("选择题标题长度<=50");
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    break;
                // Digits only and at most 3 characters, so 0 to 999 can be typed; saveData narrows
                // this to 100 to 500.
                case "校验范围(米)":
                    mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    mInputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    mInputEt.setHint("选择题标题长度100-500");
                    mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    break;
                // Order matters here: a title such as 联系电话 is caught by the 电话 test before 名称 or
                // 编码 are checked. A title such as 采购金额 reaches the endsWith 金额 branch only because
                // it matches none of 电话, 登录账号, 名称, 上限 or 下限.
                default:
                    // Phone titles get a number keyboard and 11 characters; saveData then checks
                    // the text with FormatUtil.isMobileNO.
                    if (title.contains("电话")){
                        mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mInputEt.setHint(String.format("请输入%s", title));
                        mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else if ("登录账号".equals(title)){
                        mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mInputEt.setHint(String.format("请输入%s", title));
                        mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else if (title.contains("名称")){
                        mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                        mInputEt.setHint(String.format("请输入%s,长度<=30", title));
                        mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    }else if (title.contains("上限")||title.contains("下限")){
                        mInputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mInputEt.setHint(String.format("请输入%s,长度<=9", title));
                        mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else if (title.endsWith("金额")){
                        mInputEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mInputEt.setHint("小数点后最多两位数");
                        mInputEt.setText("0.00");
                        mInputEt.setMaxEms(11);
                        mInputEt.setSelection(mInputEt.getText().toString().length());
                        InputFilter[] filter2 = {new CashierInputFilter()};
                        mInputEt.setFilters(filter2);
                    } else if (title.endsWith("编码")){
                        mInputEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                        mInputEt.setHint(title + "编码长度4-20,由字母、数字组成");
                        mInputEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }else {
                        mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                        mInputEt.setHint(String.format("请输入%s", title));
                        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                    }
                    break;
            }
        }
        // Title and value are applied only after the field is configured, and the cursor is moved
        // to the end of the value so typing appends to it.
        mTitleTv.setText(title);
        mInputEt.setText(value);

        mInputEt.setSelection((StringUtils.value(mInputEt.getText()).length()));
    }

    /**
     * Back finishes without calling setResult, so the caller receives RESULT_CANCELED; the save
     * text runs validation first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the trimmed text according to the title and, on failure, shows a centred message
     * and returns early, leaving the screen open. The first block is an else-if chain, so only the
     * first matching title rule runs; the numeric ceiling check after it applies on its own.
     */
    private void saveData() {
        String content = StringUtils.value(mInputEt.getText());
        content = content.trim();
        // Codes must be 4 to 20 letters or digits, except that an empty 资产编码 is accepted as is.
        // The length test runs before the pattern, so a short value like ab1 gets the length
        // message while ab_12 fails only the pattern.
        if (title.contains("编码") && !("资产编码".equals(title) && content.isEmpty())){
            Pattern pattern = Pattern.compile("^[A-Za-z0-9]{4,20}$");
            Matcher matcher = pattern.matcher(content);
            if (StringUtils.value(content).length()<4 || StringUtils.value(content).length()>20){
                showCenterInfoMsg("编码长度要求4-20。");
                return;
            } else if (!matcher.matches()){
                showCenterInfoMsg("编码格式不正确");
                return;
            }
        } else if ("校验范围(米)".equals(title)){
            int range;
            try {
                // Parses the untrimmed field text, and empty or non-numeric text becomes -1.
                range = Integer.valueOf(mInputEt.getText().toString());
            } catch (NumberFormatException e) {
                // 空或非数字输入按超出范围处理
                range = -1;
            }
            // For example, 99 and -1 are rejected, while 100 and 500 pass.
            if (range>500||range<100){
                showCenterInfoMsg("校验范围100-500");
                return;
            }
        }else if ("部门名称".equals(title)){
            if (StringUtils.value(content).length()>25){
                showCenterInfoMsg("部门名称不能大于25.");
                return;
            }
        } else if (title.contains("电话")){
            // Unlike the login account branch below, empty text is also passed to isMobileNO here.
            if (!FormatUtil.isMobileNO(content)){
                showCenterInfoMsg("请输入正确的手机号码");
                return;
            }
        } else if (title.contains("数量")){
            // Quantity text ending in a decimal point, such as 12., is rejected; empty text
            // passes.
            if (StringUtils.isNotEmpty(content)&&StringUtils.value(content).endsWith(".")){
                showCenterInfoMsg("请输入有效数值");
                return;
            }
        } else if (title.contains("登录账号")){
            // An empty login account is allowed, but non-empty text must pass
            // FormatUtil.isMobileNO.
            if (StringUtils.isNotEmpty(content)&&!FormatUtil.isMobileNO(content)){
                showCenterInfoMsg("请输入正确的登录账号");
                return;
            }
        }
        // Runs for any title containing 数量 or 金额 once the branch above has passed. For example,
        // 1000000000 is allowed and 1000000000.01 is rejected, while empty text skips the check.
        if ((title.contains("数量")||title.contains("金额"))&&StringUtils.isNotEmpty(content)){
            if (Double.parseDouble(content)>1000_000_000){
                showCenterInfoMsg("最大可输入9位");
                return;
            }
        }
        // The text is returned under result, and the title is sent under both from and type so the
        // caller can tell which field was edited.
        Intent intentData = new Intent();
        intentData.putExtra("result", content);
        intentData.putExtra("from", title);
        intentData.putExtra("type", title);
        setResult(Activity.RESULT_OK, intentData);
        finish();
    }


}
