/*
 * Shows the details of one message. openActivity passes the message id as an intent extra, and
 * onCreate reads it back, sets up the layout and status bar, and then calls initData to request
 * that message from the server. The activity is its own HTTP listener, so the reply arrives in
 * onSuccess. onSuccess handles only type 2 replies: it parses them with Gson and fills the sender,
 * type, time and content views, or shows the server's message when the code isn't 200. A failed
 * request shows a generic network error.
 */
package com.renroria.yunlong.activity.news;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.MsgDetailBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity implements HttpTaskListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private int id;


    public static void openActivity(Context context, int id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // A context that is not an activity has no task to join, so Android needs
        // FLAG_ACTIVITY_NEW_TASK when starting from the Application.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // A missing extra gives 0, which is still sent to the server as messageId "0".
        id = getIntent().getIntExtra("id", 0);

        simpleTileView.setTitle("提醒详情");
        initData();
    }

    private void initData() {

        Map<String, String> param = new HashMap<>();
        param.put("messageId", "" + id);

        ServiceRequestManager.getManager().getMessageDetail(this, JsonMapListUtil.mapToJson(param), this);
    }


    @Override
    public void onSuccess(int type, String data) {
        // Replies carrying any other type value are ignored.
        if (type == 2) {
            MsgDetailBean messageBean = new Gson().fromJson(data, MsgDetailBean.class);
            if (messageBean.getMessage().getCode() == 200) {
                // Builds "name/phone", e.g. name A and phone 123 give "A/123". With no name the
                // text is "/123", and with no phone it is just "A".
                String people = "";
                if (!TextUtils.isEmpty(messageBean.getRows().getSenUserName())) {
                    people += messageBean.getRows().getSenUserName();
                }
                if (!TextUtils.isEmpty(messageBean.getRows().getMobilePhone())) {
                    people += "/" + messageBean.getRows().getMobilePhone();
                }
                tvPeople.setText(people);
                tvType.setText(messageBean.getRows().getType());
                if (!TextUtils.isEmpty(messageBean.getRows().getCreateDate())) {
                    // Replaces every T with a space to separate date and time. An empty or null
                    // date leaves the view's text unchanged.
                    tvTime.setText(messageBean.getRows().getCreateDate().replace("T", " "));
                }
                tvContent.setText(messageBean.getRows().getContent());
            } else {
                showCenterInfoMsg(messageBean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int type, String data) {
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }


}
