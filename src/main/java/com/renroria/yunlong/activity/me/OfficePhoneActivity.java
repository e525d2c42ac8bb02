/*
 * Lets the user edit an office phone number passed in the "customerPhone" extra. Save returns the
 * trimmed text under the same key with result code 12345, while back closes without setting a
 * result.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;

public class OfficePhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the certificate-name layout, with its title and save text replaced in initData.
        setContentView(R.layout.activity_user_certificate_name);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initData();
    }

    private void initData(){
        tvTitle.setText("办公电话");
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("保存");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        // String.valueOf turns a missing extra into the text "null", which then appears in the
        // field.
        String phone = String.valueOf(getIntent().getStringExtra("customerPhone"));
        etPhone.setText(phone);
        // Puts the cursor after the existing text so editing starts at the end.
        etPhone.setSelection(etPhone.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No result is set, so the caller gets RESULT_CANCELED and no phone extra.
                finish();
                break;
            case R.id.tv_edit:
                String name = etPhone.getText().toString().trim();
                // The caller must check for result code 12345, not RESULT_OK; an empty field
                // returns an empty string.
                setResult(12345,new Intent().putExtra("customerPhone",name));
                finish();
                break;
        }
    }
}
