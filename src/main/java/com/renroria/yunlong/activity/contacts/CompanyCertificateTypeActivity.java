package com.renroria.yunlong.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * 企业证件类型选择：1营业执照，2组织机构代码证；选中后以 "CONTENT" 返回
 */
public class CompanyCertificateTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_certificate_type);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("证件类型");
        RadioGroup rgType = findViewById(R.id.rg_type);
        // Only "2" preselects the organization code certificate. Any other value, or none,
        // preselects the business license.
        rgType.check("2".equals(getIntent().getStringExtra("certificateType")) ? R.id.rb_organization : R.id.rb_license);
        // The listener is attached after check(), so the preset selection does not immediately
        // return a result and close the screen.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            Intent intent = new Intent();
            intent.putExtra("CONTENT", checkedId == R.id.rb_organization ? "2" : "1");
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
