/*
 * Shows a work request's SLA results for three stages: response, arrival and handling.
 * openActivity passes the request id and outsource flag as extras; onCreate reads them, and
 * initData sends a request whose reply arrives in onSuccess. onSuccess parses the reply and hands
 * the rows to setData. setData marks each stage as met or missed, or hides its row, and fills the
 * time labels by turning minute counts into text. The single button closes the screen.
 */
package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.SLADetailBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;

public class WorkDetailSlaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;

    @BindView(R.id.tv_response_state)
    TextView tvResponseState;
    @BindView(R.id.tv_response_time)
    TextView tvResponseTime;
    @BindView(R.id.tv_response_use)
    TextView tvResponseUse;

    @BindView(R.id.tv_arrive_state)
    TextView tvArriveState;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_arrive_use)
    TextView tvArriveUse;

    @BindView(R.id.tv_deal_state)
    TextView tvDealState;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_use)
    TextView tvDealUse;

    @BindView(R.id.btn_sla)
    Button btnSla;

    @BindView(R.id.rl_response)
    RelativeLayout rlResponse;
    @BindView(R.id.rl_arrive)
    RelativeLayout rlArrive;
    @BindView(R.id.rl_deal)
    RelativeLayout rlDeal;

    private Unbinder unBinder;

    private String requestId;
    private String outsourceFlag;

    /**
     * Both values travel as string extras and are read back under the same keys in onCreate.
     */
    public static void openActivity(Context mContext, String requestId, String outsourceFlag) {
        Intent intent = new Intent(mContext, WorkDetailSlaActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_detail_sla);
        // Binding has to follow setContentView because the views are found in the content just
        // set. The returned unbinder is kept for onDestroy.
        unBinder = ButterKnife.bind(this); //绑定黄油刀
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // Read before initData, which puts requestId into the request body.
        requestId = getIntent().getStringExtra("requestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");

        initView();
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("SLA");
        btnSla.setOnClickListener(this);
    }


    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("requestId", requestId);
        // The request body is a JSON object with the single key requestId. The last argument makes
        // this activity receive the reply in onSuccess.
        ServiceRequestManager.getManager().getSlaCompliacRate(
                this,
                outsourceFlag,
                JsonMapListUtil.mapToJson(map),
                this);
    }

    private void setData(SLADetailBean.RowsBean rows) {
        // Each stage flag is compared as a string. "1" shows the met label on a green card. "0"
        // shows the missed label on a red card and turns the used-time text red. Any other value,
        // null included, hides that stage's whole row.
        if ("1".equals(rows.getIsSlaResponse())) {
            tvResponseState.setText("响应达标");
            tvResponseState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvResponseUse.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("0".equals(rows.getIsSlaResponse())) {
            tvResponseState.setText("响应未达标");
            tvResponseState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvResponseUse.setTextColor(getResources().getColor(R.color.color_red_bar));
        } else {
            rlResponse.setVisibility(View.GONE);
        }

        if ("1".equals(rows.getIsSlaArrive())) {
            tvArriveState.setText("到场达标");
            tvArriveState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvArriveUse.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("0".equals(rows.getIsSlaArrive())) {
            tvArriveState.setText("到场未达标");
            tvArriveState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvArriveUse.setTextColor(getResources().getColor(R.color.color_red_bar));
        } else {
            rlArrive.setVisibility(View.GONE);
        }

        if ("1".equals(rows.getIsSlaDealt())) {
            tvDealState.setText("处理达标");
            tvDealState.setBackgroundResource(R.drawable.shape_card_76c56d);
            tvDealUse.setTextColor(getResources().getColor(R.color.color_333333));
        } else if ("0".equals(rows.getIsSlaDealt())) {
            tvDealState.setText("处理未达标");
            tvDealState.setBackgroundResource(R.drawable.shape_card_e64545);
            tvDealUse.setTextColor(getResources().getColor(R.color.color_red_bar));
        } else {
            rlDeal.setVisibility(View.GONE);
        }

        // The times are filled even for hidden rows. Each value is a count of minutes passed
        // through formatTime.
        tvResponseTime.setText(formatTime(rows.getSlaResponses()));
        tvResponseUse.setText(formatTime(rows.getSlaResponse()));
        tvArriveTime.setText(formatTime(rows.getSlaArrival()));
        tvArriveUse.setText(formatTime(rows.getSlaArrive()));
        tvDealTime.setText(formatTime(rows.getSlaComplete()));
        tvDealUse.setText(formatTime(rows.getSlaDealt()));

    }

    /**
     * Splits a minute count into hours and minutes. For example, 135 gives hour 2 and minute 15,
     * so "2小时15分钟", while 45 gives hour 0 and only "45分钟".
     */
    private String formatTime(int num) {
        int hour = num / 60;
        int minute = num % 60;
        if (hour != 0) return hour + "小时" + minute + "分钟";
        return minute + "分钟";
    }

    @Override
    public void onClick(View v) {
        // Only the bottom button is registered here, and it just closes the screen.
        switch (v.getId()) {
            case R.id.btn_sla:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int id, String successMsg) {
        // Only reply id 1 is parsed into an SLADetailBean; replies with other ids are ignored.
        switch (id) {
            case 1:
                Gson gson = new Gson();
                SLADetailBean bean = gson.fromJson(successMsg, SLADetailBean.class);
                setData(bean.getRows());
                break;
        }
    }

    @Override
    public void onException(int id, String errorMsg) {
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the superclass teardown runs.
        if (unBinder != null) unBinder.unbind();
        super.onDestroy();
    }
}
