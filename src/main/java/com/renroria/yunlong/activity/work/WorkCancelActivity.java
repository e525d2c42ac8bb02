/*
 * Lets a user cancel, suspend or restart a work order by typing a reason of up to 100 characters
 * and submitting it to the server. openActivity puts the order's requestId and eventId and a pager
 * string into the Intent. onCreate reads them back, and initData uses pager to choose the title
 * and the label text. On confirm, onClick builds a parameter map whose keys depend on pager and on
 * the inherited companyType, then sends it through ServiceRequestManager with this activity as the
 * listener. onSuccess posts a WorkPageRefreshEvent, closes the screen on code 200 and otherwise
 * shows a message.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单取消、挂起、启动
 */
public class WorkCancelActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, TextWatcher {

    /**
     * ButterKnife.bind fills these views in onCreate and onDestroy clears them, so they are only
     * usable between those two calls.
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Unbinder unBinder;
    /**
     * pager selects the mode: "取消" (cancel), "挂起" (suspend) or "启动" (start). With any other value
     * the default layout text stays and confirm sends nothing.
     */
    private String pager;
    /**
     * requestId goes out under requestIds for a cancel and under requestId for suspend or start.
     * eventId is only sent for suspend or start.
     */
    private String requestId,eventId;

    /**
     * Callers must pass pager as one of the three mode strings, or the screen has no action. Null
     * arguments arrive as null extras.
     */
    public static void openActivity(Context context, String requestId, String eventId, String pager) {
        Intent intent = new Intent(context, WorkCancelActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("pager", pager);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // Binding must come before initData, because initData dereferences the bound views.
        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        pager = getIntent().getStringExtra("pager");
        requestId = getIntent().getStringExtra("requestId");
        eventId  = getIntent().getStringExtra("eventId");

        initData();
    }

    private void initData() {
        btnConfirm.setOnClickListener(this);
        pager = getIntent().getStringExtra("pager");
        if ("取消".equals(pager))  {
            simpleTileView.setTitle("取消");
            tvInputTitle.setText("取消原因");
        }else if ("挂起".equals(pager)) {
            simpleTileView.setTitle("挂起");
            tvInputTitle.setText("挂起原因");
        } else if ("启动".equals(pager)) {
            simpleTileView.setTitle("启动");
            tvInputTitle.setText("启动原因");
        }
        // LengthFilter(100) caps the text, so the counter set in onTextChanged runs from 0 to 100.
        // emojiFilter is applied after it on each edit.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:

                // The text is trimmed before sending, so "  late  " goes out as "late". An empty
                // box is not blocked and sends an empty string.
                String etInputContentStr = etInputContent.getText().toString().trim();
                HashMap<String, Object> itemMap = new HashMap<>();
                if ("取消".equals(pager)){
                    // currentUserId comes from the login bean that matches companyType. For any
                    // other value the key is left out.
                    if ("1".equals(companyType)) {
                        itemMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) {
                        itemMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }
                    itemMap.put("requestIds", requestId);
                    itemMap.put("reponseDesc", etInputContentStr);
                    // The cancel goes through setWorkClose with status "11". The close screen uses
                    // the same call with "5".
                    itemMap.put("nowStat", "11");
                    ServiceRequestManager.getManager().setWorkClose(this, JsonMapListUtil.mapToJson(itemMap), this);
                }else if ("启动".equals(pager) || "挂起".equals(pager)){
                    /**
                     * 判断角色，工单发起方或者服务方
                     * companyType 1是工单发起，2是服务商
                     */
                    if ("1".equals(companyType)) {
                        itemMap.put("requestId", requestId);
                        itemMap.put("eventId", eventId);
                        // Worked example: pager "挂起" sends eventState "7", and pager "启动" sends
                        // "8".
                        itemMap.put("eventState", "挂起".equals(pager)?"7":"8");
                        itemMap.put("note", etInputContentStr);
                        itemMap.put("ownerCode", ownerBean.getRows().getOwnerCode());
                        itemMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) {
                        itemMap.put("requestId", requestId);
                        itemMap.put("eventId", eventId);
                        itemMap.put("eventState", "挂起".equals(pager)?"7":"8");
                        itemMap.put("note", etInputContentStr);
                        // The provider branch differs from the initiator branch only in sending
                        // serviceProviderCode instead of ownerCode.
                        itemMap.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                        itemMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }
                    // This call runs whichever branch ran. With another companyType, the map
                    // reaches it empty.
                    ServiceRequestManager.getManager().setWorkStart(this, JsonMapListUtil.mapToJson(itemMap), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s already holds the new text, so typing "ab" shows "2" and deleting back to empty shows
        // "0".
        int length = s.length();
        tvInputNumber.setText(""+length);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(int requestCode, String successJson) {
        // requestCode tells which ServiceRequestManager call answered. The two branches differ
        // only in which error codes get their own messages.
        switch (requestCode) {
            case 2:
                // 页面跳转之前  通知刷新数据
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                // The refresh event is posted before the code is checked, so list pages refresh
                // even when the server rejects the action.
                CommonStrBean commonStrBean = new Gson().fromJson(successJson, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    finish();
                } else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
                break;
            case 1:
                // 页面跳转之前  通知刷新数据
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                CommonStrBean infoBean = new Gson().fromJson(successJson, CommonStrBean.class);
                if (infoBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    finish();
                } else if (infoBean.getMessage().getCode() == 1008) {
                    showCenterInfoMsg("无权限访问");
                } else if (infoBean.getMessage().getCode() == 1029) {
                    showCenterInfoMsg("此工单已被其他人操作，不能进行此操作!");
                } else {
                    showCenterInfoMsg(infoBean.getMessage().getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int requestCode, String exceptionMsg) {
        // Any failure of either request shows the same network error and leaves the screen open.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // This clears the bound views before teardown. The null check covers a destroy where
        // binding never happened.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
