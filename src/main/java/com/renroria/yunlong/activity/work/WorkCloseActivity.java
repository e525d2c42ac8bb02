/*
 * Lets a user close a work order or return it, entering a reason of at most 100 characters.
 * openActivity passes requestId, eventId, a sender name and a pager string ("关闭" close or "转回"
 * return). onCreate reads them, and initData adapts the labels and visibility to the mode. onClick
 * builds a parameter map from the mode and the inherited companyType and submits it through
 * ServiceRequestManager, with this activity receiving the reply. onSuccess posts a
 * WorkPageRefreshEvent for each reply, finishes on code 200 and otherwise shows a message.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 工单关闭，工单转回
 */
public class WorkCloseActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, TextWatcher{

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_input_number)
    TextView tvInputNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_enter)
    ImageView ivEnter;

    /**
     * sendUserName is only displayed, in tvUserName, and is never sent to the server.
     */
    private String sendUserName;
    private Unbinder unBinder;
    /**
     * Any pager other than the two modes leaves the default text in place and makes confirm send
     * nothing.
     */
    private String pager;
    private String requestId,eventId;

    public static void openActivity(Context context, String requestId, String eventId, String sendUserName, String pager) {
        Intent intent = new Intent(context, WorkCloseActivity.class);
        intent.putExtra("sendUserName", sendUserName);
        intent.putExtra("requestId", requestId);
        intent.putExtra("pager", pager);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);
        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        sendUserName = getIntent().getStringExtra("sendUserName");
        pager = getIntent().getStringExtra("pager");
        requestId = getIntent().getStringExtra("requestId");
        eventId  = getIntent().getStringExtra("eventId");

        initData();
    }

    private void initData() {
        btnConfirm.setOnClickListener(this);
        // The length cap keeps the counter in the range 0 to 100. The filters are set before the
        // mode check, so they apply in either mode.
        etInputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etInputContent.addTextChangedListener(this);
        if ("关闭".equals(pager))  {
            simpleTileView.setTitle("关闭");
            tvInputTitle.setText("关闭原因");
            tvUserName.setText(sendUserName);
            // INVISIBLE keeps the arrow's space in the row. The return mode instead removes
            // rlTitle entirely with GONE.
            ivEnter.setVisibility(View.INVISIBLE);
        }else if ("转回".equals(pager)) {
            simpleTileView.setTitle("转回");
            rlTitle.setVisibility(View.GONE);
            tvInputTitle.setText("转回原因");
            tvUserName.setText(sendUserName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Unlike the cancel screen, this text is sent untrimmed, with whitespace included.
                // An empty reason is not blocked.
                String etInputContentStr  = etInputContent.getText().toString();
                HashMap<String, Object> itemMap = new HashMap<>();

                if ("关闭".equals(pager)){
                    if ("1".equals(companyType)) {
                        itemMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) {
                        itemMap.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                    }
                    itemMap.put("requestIds", requestId);
                    itemMap.put("reponseDesc",etInputContentStr);
                    // Close uses the same setWorkClose call and requestIds key as a cancel, and
                    // differs only in status "5".
                    itemMap.put("nowStat", "5");
                    ServiceRequestManager.getManager().setWorkClose(this, JsonMapListUtil.mapToJson(itemMap), this);
                }else if("转回".equals(pager)){
                    if ("1".equals(companyType)) {
                        // The role decides which organisation code goes out: ownerCode for "1",
                        // serviceProviderCode for "2", and none for any other value.
                        itemMap.put("ownerCode", ownerBean.getRows().getOwnerCode());
                        itemMap.put("currentUserId", ownerBean.getRows().getEmployeeId());
                    } else if ("2".equals(companyType)) {
                        itemMap.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                        itemMap.put("currentUserId",serviceLoginBean.getRows().getEmployeeId());
                    }
                    itemMap.put("requestId", requestId);
                    itemMap.put("eventId", eventId);
                    // For a return, the reason travels under the result key rather than
                    // reponseDesc.
                    itemMap.put("result", etInputContentStr);
                    ServiceRequestManager.getManager().setWorkReturn(this, JsonMapListUtil.mapToJson(itemMap), this);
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
        // s holds the text after the edit, so pasting a 10-character reason shows "10".
        int length = s.length();
        tvInputNumber.setText(""+length);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(int requestCode, String successJson) {
        // requestCode identifies which call replied. Code 1 maps 1008 and 1021 to fixed messages,
        // while code 2 only checks for 200.
        switch (requestCode) {
            case 1:
                // 页面跳转之前  通知刷新数据
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                CommonStrBean commonStrBean = new Gson().fromJson(successJson, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("关闭成功");
                    finish();
                }else if (commonStrBean.getMessage().getCode() == 1008) {
                    showCenterInfoMsg("无权限访问");
                }else if (commonStrBean.getMessage().getCode() == 1021){
                    showCenterInfoMsg("此工单已被其他人操作，不能进行此操作");
                }else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
                break;
            case 2:
                // 页面跳转之前  通知刷新数据
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                CommonStrBean infoBean = new Gson().fromJson(successJson, CommonStrBean.class);
                if (infoBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("转回成功");
                    finish();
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
        // Either request failing shows the same network error and keeps the screen open.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // Views are released before super.onDestroy. The null check covers a destroy without a
        // prior bind.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }


}
