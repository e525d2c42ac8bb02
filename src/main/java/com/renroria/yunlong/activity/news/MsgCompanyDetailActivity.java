/*
 * Shows one company-relation request and lets the receiving side approve or reject it.
 * openActivity passes relationId and isSend as extras. onCreate reads them, picks the title from
 * isSend, and calls initData, which fetches the relation; setData then stores the result in bean
 * and renders it. For a status "0" request with isSend true, setData shows and wires the two
 * action buttons. onClick routes those buttons to dealBtn, which posts the decision to an endpoint
 * chosen by companyType. On code 200 it posts a WorkDeskFreshEvent and finishes.
 */
package com.renroria.yunlong.activity.news;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MsgCompanyDetailBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgCompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.iv_head)
    CircleTextImage ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_tongyi)
    Button btnTongyi;
    @BindView(R.id.bt_jujue)
    Button btJujue;
    @BindView(R.id.iv_state)
    ImageView ivState;


    /**
     * True selects the "received by me" title and is required before the action buttons appear.
     */
    private boolean isSend;
    private int relationId;
    /**
     * Set only by setData, so it stays null until a detail load succeeds; dealBtn returns early
     * while it is null.
     */
    private MsgCompanyDetailBean.RowsBean bean;

    public static void openActivity(Context context, int relationId, boolean isSend) {
        Intent intent = new Intent(context, MsgCompanyDetailActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("relationId", relationId);
        intent.putExtra("isSend", isSend);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_company_detail);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        isSend = getIntent().getBooleanExtra("isSend", false);
        // -1 when the extra is absent, and it is still sent to the server as "-1".
        relationId = getIntent().getIntExtra("relationId", -1);

        simpleTileView.setTitle(isSend ? "我收到的" : "我申请的");

        initData();


    }


    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("relationId", "" + relationId);

        ServiceRequestManager.getManager().getcompanyMsgDetail(MsgCompanyDetailActivity.this, JsonMapListUtil.mapToJson(param), new HttpTaskListener() {
            @Override
            public void onSuccess(int type, String data) {
                MsgCompanyDetailBean messageBean = new Gson().fromJson(data, MsgCompanyDetailBean.class);
                if (messageBean.getMessage().getCode() == 200) {
                    setData(messageBean.getRows());
                } else {
                    showCenterInfoMsg(messageBean.getMessage().getMessage());
                }
            }

            // A failed request shows nothing and leaves bean null.
            @Override
            public void onException(int type, String data) {

            }
        });
    }

    private void setData(MsgCompanyDetailBean.RowsBean rows) {
        bean = rows;

        tvName.setText(rows.getSendName());
        tvPhone.setText(rows.getMobilePhone());
        // Only a pending (status "0") request viewed from the received side gets the buttons wired
        // here. In every other case the buttons keep their layout visibility.
        if ("0".equals(rows.getStatus()) && isSend) {
            btJujue.setVisibility(View.VISIBLE);
            btnTongyi.setVisibility(View.VISIBLE);
            btJujue.setOnClickListener(this);
            btnTongyi.setOnClickListener(this);
        }
        // companyType is not declared in this class. With "1" the service name is shown, with "2"
        // the owner name, and with any other value the name text stays as laid out.
        if ("1".equals(companyType)) {//运营商
            tvCompanyName.setText(rows.getServerName());
        } else if ("2".equals(companyType)) {//服务商
            tvCompanyName.setText(rows.getOwnerName());
        }
        tvDetail.setVisibility(View.GONE);

        tvContent.setText(rows.getRelationDesc());

        tvTime.setText(rows.getCreateTime().replace("T", " "));
        // The circle's text is read back from tvCompanyName, so this must run after the name is
        // set above.
        ivHead.setText4CircleImage(String.valueOf(tvCompanyName.getText().toString()));

        // Statuses "0" to "3" each pick their own badge icon and circle colour, with "2" and "3"
        // sharing the grey #999691. Any other status hides the badge and keeps the current circle
        // colour.
        if ("0".equals(rows.getStatus())) {
            ivState.setImageResource(R.mipmap.icon_daishenhe);
            ivHead.setTextCircleColor(Color.parseColor("#e64545"));
        } else if ("1".equals(rows.getStatus())) {
            ivState.setImageResource(R.mipmap.icon_yitongguo);
            ivHead.setTextCircleColor(Color.parseColor("#76c56d"));
        } else if ("2".equals(rows.getStatus())) {
            ivState.setImageResource(R.mipmap.icon_yijujue);
            ivHead.setTextCircleColor(Color.parseColor("#999691"));
        }
        else if ("3".equals(rows.getStatus())) {
            ivState.setImageResource(R.mipmap.icon_yijiebang);
            ivHead.setTextCircleColor(Color.parseColor("#999691"));
        }else{
            ivState.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tongyi:
                // btn_tongyi passes true, which dealBtn sends as status "1"; bt_jujue passes
                // false, which is sent as status "2".
                dealBtn(true);
                break;
            case R.id.bt_jujue:
                dealBtn(false);
                break;


        }
    }

    private void dealBtn(boolean tongyi) {

        if (bean == null) {
            return;
        }

        HttpPresenter presenter = new HttpPresenter(this);
        Map<String, String> map = new HashMap<>();
        // companyType picks the endpoint and the identity fields. "1" sends ownerCode from
        // ownerBean and "2" sends serviceProviderCode from serviceLoginBean, and both send the
        // employee id as currentUserId. For any other value, no URL or params are set before post.
        if ("1".equals(companyType)) {
            presenter.setUrl(Api.$().OWNER_MESSAGE_COMPANY_DETAIL_DEAL);
            map.put("relationId", "" + bean.getRelationId());
            map.put("status", tongyi ? "1" : "2");
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            presenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));
        } else if ("2".equals(companyType)) {
            presenter.setUrl(Api.$().SERVICE_MESSAGE_COMPANY_DETAIL_DEAL);
            map.put("relationId", "" + bean.getRelationId());
            map.put("status", tongyi ? "1" : "2");
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            presenter.putParam("jsonBean", JsonMapListUtil.mapToJson(map));
        }

        presenter.setshowDialogcontent("正在加载");
        presenter.setCallBack(new HttpTaskListener() {
            @Override
            public void onSuccess(int type, String data) {
                CommonStrBean commonStrBean = new Gson().fromJson(data, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    // Notifies EventBus subscribers with code 10006 and then closes. On any other
                    // code the page stays open and shows the server's message.
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10006));
                    finish();
                } else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int type, String data) {

            }
        });
        // Sends the request, so the URL, params, dialog text and callback all have to be set
        // before this call.
        presenter.post();
    }
}
