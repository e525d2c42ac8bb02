/*
 * Edits the account email address. The current value arrives in the "mail" extra and fills the
 * field with the cursor at its end. Saving returns the trimmed text under the same "mail" key with
 * result code 12345, with no format or emptiness check. Back closes without a result.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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

/**
 * 修改电子邮箱地址
 */
public class EditEmailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_email)
    EditText etEmail;
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes first so that bind can find tv_edit and et_email in it.
        setContentView(R.layout.activity_edit_email);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initData();
    }

    private void initData() {
        tvTitle.setText("电子邮箱");
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("保存");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        String mail = getIntent().getStringExtra("mail");
        // A missing "mail" extra leaves the field empty.
        mail = mail == null ? "" : mail;
        etEmail.setText(mail);
        // Only the emoji filter is set, with no length limit, unlike the 20-character cap on the
        // company screen.
        InputFilter[] filters = {
                AppHelper.emojiFilter
        };
        // Installed after setText, so the filter applies to later edits and not to the address
        // already loaded.
        etEmail.setFilters(filters);
        etEmail.setSelection(etEmail.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                String content = etEmail.getText().toString().trim();
                // The key is "mail", not "CONTENT", so the caller reads this result differently
                // from the company editor's result.
                setResult(12345, new Intent().putExtra("mail", content));
                finish();
                break;
        }
    }
}
