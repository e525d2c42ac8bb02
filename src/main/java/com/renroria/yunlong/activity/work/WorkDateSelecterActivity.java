package com.renroria.yunlong.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.renroria.yunlong.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 滚轮选择日期时间。type 为 "接受"（接单）、"去现场"、"非现场" 时把时间提交到服务器；
 * 其他（如备件申请的 "到场时间"）只把 "yyyy-MM-dd HH:mm" 以 "time" 返回给调用方。
 */
public class WorkDateSelecterActivity extends BaseActivity {

    /**
     * Only these three values make commit() submit to the server. Any other type turns the screen
     * into a plain picker that returns "time".
     */
    private static final String TYPE_JIEDAN = "接受";
    private static final String TYPE_XIANCHANG = "去现场";
    private static final String TYPE_FEIXIANCHANG = "非现场";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * 可选的天数（从今天起）。
     */
    private static final int DAYS = 60;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.wl_ymd)
    WheelView wlYmd;
    @BindView(R.id.wl_week)
    WheelView wlWeek;
    @BindView(R.id.wl_hour)
    WheelView wlHour;
    @BindView(R.id.wl_min)
    WheelView wlMin;
    @BindView(R.id.button_determine)
    Button buttonDetermine;

    private Unbinder unBinder;
    private String requestId;
    private String eventId;
    private String type;
    private String label;

    public static void openActivity(Context context, String requestId, String eventId, String type) {
        context.startActivity(buildIntent(context, requestId, eventId, type));
    }

    /**
     * 只选时间，结果以 "time" 回到 fragment 的 onActivityResult。
     */
    public static void OpenActivityForResult(Fragment fragment, String requestId, String eventId, String type, int requestCode) {
        fragment.startActivityForResult(buildIntent(fragment.getContext(), requestId, eventId, type), requestCode);
    }

    private static Intent buildIntent(Context context, String requestId, String eventId, String type) {
        Intent intent = new Intent(context, WorkDateSelecterActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("eventId", eventId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_date_selecter);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        requestId = getIntent().getStringExtra("requestId");
        eventId = getIntent().getStringExtra("eventId");
        // String.valueOf turns a missing extra into the text "null", so type is never null and the
        // equals checks below cannot throw. An unknown type is shown as the title and the label.
        type = String.valueOf(getIntent().getStringExtra("type"));

        if (TYPE_JIEDAN.equals(type)) {
            simpleTileView.setTitle("接单");
            label = "预计完成时间";
        } else if (TYPE_XIANCHANG.equals(type)) {
            simpleTileView.setTitle(type);
            label = "预计到达时间";
        } else if (TYPE_FEIXIANCHANG.equals(type)) {
            simpleTileView.setTitle(type);
            label = "预计完成时间";
        } else {
            simpleTileView.setTitle(type);
            label = type;
        }
        initWheels();
        buttonDetermine.setOnClickListener(v -> commit());
    }

    private void initWheels() {
        // Hour and minute are read before the loop, because the loop advances calendar one day per
        // pass.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<String> days = new ArrayList<>();
        List<String> weeks = new ArrayList<>();
        // Index i in days and in weeks is the same day (today + i). The two linked wheels depend
        // on this alignment.
        for (int i = 0; i < DAYS; i++) {
            days.add(format.format(calendar.getTime()));
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so minus 1 indexes WEEKS. For example, Monday is
            // 2, which gives WEEKS[1] "周一".
            weeks.add(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Zero padding keeps the time at "HH:mm". For example, hour 9 becomes "09".
            hours.add(String.format(Locale.CHINA, "%02d", i));
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format(Locale.CHINA, "%02d", i));
        }
        wlYmd.setItems(days);
        wlWeek.setItems(weeks);
        wlHour.setItems(hours);
        wlMin.setItems(minutes);
        // The lists start at 0, so the index equals the value. This preselects the current hour
        // and minute.
        wlHour.setSelection(hour);
        wlMin.setSelection(minute);
        // 日期与星期两列联动
        wlYmd.setOnWheelViewListener((index, item) -> {
            wlWeek.setSelection(index);
            showTime();
        });
        // The week wheel only moves the date wheel. Because both lists share indexes, this keeps
        // them on the same day.
        wlWeek.setOnWheelViewListener((index, item) -> wlYmd.setSelection(index));
        wlHour.setOnWheelViewListener((index, item) -> showTime());
        wlMin.setOnWheelViewListener((index, item) -> showTime());
        showTime();
    }

    private String getTime() {
        // Produces "yyyy-MM-dd HH:mm". This one string is both shown and sent as expectDate or
        // returned as "time".
        return wlYmd.getSelectedItem() + " " + wlHour.getSelectedItem() + ":" + wlMin.getSelectedItem();
    }

    private void showTime() {
        tvComplete.setText(label + "：" + getTime());
    }

    private void commit() {
        // Non-submitting types send no request. They hand the time back through setResult and
        // close.
        if (!TYPE_JIEDAN.equals(type) && !TYPE_XIANCHANG.equals(type) && !TYPE_FEIXIANCHANG.equals(type)) {
            setResult(RESULT_OK, new Intent().putExtra("time", getTime()));
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // This is "0" when no one is logged in.
        map.put("currentUserId", getCurrentUserId());
        map.put("requestId", requestId);
        map.put("eventId", eventId);
        map.put("expectDate", getTime());
        if (TYPE_JIEDAN.equals(type)) {
            ServiceRequestManager.getManager().setWorkJiedan(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            // 1 现场，0 非现场
            map.put("eventMode", TYPE_XIANCHANG.equals(type) ? "1" : "0");
            ServiceRequestManager.getManager().setWorkXianchang(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // Codes 1 and 2 are the two submit requests. Code 879 is handled by the base class in
        // super.onSuccess.
        if (requestCode == 1 || requestCode == 2) {
            // Posted before the result code is checked, so work lists refresh even when the server
            // rejects the change.
            EventBus.getDefault().post(new WorkPageRefreshEvent());
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            // Only 200 closes the screen. Any other code keeps it open so the user can pick again.
            if (bean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("操作成功");
                finish();
            } else if (bean.getMessage().getCode() == 1008) {
                showCenterInfoMsg("无权限访问");
            } else if (bean.getMessage().getCode() == 1021) {
                showCenterInfoMsg("此工单已被其他人操作，不能进行此操作");
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCode, String ex) {
        // A network failure only shows a toast, and the screen stays open.
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
