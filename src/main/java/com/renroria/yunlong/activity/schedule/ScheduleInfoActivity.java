/*
 * Shows one schedule entry. The id from the launching intent is sent with the current user id to
 * the schedule query. The reply arrives in onSuccess and fills the time, title, content,
 * participants and related-item views. The parsed reply is kept in detailBean, which onClick reads
 * later to open the related work order or asset screen. When a request fails, a message is shown
 * and the screen closes about a second later.
 */
package com.renroria.yunlong.activity.schedule;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.ObjectInformationtActivity;
import com.renroria.yunlong.activity.work.WorkInformationActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ScheduleDetailBean;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *@Describe：日程详情
 */
public class ScheduleInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the related work order code. Its whole row, rl_about, is hidden when the reply carries
     * no code.
     */
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.schedule_time)
    TextView scheduleTime;
    @BindView(R.id.schedule_title)
    TextView scheduleTitle;
    @BindView(R.id.schedule_content)
    TextView scheduleContent;
    @BindView(R.id.schedule_person)
    TextView schedulePerson;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Parsed reply of the schedule query. It is null until onSuccess handles a reply and is read
     * again by onClick.
     */
    private ScheduleDetailBean detailBean;
    /**
     * Read from the "scheduleId" extra. openActivity passes the id through StringUtils.value
     * before storing it there.
     */
    private String scheduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_info);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Binding has to come before initView, because initView uses ivBack, tvRight and tvTitle
        // at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("日程");
        // The id must be read before initData runs, since initData sends it in the request.
        scheduleId = getIntent().getStringExtra("scheduleId");
        initData();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("scheduleId", scheduleId);
        // This activity is passed as the callback, so the result comes back through onSuccess or
        // onException.
        ServiceRequestManager.getManager().queryScheduleInfo(this, JsonMapListUtil.mapToJson(params), this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // This listener is attached only once the reply has a work order code, so detailBean
            // is set by the time this branch runs.
            case R.id.tv_about:
                // Types 0 to 2 open the work order screen and type 3 opens the asset screen. Any
                // other type does nothing on tap.
                switch (detailBean.getRows().getScheduleType()) {
                    case "0":
                    case "1":
                    case "2":
                        WorkInformationActivity.openActivity(this, StringUtils.value(detailBean.getRows().getWorkOrderId()),detailBean.getRows().getServerRequestId(),detailBean.getRows().getOutsourceFlag(),true);
                        break;
                    case "3":
                        // This branch passes the work order id as it is, without the
                        // StringUtils.value wrapping used in the branch above.
                        ObjectInformationtActivity.openActivity(mContext, "资产详情",
                                detailBean.getRows().getOutsourceFlag(),detailBean.getRows().getWorkOrderId(), "");

                        break;
                }

                break;
        }
    }

    @Override
    public void onSuccess(int method, String resultStr) {
        // super.onSuccess runs first, before this class parses anything.
        super.onSuccess(method, resultStr);
        switch (method) {
            // Only method 50003 is handled here. Any other method code does nothing after the
            // super call.
            case 50003://日程查询
                Gson gson = new Gson();
                // Stored in the field rather than a local so that onClick can use the same reply
                // later.
                detailBean = gson.fromJson(resultStr, ScheduleDetailBean.class);
                // Only code 200 fills the views. Any other code leaves the screen as laid out,
                // with only the title and back button set.
                switch (detailBean.getMessage().getCode().intValue()) {
                    case 200:
                        // Null rows leave every schedule view unset, and the related row stays
                        // visible without a click listener.
                        if (detailBean.getRows() != null) {
                            scheduleContent.setText(StringUtils.value(detailBean.getRows().getScheduleText()));
                            String startTimes = StringUtils.value(detailBean.getRows().getStartDateTime());
                            // The server time may come with a "T" between date and time, for
                            // example "2020-01-02T09:30" is shown as "2020-01-02 09:30". A null
                            // start time is treated as empty.
                            if (startTimes.contains("T")) {
                                startTimes = StringUtils.value(detailBean.getRows().getStartDateTime()).replace("T", " ");
                            }
                            tvStartTime.setText(StringUtils.value(startTimes));

                            String endTimes = StringUtils.value(detailBean.getRows().getEndDateTime());
                            if (endTimes.contains("T")) {
                                endTimes = StringUtils.value(detailBean.getRows().getEndDateTime()).replace("T", " ");
                            }
                            tvEndTime.setText(StringUtils.value(endTimes));

                            // For example, a name of "A" gives "日程提醒 来自A". A null name leaves the
                            // text ending after 来自.
                            scheduleTitle.setText(String.format("日程提醒 来自%s", detailBean.getRows().getName() == null ? "" : detailBean.getRows().getName()));
                            scheduleContent.setText(detailBean.getRows().getScheduleText() != null ? detailBean.getRows().getScheduleText() : "");

                            // The header time comes from the start time. When the start time
                            // contains a "T", the remind time is used instead, with its "T"
                            // replaced. A non-empty result is reformatted by
                            // DateTimeUtils.getMMddHHmm, and an empty one is shown as "--".
                            String times = StringUtils.value(detailBean.getRows().getStartDateTime());
                            if (times.contains("T")) {
                                times = StringUtils.value(detailBean.getRows().getRemindDateTime()).replace("T", " ");
                            }
                            if (StringUtils.isNotEmpty(times)) {
                                times = DateTimeUtils.getMMddHHmm(times);
                            } else {
                                times = "--";
                            }
                            scheduleTime.setText(times);
                            // Commas in the participant list are shown as "、"; a null name is
                            // shown as an empty list.
                            schedulePerson.setText(String.format("参与人：%s", StringUtils.value(detailBean.getRows().getEmployeeName()).replace(",", "、")));
                            // setCompoundDrawables draws nothing unless bounds are set, so the
                            // person icon is sized here to 10dp square.
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.me_pre);
                            drawable.setBounds(0, 0, DensityUtil.dp2px(10), DensityUtil.dp2px(10));
                            schedulePerson.setCompoundDrawables(drawable, null, null, null);

                            Drawable drawableDot = null;
                            // Types 0 to 2 get the work order icon, 3 the object icon, 5 the
                            // project icon, and 4 or any other value the system icon.
                            switch (detailBean.getRows().getScheduleType()) {
                                case "0":
                                case "1":
                                case "2":
                                    drawableDot = mContext.getResources().getDrawable(R.mipmap.icon_gongdan);
                                    break;
                                case "3":
                                    drawableDot = mContext.getResources().getDrawable(R.mipmap.icon_duixiang);
                                    break;
                                case "4":
                                    drawableDot = mContext.getResources().getDrawable(R.mipmap.icon_xitong);
                                    break;
                                case "5":
                                    drawableDot = mContext.getResources().getDrawable(R.mipmap.icon_xiangmu);
                                    break;
                                default:
                                    drawableDot = mContext.getResources().getDrawable(R.mipmap.icon_xitong);
                            }
                            if (drawableDot != null) {
                                // The type icon is sized to 15dp square, larger than the 10dp
                                // person icon.
                                drawableDot.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
                                scheduleTitle.setCompoundDrawables(drawableDot, null, null, null);
                            }
                            if (StringUtils.isNotEmpty(detailBean.getRows().getWorkOrderCode())) {
                                tvAbout.setText(StringUtils.value(detailBean.getRows().getWorkOrderCode()));
                                tvAbout.setOnClickListener(this);
                            } else {
                                // Hiding the whole row leaves nothing to tap when there is no
                                // code.
                                findViewById(R.id.rl_about).setVisibility(View.GONE);
                            }

                        }

                        break;
                }
                break;
        }
    }

    @Override
    public void onException(int method, String resultStr) {
        super.onException(method, resultStr);
        // The same message is shown whatever method failed.
        showCenterInfoMsg("为查询到相关信息");
        // The Handler is created on the main thread, so finish runs there about 1000 ms later,
        // giving the message time to show.
        new Handler().postDelayed(this::finish, 1000);
    }

    /**
     * The id is wrapped with StringUtils.value before it goes into the extra. Only an Application
     * context gets the new-task flag; any other context starts the activity as is.
     */
    public static void openActivity(Context context, String id) {
        Intent intent = new Intent(context, ScheduleInfoActivity.class);
        intent.putExtra("scheduleId", StringUtils.value(id));
        if (context instanceof Application) {//非Activity上下文启动需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
