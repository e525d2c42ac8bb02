/*
 * Edits one property of a certificate, either its name or its level, and returns the edited value
 * to the caller through the activity result. The intent action picks the mode: "1" shows an
 * editable text field prefilled from the "name" extra, and any other action shows a level label
 * prefilled from the "level" extra. In level mode, tapping the label opens a popup list whose
 * adapter calls back into click, which writes the chosen level into the label and closes the
 * popup. The save button sends result code 1 with "name" or result code 2 with "level", then
 * finishes.
 */
package com.renroria.yunlong.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.LevelListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.view.BasePopwindow;

public class UserCertificateNameActivity extends BaseActivity implements View.OnClickListener, LevelListAdapter.LevelChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_scroll)
    ImageView ivScroll;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    private Unbinder unBinder;
    String action;
    private BasePopwindow popupWindow;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certificate_name);
        // Binding must follow setContentView so the view lookups see the inflated layout, and
        // initData then relies on these fields being set.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("保存");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        // The popup and its level list are built in both modes, though only level mode can show
        // it.
        popupWindow = new BasePopwindow(this, "");
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_certificate_level, null, false);
        RecyclerView leve_list = contentView.findViewById(R.id.leve_list);
        leve_list.setLayoutManager(new LinearLayoutManager(this));
        LevelListAdapter levelListAdapter = new LevelListAdapter(this);
        levelListAdapter.setLevelChangeListener(this);
        leve_list.setAdapter(levelListAdapter);
        popupWindow.initUI(contentView);

        etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
        Intent intent = getIntent();
        action = getIntent().getAction();
        // Name mode ends with the return below, so the level-mode setup that follows runs for any
        // other action, including a null action.
        if ("1".equals(action)) {
            tvTitle.setText("证件名称");
            String name = "";
            if (intent.getStringExtra("name") != null) {
                name = intent.getStringExtra("name");
            }

            rlPhone.setBackgroundColor(getResources().getColor(R.color.white));
            etPhone.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.GONE);
            etPhone.setText(name);
            // Puts the cursor after the prefilled text so typing appends, e.g. name "ABC" leaves
            // it at index 3; an empty name skips the call.
            if (name != null && name.length() > 0) {
                etPhone.setSelection(name.length());
            }
            return;
        }

        rlPhone.setBackground(null);
        tvTitle.setText("证件等级");
        etPhone.setVisibility(View.GONE);
        tvLevel.setVisibility(View.VISIBLE);
        tvLevel.setOnClickListener(this);
        // Without a "level" extra the label gets the placeholder text, and saving then returns
        // that placeholder as the level.
        String level = "";
        if (intent.getStringExtra("level") != null) {
            level = intent.getStringExtra("level");
        }
        if (level != null && level.length() > 0) {
            tvLevel.setText(level);
        } else {
            tvLevel.setText("无等级");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // Reads the same action as initData so the result code and extra key match the
                // mode that was set up.
                if ("1".equals(action)) {
                    setResult(1, new Intent().putExtra("name", etPhone.getText().toString()));
                } else {
                    setResult(2, new Intent().putExtra("level", tvLevel.getText().toString()));
                }
                finish();
                break;
            case R.id.tv_level:
                // tv_level only gets this listener in level mode, and this check also keeps the
                // popup closed in name mode.
                if (!"1".equals(action)) {
                    popupWindow.showAsDropDownWhite(findViewById(R.id.pop_view), 0, 10);
                }
                break;
        }
    }

    @Override
    public void click(int position, String levelStr) {
        tvLevel.setText(levelStr + "");
        popupWindow.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
