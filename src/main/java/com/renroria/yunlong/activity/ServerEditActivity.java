/*
 * Edits one stored server entry and writes the form back through LitePal. The entry is looked up
 * by the name passed in the launch intent. openActivity puts that name into the intent, and
 * initView loads the matching ServerInfo row into targetInfo and fills the fields from it. onClick
 * validates the form and hands it to saveServerInfo, which matches on the name held in targetInfo,
 * so renaming an entry updates its old row instead of adding a second one. When no row matches,
 * targetInfo stays null and the save falls back to a condition on an empty name.
 */
package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ServerInfo;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import org.litepal.LitePal;

public class ServerEditActivity extends BaseActivity implements View.OnClickListener {


    private TextView ivBack, tvRight, tvTitle;
    private EditText etServerName, etServerAddress, etServerPort;
    private RadioGroup rgServerType;

    /**
     * Row loaded in initView for the name in the intent. It is null when nothing matched, which is
     * also the add case, because the list screen opens this editor with an empty name.
     */
    private ServerInfo targetInfo;

    public static void openActivity(Context context, String serverName) {
        context.startActivity(new Intent(context, ServerEditActivity.class)
                .putExtra("serverName", serverName));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        setContentView(R.layout.activity_server_edit);
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        etServerName = findViewById(R.id.et_server_name);
        etServerAddress = findViewById(R.id.et_server_address);
        etServerPort = findViewById(R.id.et_server_port);
        rgServerType = findViewById(R.id.rg_server_type);
        String serverName = StringUtils.value(getIntent().getStringExtra("serverName"));
        tvTitle.setText("编辑网络设置");
        tvRight.setText("保存");
        // findFirst returns the first row with exactly this name, or null, so the fields stay
        // blank when adding.
        targetInfo = LitePal.where("serverName=?", serverName).findFirst(ServerInfo.class);
        if (targetInfo != null) {
            etServerName.setText(StringUtils.value(targetInfo.getServerName()));
            // Each setSelection puts the cursor after the prefilled text; the length comes from
            // the same value given to setText, so it is always in range.
            etServerName.setSelection(StringUtils.value(targetInfo.getServerName()).length());
            etServerAddress.setText(StringUtils.value(targetInfo.getAddress()));
            etServerAddress.setSelection(StringUtils.value(targetInfo.getAddress()).length());
            etServerPort.setText(StringUtils.value(targetInfo.getPort()));
            etServerPort.setSelection(StringUtils.value(targetInfo.getPort()).length());
            // The stored type is matched by substring; String.valueOf turns a null type into the
            // text "null", which matches neither branch.
            if (String.valueOf(targetInfo.getType()).contains("https://")) {
                rgServerType.check(R.id.rb_https);
            } else if (String.valueOf(targetInfo.getType()).contains("http://")) {
                rgServerType.check(R.id.rb_http);
            } else {
                targetInfo.setType("https://");
                targetInfo.updateAll("serverName=?", StringUtils.value(targetInfo.getServerName()));
                rgServerType.check(R.id.rb_https);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Stays empty if no radio button is checked, and that empty type is then saved.
                String type = "";
                switch (rgServerType.getCheckedRadioButtonId()) {
                    case R.id.rb_https:
                        type = "https://";
                        break;
                    case R.id.rb_http:
                        type = "http://";
                        break;
                }
                String serverName = StringUtils.value(etServerName.getText().toString());
                String address = StringUtils.value(etServerAddress.getText().toString());
                String port = StringUtils.value(etServerPort.getText().toString());
                // Only a name that is blank after trimming is rejected; the untrimmed name is what
                // gets stored.
                if (StringUtils.value(serverName).trim().length() == 0) {
                    showCenterInfoMsg("服务器名称不能为空");
                    return;
                }
                // Only the address format is checked; the port is saved as typed, even when empty.
                if (!FormatUtil.isIpAddress(address)) {
                    showCenterInfoMsg("IP地址格式不正确");
                    return;
                }
                saveServerInfo(type, serverName, address, port);
                break;
        }
    }


    public void saveServerInfo(String type, String serverName, String address, String port) {
        // A new object is built instead of reusing the loaded row, so every field comes from the
        // form, and editable is always set to "0".
        ServerInfo targetInfo = new ServerInfo();
        targetInfo.setServerName(serverName);
        targetInfo.setType(type);
        targetInfo.setAddress(address);
        targetInfo.setPort(port);
        targetInfo.setEditable("0");
        // saveOrUpdate updates the rows whose serverName equals the originally loaded name and
        // inserts a new row when none match. Example: editing "A" and renaming it "B" finds row
        // "A" and overwrites it with "B". With no loaded row the condition value is empty, so only
        // rows with an empty name would be updated.
        boolean isSaveOrUpdate = targetInfo.saveOrUpdate("serverName=?", this.targetInfo != null && this.targetInfo.getServerName() != null ? StringUtils.value(this.targetInfo.getServerName()) : "");
        if (isSaveOrUpdate) {
            // The message is the right button's label followed by a success or failure word; only
            // success closes the screen.
            showCenterSuccessMsg(tvRight.getText().toString() + "成功");
            finish();
        } else {
            showCenterSuccessMsg(tvRight.getText().toString() + "失败");
        }
    }
}
