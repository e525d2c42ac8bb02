package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CustomerAsset;
import com.renroria.yunlong.utils.CustomUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 资产自定义字段的文本输入（文本、其他、单位、邮政编码、身份证号、组织代码、信用代码、纳税人识别号），
 * 保存后以 "result" 和 "customTag"（字段名）返回
 */
public class CustomerInputActivity extends BaseActivity {

    private CustomerAsset asset;
    private EditText etInput;

    /**
     * Pass an Activity or a Fragment so the result returns to its onActivityResult. Any other
     * object starts nothing.
     */
    public static void openActivity(Object context, int requestCode, CustomerAsset asset) {
        if (context instanceof Context) {
            Intent intent = new Intent((Context) context, CustomerInputActivity.class);
            intent.putExtra("asset", asset);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment) context).getContext(), CustomerInputActivity.class);
            intent.putExtra("asset", asset);
            ((Fragment) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_input);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        asset = (CustomerAsset) getIntent().getSerializableExtra("asset");
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle(StringUtils.value(asset.getCustomName()));
        simpleTileView.setRightText("保存", v -> save());
        ((TextView) findViewById(R.id.tv_unit)).setText(StringUtils.value(asset.getUnit()));
        etInput = findViewById(R.id.et_input);
        etInput.setHint("请输入" + StringUtils.value(asset.getCustomName()));
        // Type "11" (postal code) gets a numeric keyboard. Type "12" stays free text because an ID
        // number may end in X.
        if ("11".equals(asset.getCustomType())) {
            etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // A maxNum of 0 or less means no length limit.
        if (asset.getMaxNum() > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(asset.getMaxNum())});
        }
        etInput.setText(StringUtils.value(asset.getDefaultValue()));
        // Puts the cursor at the end of the prefilled value.
        etInput.setSelection(etInput.getText().length());
    }

    private void save() {
        String content = etInput.getText().toString().trim();
        String name = StringUtils.value(asset.getCustomName());
        // Empty input is returned as "" unless emptyFlag makes the field required. Format checks
        // run only on non-empty text.
        if (content.isEmpty()) {
            if (CustomUtil.mustNotNull(asset.getEmptyFlag())) {
                showCenterInfoMsg("请输入" + name);
                return;
            }
        } else if ("11".equals(asset.getCustomType()) && !content.matches("\\d{6}")) {
            showCenterInfoMsg("邮政编码格式不正确");
            return;
        } else if ("12".equals(asset.getCustomType()) && !content.matches("\\d{15}|\\d{17}[\\dXx]")) {
            showCenterInfoMsg("身份证号格式不正确");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", content);
        intent.putExtra("customTag", StringUtils.value(asset.getCustomValue()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
