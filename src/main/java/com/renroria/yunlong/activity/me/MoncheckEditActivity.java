/*
 * Edits an existing inventory sheet's name and checking person. openActivity passes the sheet id
 * as an extra, and onCreate binds the views. initView reads that id and calls initData, which
 * requests the sheet detail; onSuccess fills the number, count, name and person from the reply.
 * Tapping the person field opens ParticipatePersonActivity with request code 6666, and
 * onActivityResult stores the returned id and name. Tapping the right title button checks the
 * name, and saveData sends the name, checkPersonId and inventoryId; a code-200 reply posts two
 * refresh events and closes the screen.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MoncheckDetaiBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.event.MoncheckListRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MoncheckEditActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.moncheck_no)
    TextView moncheckNo;
    @BindView(R.id.moncheck_total)
    TextView moncheckTotal;
    @BindView(R.id.et_belong_deart)
    EditText etBelongDeart;
    @BindView(R.id.et_moncheck_person)
    TextView etMoncheckPerson;


    /**
     * Sheet id read from the "inventoryId" extra in initView. It is used both to load the detail
     * and as the target of saveData.
     */
    private String inventoryId;
    /**
     * Detail row from the last successful detail reply. It stays null until a reply arrives with
     * code 200 and non-null rows.
     */
    private MoncheckDetaiBean.RowsBean data;
    //盘点人id
    private String checkPersonId;

    //盘点人姓名
    private String checkPersonName;

    /**
     * Starting from an Application context adds FLAG_ACTIVITY_NEW_TASK, because Android needs that
     * flag when the caller is not an activity.
     */
    public static void openActivity(Context context,String inventoryId){
        Intent intent = new Intent(context,MoncheckEditActivity.class);
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        ivRight.setOnClickListener(this);
        moncheckNo = findViewById(R.id.moncheck_no);
        moncheckTotal = findViewById(R.id.moncheck_total);
        etBelongDeart = findViewById(R.id.et_belong_deart);
        etMoncheckPerson = findViewById(R.id.et_moncheck_person);
        etMoncheckPerson.setOnClickListener(this);
        tvTitle.setText("盘点单编辑");
        etBelongDeart.setMaxEms(200);
        // Must be read before initData below, which sends this id as its only query parameter.
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));

        // When ModuleUtil.isAssetExpire() is true the save button is hidden, so no update request
        // can be sent from this screen.
        if (ModuleUtil.isAssetExpire()) {
            ivRight.setVisibility(View.GONE);
        }else {
            ivRight.setVisibility(View.VISIBLE);
        }
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moncheck_edit);
        // ButterKnife fills the annotated fields here. initView then assigns the same fields again
        // through findViewById and attaches the click listeners.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The name is trimmed first, so a name of only spaces counts as empty and shows
                // the message instead of sending a request.
                String moncheckData = StringUtils.value(etBelongDeart.getText().toString().trim());
                if (moncheckData.length()==0) {
                    showCenterInfoMsg("盘点单名称不能为空");
                } else {
                    saveData(moncheckData, checkPersonId, inventoryId);
                }
                break;
            case R.id.et_moncheck_person:
                // Request code 6666 must match the case in onActivityResult. The current
                // checkPersonId and this class's simple name are passed along.
                ParticipatePersonActivity.openActivity(this, 6666, StringUtils.value(checkPersonId), getClass().getSimpleName());
                break;
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent for request 6666 replaces the person
        // id and name. A null intent leaves both unchanged.
        if (data != null) {
            switch (requestCode) {
                case 6666:
                    checkPersonName = StringUtils.value(data.getStringExtra("personName"));
                    checkPersonId = StringUtils.value(data.getStringExtra("personId"));
                    etMoncheckPerson.setText(checkPersonName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查询盘点单详情
     */
    private void initData() {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        HashMap<String, Object> params = new HashMap<>();
        params.put("inventoryId", StringUtils.value(inventoryId));
        // The reply arrives through onSuccess or onException of this activity, which is passed in
        // as the listener.
        manager.queryMoncheckDetail(MoncheckEditActivity.this, JsonMapListUtil.mapToJson(params), MoncheckEditActivity.this);
    }


    @Override
    public void onSuccess(int taskId, String string) {
        super.onSuccess(taskId, string);
        switch (taskId) {
            // For the detail reply, fields are filled only when the code is 200 and rows is
            // non-null; otherwise the views stay empty. The cursor is moved to the end of the
            // loaded name. checkPersonId is seeded here, so saving without picking a new person
            // keeps the existing one.
            case 597:
                MoncheckDetaiBean bean = (new Gson()).fromJson(string, MoncheckDetaiBean.class);
                if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
                    data = bean.getRows();
                    moncheckNo.setText(StringUtils.value(data.getInventoryCode()));
                    moncheckTotal.setText(StringUtils.value(data.getCount()));
                    etBelongDeart.setText(StringUtils.value(data.getInventoryName()));
                    etBelongDeart.setSelection(StringUtils.value(data.getInventoryName()).length());
                    checkPersonId = StringUtils.value(bean.getRows().getEmployeeId());
                    etMoncheckPerson.setText(StringUtils.value(bean.getRows().getEmployeeName()));
                }
                break;
            // For the update reply, code 200 makes the list screen refresh through
            // MoncheckListRefreshEvent, posts MoncheckDetailChange for other subscribers, and
            // closes the activity. Other codes show nothing.
            case 596:
                CommonStrBean c = (new Gson()).fromJson(string, CommonStrBean.class);
                if (c.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("修改成功");
                    EventBus.getDefault().post(new MoncheckListRefreshEvent());
                    EventBus.getDefault().post(new MoncheckDetailChange());
                    finish();
                }

                break;
            default:
                break;
        }


    }

    @Override
    public void onException(int taskId, String string) {
        // Every failed task, whether load or save, shows the same network error message and leaves
        // the screen open.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    /**
     * 保存盘点单名称和盘点人
     */
    private void saveData(String name, String checkPerson, String inventoryId) {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        HashMap<String, Object> params = new HashMap<>();
        // All three values go through StringUtils.value before being written to the JSON keys
        // inventoryName, employeeId and inventoryId.
        params.put("inventoryName", StringUtils.value(name));
        params.put("employeeId", StringUtils.value(checkPerson));
        params.put("inventoryId", StringUtils.value(inventoryId));
        manager.updateMoncheckDetail(MoncheckEditActivity.this, JsonMapListUtil.mapToJson(params), this);
    }

}
