package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.ChatNameRefreshEvent;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群组名称；保存成功后通过 ChatNameRefreshEvent 通知会话页和会话设置页。
 */
public class GroupNameSettingActivity extends BaseActivity {

    private EditText etGroupName;
    private String groupId;

    public static void openActivity(Context context, String groupId, String groupName) {
        Intent intent = new Intent(context, GroupNameSettingActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_name_setting);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        groupId = getIntent().getStringExtra("groupId");
        etGroupName = findViewById(R.id.et_group_name);
        etGroupName.setText(StringUtils.value(getIntent().getStringExtra("groupName")));
        // Put the cursor at the end of the prefilled name.
        etGroupName.setSelection(etGroupName.getText().length());
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle("群组名称");
        simpleTileView.setRightText("保存", v -> {
            String name = etGroupName.getText().toString().trim();
            // The name is trimmed first, so a blank or whitespace-only name is rejected without a
            // request.
            if (name.isEmpty()) {
                showCenterInfoMsg("请输入群组名称");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("groupId", groupId);
            map.put("groupName", name);
            map.put("employeeId", getCurrentUserId());
            ServiceRequestManager.getManager().updateChatGroupName(this, JsonMapListUtil.mapToJson(map), this);
        });
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        if (requestId == 1) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                // The event carries the box text, trimmed the same way as the request. It matches
                // what was saved unless the box was edited while the request was in flight.
                EventBus.getDefault().post(new ChatNameRefreshEvent(etGroupName.getText().toString().trim()));
                showCenterSuccessMsg("修改成功");
                // Close only on success. On failure the screen stays open with the typed name so
                // the user can retry.
                finish();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
