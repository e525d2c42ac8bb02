package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.RoleChooseActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.ContactsRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 添加员工：姓名、手机号（登录账号）、部门、角色，保存后刷新通讯录
 */
public class AddEmployeeActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    /**
     * These codes keep the department and role picker results apart in onActivityResult.
     */
    private static final int REQUEST_DEPARTMENT = 100;
    private static final int REQUEST_ROLE = 200;

    private EditText etName, etPhone;
    private TextView tvDepartment, tvRole;
    /**
     * Both stay empty until a picker returns, and save() refuses to send empty values.
     */
    private String departmentId = "";
    private String roleCodes = "";

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, AddEmployeeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle("添加员工");
        simpleTileView.setRightText("保存", v -> save());
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvDepartment = findViewById(R.id.tv_department);
        tvRole = findViewById(R.id.tv_role);
        tvDepartment.setOnClickListener(this);
        tvRole.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_department) {
            // The current selection is passed to the picker each time it opens.
            DepartmentChooseActivity.openActivity(this, REQUEST_DEPARTMENT, departmentId, false);
        } else if (v.getId() == R.id.tv_role) {
            RoleChooseActivity.openActivity(this, REQUEST_ROLE, roleCodes, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, leaves both selections unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_DEPARTMENT) {
            departmentId = StringUtils.value(data.getStringExtra("id"));
            tvDepartment.setText(StringUtils.value(data.getStringExtra("name")));
        } else if (requestCode == REQUEST_ROLE) {
            // The role picker's roleCodes value is sent as roleId in save(), in whatever form the
            // picker returns it.
            roleCodes = StringUtils.value(data.getStringExtra("roleCodes"));
            tvRole.setText(StringUtils.value(data.getStringExtra("roleNames")));
        }
    }

    /**
     * Checks run in this order and stop at the first failure, so only one message shows at a time:
     * name, phone format, department, role.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showCenterInfoMsg("请输入姓名");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            showCenterInfoMsg("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(departmentId)) {
            showCenterInfoMsg("请选择部门");
            return;
        }
        if (TextUtils.isEmpty(roleCodes)) {
            showCenterInfoMsg("请选择角色");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        // A companyType of "1" sends the current server code under ownerCode. Any other value
        // sends it under serviceProviderCode.
        map.put("1".equals(companyType) ? "ownerCode" : "serviceProviderCode", getCurrentServerCode());
        map.put("name", name);
        map.put("mobilePhone", phone);
        map.put("departmentId", departmentId);
        map.put("roleId", roleCodes);
        ServiceRequestManager.getManager().saveEmployee(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
        if (bean.getMessage().getCode() == 200) {
            showCenterSuccessMsg("添加成功");
            EventBus.getDefault().post(new ContactsRefreshEvent());
            finish();
        } else if (bean.getMessage().getCode() == 1033) {
            showCenterInfoMsg("手机号码已注册");
        } else {
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }
}
