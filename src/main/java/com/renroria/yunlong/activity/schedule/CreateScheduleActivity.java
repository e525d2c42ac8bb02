/*
 * Builds the screen for creating or editing one schedule entry: content text, participants, an
 * all-day switch, start and end times and a reminder type. onCreate binds the views and then calls
 * initView. initView reads the mode and schedule id from the launching Intent, presets the current
 * user as participant and builds the reminder popup; in edit mode it also asks the server for the
 * existing entry. The pickers and the server reply handled in onSuccess write into the shared
 * fields checkPersonIds, startTime, endTime and tipCode. saveOrUpdate checks those fields and
 * sends them, and the screen closes once the server answers with code 200.
 */
package com.renroria.yunlong.activity.schedule;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.ParticipatePersonActivity;
import com.renroria.yunlong.adapter.FilterListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FilterBean;
import com.renroria.yunlong.bean.ScheduleDetailBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.BasePopwindow;
import com.renroria.yunlong.view.WorkDatePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创建日程
 */
public class CreateScheduleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, WorkDatePopWindow.onDataSelectListener, FilterListAdapter.ClickLisener, HttpTaskListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_instruction_title)
    TextView tvInstructionTitle;//内容标题
    @BindView(R.id.et_instruction)
    EditText etInstruction;//内容编辑框
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;//当前输入字符数量
    @BindView(R.id.tv_title_join_person)
    TextView tvTitleJoinPerson;//参与人标题
    @BindView(R.id.iv_join_person)
    ImageView ivJoinPerson;//参与人右箭头
    @BindView(R.id.tv_join_person)
    TextView tvJoinPerson;//参与人
    @BindView(R.id.tv_title_whole_day_schedule)
    TextView tvTitleWholeDaySchedule;//全天日程标题
    @BindView(R.id.sw_whole_day_schedule)
    Switch swWholeDaySchedule;//全天日程开关
    @BindView(R.id.tv_title_start_time)
    TextView tvTitleStartTime;//开始时间标题
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;//开始时间右箭头
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @BindView(R.id.tv_title_end_time)
    TextView tvTitleEndTime;//结束时间标题
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;//结束时间右箭头
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.tv_title_tip_type)
    TextView tvTitleTipType;//提醒类型标题
    @BindView(R.id.iv_tip_type)
    ImageView ivTipType;//提醒类型右箭头
    @BindView(R.id.tv_tip_type)
    TextView tvTipType;//提醒类型
    @BindView(R.id.bt_send_work)
    Button btSendWork;//保存
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;//总计有多少字

    /**
     * Starts as the current user's id, is replaced by the participant picker result or by the
     * loaded entry, and is sent as participant.
     */
    private String checkPersonIds;//参与人id

    private ServiceRequestManager manager;

    /**
     * Both times are the exact strings sent to the server; null or empty means unset, which
     * saveOrUpdate rejects. They are written by the all-day switch, the date picker and the loaded
     * entry.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Code of the chosen remindList entry, "1" to "9"; it stays null until a reminder is picked or
     * loaded, and saveOrUpdate sends it as it is.
     */
    private String tipCode;//提醒类型

    /**
     * Replaced by a new instance on each start or end time tap.
     */
    private WorkDatePopWindow datePopWindow;//时间选择器Pop
    private BasePopwindow dropDownFilterPop;//筛选弹出框
    private FilterListAdapter filterListAdapter;//筛选列表
    /**
     * initView overwrites this default with the Intent extra, or with "create" when the extra is
     * empty; only "1" and "2" enable the pickers.
     */
    public String type = "1";//1--创建日程 2--编辑日程
    public String scheduleId = "";//日程id

    /**
     * The fixed reminder options: saveOrUpdate sends the chosen code, and onSuccess matches a
     * loaded remindType against these codes.
     */
    private List<FilterBean> remindList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule);
        // Binding must happen before initView, which uses the bound fields at once.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("我的日程");

        type = getIntent().getStringExtra("type");
        // The edit controls below are wired only for "1" or "2", so any other value, this fallback
        // included, leaves the participant, time, reminder and switch controls without listeners.
        type = StringUtils.isEmpty(type) ? "create" : type;

        // Sent unchanged in both the detail query and the save request.
        scheduleId = getIntent().getStringExtra("scheduleId");

        tvInstructionTitle.setText("内容");
        etInstruction.clearFocus();
        etInstruction.setHint("请在此输入(必填)");
        tvJoinPerson.setHint("请选择(必选)");

        // The default participant is the signed-in user, so a new entry can be saved without
        // opening the participant picker.
        String userName = getCurrentUserName();
        tvJoinPerson.setText(StringUtils.value(userName));
        checkPersonIds = getCurrentUserId();

        tvStartTime.setHint("请选择(必填)");
        tvEndTime.setHint("请选择(必填)");
        tvTipType.setHint("请选择");

        ivBack.setOnClickListener(this);
        btSendWork.setOnClickListener(this);

        // setMaxEms only limits the width; the LengthFilter below is what caps input at 50
        // characters, matching the "/50" label.
        etInstruction.setMaxEms(50);
        etInstruction.addTextChangedListener(etInstructionListener);
        tvAllCount.setText("/50");
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), AppHelper.emojiFilter});

        manager = ServiceRequestManager.getManager();

        // Runs before the edit-mode query is sent, so remindList is filled by the time onSuccess
        // matches the loaded remindType against it.
        initTipList();

        //只有是新建日程 或者是编辑日程的情况下 才具备编辑操作的属性
        if ("1".equals(type) || "2".equals(type)) {
            tvJoinPerson.setOnClickListener(this);
            tvStartTime.setOnClickListener(this);
            tvEndTime.setOnClickListener(this);
            tvTipType.setOnClickListener(this);
            swWholeDaySchedule.setOnCheckedChangeListener(this);

            //如果是编辑状态，则初始化时查询默认的日程信息
            if ("2".equals(type)) {
                // The entry loads asynchronously; its reply is handled in the detail branch of
                // onSuccess, which fills the fields.
                HashMap params = new HashMap<>();
                params.put("currentUserId", getCurrentUserId());
                params.put("scheduleId", scheduleId);
                manager.queryScheduleInfo(this, JsonMapListUtil.mapToJson(params), this);
            }
        }
    }

    /**
     * 初始化筛选列表
     */
    private void initTipList() {
        //筛选列表
        filterListAdapter = new FilterListAdapter(this);
        // The popup is built once and then reused; the RecyclerView inside it is bound to
        // filterListAdapter, so the marked selection is shown on each later open.
        if (dropDownFilterPop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_list_layout, null);
            dropDownFilterPop = new BasePopwindow(CreateScheduleActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            dropDownFilterPop.initUI(view);
            // A fully transparent background, so only the inflated layout is visible.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            dropDownFilterPop.setBackgroundDrawable(dw);

            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText("提醒类型");

            RecyclerView deviceRecycle = view.findViewById(R.id.recycler_filter);
            deviceRecycle.setLayoutManager(new LinearLayoutManager(CreateScheduleActivity.this));
            deviceRecycle.setAdapter(filterListAdapter);

            dropDownFilterPop.setOnDismissListener(() -> dissMiss());
        }

        remindList.add(new FilterBean("1", "开始时"));
        remindList.add(new FilterBean("2", "五分钟前"));
        remindList.add(new FilterBean("3", "15分钟前"));
        remindList.add(new FilterBean("4", "30分钟前"));
        remindList.add(new FilterBean("5", "1个小时前"));
        remindList.add(new FilterBean("6", "2个小时前"));
        remindList.add(new FilterBean("7", "1天前"));
        remindList.add(new FilterBean("8", "2天前"));
        remindList.add(new FilterBean("9", "1周前"));

        // The adapter gets this same list, and both doOnClick and onSuccess mark the selection on
        // it by bean.
        filterListAdapter.setData(remindList);
        filterListAdapter.setClickLisener(this);
    }

    /**
     * 取消显示弹出框
     */
    private void dissMiss() {
        if (dropDownFilterPop != null) {
            dropDownFilterPop.dismiss();
        }
    }

    /**
     * 内容输入框监听
     */
    private TextWatcher etInstructionListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters after every change, including text set when an entry is loaded, so
            // the counter stays in step with the 50-character cap.
            tvInstruction.setText(StringUtils.value(s.toString().length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // On sets both times to the whole of today, from its start to its end, replacing any
        // picked times. Off clears both times and restores the hints, and saveOrUpdate refuses to
        // save until they are picked again.
        if (isChecked) {
            startTime = DateTimeUtils.date2String(DateTimeUtils.getTodayStart(), "yyyy-MM-dd HH:mm:ss");
            tvStartTime.setText(startTime);
            endTime = DateTimeUtils.date2String(DateTimeUtils.getTodayEnd(), "yyyy-MM-dd HH:mm:ss");
            tvEndTime.setText(endTime);
        } else {
            startTime = null;
            tvStartTime.setText("");
            tvStartTime.setHint("请选择(必选)");
            endTime = null;
            tvEndTime.setText("");
            tvEndTime.setHint("请选择(必选)");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join_person://选择参与人
                // 1111 is the request code that onActivityResult checks; the current ids and this
                // class's simple name are passed along.
                ParticipatePersonActivity.openActivity(this, 1111, StringUtils.value(checkPersonIds), getClass().getSimpleName());
                break;
            case R.id.tv_start_time://选择开始时间
                // 222 and 333 come back as the requestCode of onSelectDate, where they tell the
                // start and end branches apart.
                datePopWindow = new WorkDatePopWindow(this, companyType, "", "", "开始时间", serviceLoginBean, ownerBean,
                        222);
                datePopWindow.setListener(this);
                datePopWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_end_time://选择结束时间
                datePopWindow = new WorkDatePopWindow(this, companyType, "", "", "开始时间", serviceLoginBean, ownerBean,
                        333);
                datePopWindow.setListener(this);
                datePopWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_tip_type://选择提醒类型
                dropDownFilterPop.showAtLocation((View) findViewById(R.id.parent), Gravity.CENTER, 0, 0);
                break;
            case R.id.bt_send_work:
                saveOrUpdate();//保存或更新
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the participant unchanged; resultCode is not checked.
        if (data != null) {
            if (requestCode == 1111) {
                String playerName = StringUtils.value(data.getStringExtra("personName"));
                checkPersonIds = StringUtils.value(data.getStringExtra("personId"));
                tvJoinPerson.setText(playerName);
            }
        }
    }

    @Override
    public void onErrorMsg(String msg) {
        showTopWrongMsg(msg);
    }

    @Override
    public void onMsg(String msg) {
        showCenterInfoMsg(msg);
    }

    @Override
    public void onSuccessMsg(String msg) {
        showCenterSuccessMsg(msg);
    }

    @Override
    public void onSelectDate(Intent intent, int requestCode) {
        if (intent != null && intent.getExtras() != null) {
            switch (requestCode) {
                case 222://开始时间选择成功
                    if (StringUtils.isNotEmpty(intent.getStringExtra("time"))) {
                        // A picked start later than the current end is rejected and the stored
                        // start stays as it was; equal times pass because the comparison is
                        // strict.
                        if (StringUtils.isNotEmpty(endTime) && DateTimeUtils.compareTime(intent.getStringExtra("time"))
                                > DateTimeUtils.compareTime(endTime)) {
                            showCenterInfoMsg("开始时间不能大于结束时间");
                            return;
                        }
                        // The zero seconds field is added only after the comparison, which uses
                        // the picked string without it.
                        startTime = String.format("%s:00", intent.getStringExtra("time"));
                        tvStartTime.setText(startTime);
                    }
                    break;
                case 333://结束时间选择成功
                    if (StringUtils.isNotEmpty(intent.getStringExtra("time"))) {
                        if (StringUtils.isNotEmpty(startTime) && DateTimeUtils.compareTime(intent.getStringExtra("time"))
                                < DateTimeUtils.compareTime(startTime)) {
                            showCenterInfoMsg("结束时间不能小于开始时间");
                            return;
                        }
                        endTime = String.format("%s:00", intent.getStringExtra("time"));
                        tvEndTime.setText(endTime);
                    }
                    break;
            }
        }
    }

    public static void openActivity(Context context, String scheduleId, String type) {
        Intent intent = new Intent(context, CreateScheduleActivity.class);
        intent.putExtra("type", StringUtils.value(type));
        intent.putExtra("scheduleId", StringUtils.value(scheduleId));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an Activity from an Application
        // context, which has no task of its own.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void doOnClick(FilterBean bean) {
        // Marks the tapped option in the list, shows its name, keeps its code for saving, then
        // closes the popup.
        filterListAdapter.setCurrentItem(bean);
        tvTipType.setText(bean.getName());
        tipCode = bean.getCode();
        dissMiss();
    }

    /**
     * 创建日程或修改日程
     */
    private void saveOrUpdate() {
        // The checks run in this order and stop at the first failure, so only one message shows at
        // a time; the reminder is optional.
        String scheduleText = etInstruction.getText().toString();
        if (StringUtils.isEmpty(scheduleText)) {
            showCenterInfoMsg("内容不能为空");
            return;
        }
        if (StringUtils.isEmpty(checkPersonIds)) {
            showCenterInfoMsg("参与人不能为空");
            return;
        }
        if (StringUtils.isEmpty(startTime)) {
            showCenterInfoMsg("开始时间不能为空");
            return;
        }
        if (StringUtils.isEmpty(endTime)) {
            showCenterInfoMsg("结束时间不能为空");
            return;
        }
        HashMap params = new HashMap<>();
        // The mode value goes under the key id, while the entry's own id goes under scheduleId.
        params.put("id", type);
        params.put("currentUserId", getCurrentUserId());
        params.put("scheduleText", scheduleText);
        params.put("participant", checkPersonIds);
        params.put("remindType", tipCode);
        // The switch state is sent as "1" for on and "0" for off, the same values onSuccess reads
        // back from allDayStatus.
        params.put("allDayStatus", swWholeDaySchedule.isChecked() ? "1" : "0");
        params.put("startDateTime", startTime);
        params.put("endDateTime", endTime);
        params.put("scheduleId", scheduleId);
        manager.saveScheduleInfo(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 50002://创建日程或修改日程成功
                // On code 200 the screen closes; otherwise the server's message is shown and the
                // form stays open for another try.
                CommonStrBean bean = new Gson().fromJson(response, CommonStrBean.class);
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    finish();
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;
            case 50003://查询日程详情成功
                ScheduleDetailBean detailBean = new Gson().fromJson(response, ScheduleDetailBean.class);
                // Nothing is filled when the code is not 200 or rows is null, so the defaults from
                // initView remain.
                if (detailBean.getMessage().getCode() == 200 && detailBean.getRows() != null) {
                    etInstruction.setText(StringUtils.value(detailBean.getRows().getScheduleText()));
                    // Puts the cursor after the loaded text.
                    etInstruction.setSelection(etInstruction.getText().length());

                    // A T between date and time is replaced by a space so the loaded value matches
                    // the space-separated form the switch produces; a value ending in T09:30:00,
                    // for example, ends in " 09:30:00" instead. This local shadows the field,
                    // hence the this. prefix when storing it.
                    String startTime = StringUtils.value(detailBean.getRows().getStartDateTime()).contains("T") ?
                            StringUtils.value(detailBean.getRows().getStartDateTime()).replace("T", " ") :
                            StringUtils.value(detailBean.getRows().getStartDateTime());
                    tvStartTime.setText(StringUtils.value(startTime));
                    this.startTime = startTime;

                    String endTime = StringUtils.value(detailBean.getRows().getEndDateTime()).contains("T") ?
                            StringUtils.value(detailBean.getRows().getEndDateTime()).replace("T", " ") :
                            StringUtils.value(detailBean.getRows().getEndDateTime());
                    tvEndTime.setText(StringUtils.value(endTime));
                    this.endTime = endTime;

                    tvJoinPerson.setText(StringUtils.value(detailBean.getRows().getEmployeeName()));
                    // The loaded participant replaces the current user set as default in initView.
                    checkPersonIds = StringUtils.value(detailBean.getRows().getParticipant());
                    // The listener is detached while the switch is set, so onCheckedChanged does
                    // not replace the times loaded just above.
                    swWholeDaySchedule.setOnCheckedChangeListener(null);
                    swWholeDaySchedule.setChecked("1".equals(detailBean.getRows().getAllDayStatus()));
                    swWholeDaySchedule.setOnCheckedChangeListener(this);

                    // Codes in remindList are distinct, so at most one entry matches; with no
                    // match, tipCode and the label keep their previous values.
                    for (FilterBean remind : remindList) {
                        if (remind.getCode().equals(detailBean.getRows().getRemindType())) {
                            tvTipType.setText(StringUtils.value(remind.getName()));
                            tipCode = StringUtils.value(remind.getCode());
                            filterListAdapter.setCurrentItem(remind);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int requestCode, String response) {
        super.onException(requestCode, response);
        // Every transport failure shows the same network error text, whichever request failed.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
