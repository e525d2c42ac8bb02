/*
 * Lets the user edit one company field and returns the trimmed text to the caller. The field is
 * chosen by the integer extra "COMPANY_INFO_TYPE", from 1 to 6. initData reads that type, sets up
 * the single EditText's input type, filters and starting text, and stores the type in a field.
 * onClick reads the same field on save to pick the check to run and the result code. The caller
 * receives the value under the "CONTENT" extra and tells the fields apart only by the result code
 * passed to setResult; back closes without setting a result.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditCompanyInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_company)
    EditText etCompany;
    private Unbinder unBinder;
    /**
     * The default 100 matches no case in either switch, so with an unknown type the field gets no
     * setup and saving finishes without a result.
     */
    private int type = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_edit_compnay_info);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The launching Intent must carry extras, because the bundle is read directly on the next
        // line.
        Bundle bundle = intent.getExtras();

        // An absent or empty "TITLE" falls back to the default title below.
        String title = bundle.getString("TITLE", "");
        if (StringUtils.value(title).length() == 0) {
            title = "企业信息";
        }
        tvTitle.setText(title);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        String cContent = "";
        type = intent.getIntExtra("COMPANY_INFO_TYPE", 100);
        switch (type) {
            case 1: {
                cContent = intent.getStringExtra("companyName");
                etCompany.setInputType(InputType.TYPE_CLASS_TEXT);
                // Filters are installed before setText, so the loaded value is cut as well: a
                // 25-character name opens showing only its first 20.
                InputFilter[] companyInputFilters = {
                        new InputFilter.LengthFilter(20),
                        AppHelper.emojiFilter
                };
                etCompany.setFilters(companyInputFilters);
            }
            break;
            case 2: {
                cContent = intent.getStringExtra("mail");
                // The email variation flag is combined with TYPE_CLASS_TEXT, like the plain
                // text cases.
                etCompany.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                InputFilter[] companyInputFilters = {
                        new InputFilter.LengthFilter(20),
                        AppHelper.emojiFilter
                };
                etCompany.setFilters(companyInputFilters);
            }
            break;
            case 3: {
                cContent = intent.getStringExtra("registerName");
                etCompany.setInputType(InputType.TYPE_CLASS_TEXT);
                InputFilter[] companyInputFilters = {
                        new InputFilter.LengthFilter(20),
                        AppHelper.emojiFilter
                };
                etCompany.setFilters(companyInputFilters);
            }
            break;
            case 4: {
                cContent = intent.getStringExtra("customerPhone");
                etCompany.setInputType(InputType.TYPE_CLASS_PHONE);
                InputFilter[] companyInputFilters = {
                        new InputFilter.LengthFilter(20),
                        AppHelper.emojiFilter
                };
                etCompany.setFilters(companyInputFilters);
            }
            break;
            case 5: {
                cContent = intent.getStringExtra("certificateNumber");
                // Case 5 keeps the layout's input type and only sets a hint; the
                // letters-and-digits rule is enforced on save instead.
                etCompany.setHint(Html.fromHtml("证件号码长度为20、输入字母/数字"));
                InputFilter[] companyInputFilters = {
                        new InputFilter.LengthFilter(20),
                        AppHelper.emojiFilter
                };
                etCompany.setFilters(companyInputFilters);
            }
            break;
            case 6: {
                // Case 6 installs no filters, so no 20-character limit is added for this field.
                etCompany.setInputType(InputType.TYPE_CLASS_NUMBER);
                cContent = intent.getStringExtra("effectiveAge");
            }
            break;
        }

        // A missing extra gives null, which is replaced by "" so the field then starts
        // empty.
        cContent = cContent == null ? "" : cContent;
        etCompany.setText(cContent);
        // Puts the cursor after the loaded text, for example at index 6 for a six-character value.
        etCompany.setSelection(etCompany.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The text is trimmed before any check, so a value of only spaces counts as empty
                // in the type 1 and type 5 checks.
                String content = etCompany.getText().toString().trim();
                switch (type) {
                    case 1:
                        if (StringUtils.value(content).length() == 0) {
                            showCenterInfoMsg("企业名称不能为空");
                            return;
                        }
                        // Only types 1 and 5 reject an empty value; types 2, 3, 4 and 6 return
                        // whatever was typed, even "".
                        setResult(1001, new Intent().putExtra("CONTENT", content));
                        break;
                    case 2:
                        setResult(23456, new Intent().putExtra("CONTENT", content));
                        break;
                    case 3:
                        setResult(1002, new Intent().putExtra("CONTENT", content));
                        break;
                    case 4:
                        setResult(1003, new Intent().putExtra("CONTENT", content));
                        break;
                    case 5:
                        //证件号码
                        String rule = "^[A-Za-z0-9]+$";
                        Pattern pattern = Pattern.compile(rule);
                        Matcher matcher = pattern.matcher(content);

                        // Emptiness is checked before the pattern, so an empty value gets the
                        // empty-field message rather than the format message.
                        if (StringUtils.value(content).length() == 0) {
                            showCenterInfoMsg("企业证件号码不能为空");
                            return;
                        }
                        if (!matcher.matches()) {
                            showCenterInfoMsg("证件号码格式不正确");
                            return;
                        }
                        setResult(1004, new Intent().putExtra("CONTENT", content));
                        break;
                    case 6:
                        setResult(1005, new Intent().putExtra("CONTENT", content));
                        break;
                }
                // A failed check returns above and keeps the screen open; every other save path
                // reaches this line and closes the activity.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Guards the case where binding never happened; unbinding nulls the view fields before
        // super tears down the activity.
        if (unBinder != null)
            unBinder.unbind();
        super.onDestroy();
    }
}
