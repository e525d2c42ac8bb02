/*
 * Builds an inspection plan form inside a fragment, lets the user fill or edit it, and turns it
 * into a flat string map for submission. initView wires the fixed widgets, builds the pop-up
 * pickers and inflates the swappable panels. After that, radio-group changes in onCheckedChanged
 * decide which object, plan-type and period-unit panel is shown. Child activities, pop-ups and
 * time pickers write their results back into shared fields such as selectServerId, routeId,
 * planDateBegin and calendarMap, and into the list adapters. When a plan id is present, initData
 * requests the saved plan and onSuccess replays it into the same widgets. getSendWorkInfo reads
 * all of this state back, checks it when asked, and returns null at the first failed rule.
 */
package com.renroria.yunlong.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.ChooseAssetActivity;
import com.renroria.yunlong.activity.ChooseInspectionPointActivity;
import com.renroria.yunlong.activity.ChooseInspectionRouteActivity;
import com.renroria.yunlong.activity.CommonInputActivity;
import com.renroria.yunlong.activity.work.CompanySelectActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.adapter.ContainAssetAdapter;
import com.renroria.yunlong.adapter.InspectionPointAdapter;
import com.renroria.yunlong.adapter.TimeStartEndAdapter;
import com.renroria.yunlong.adapter.WeekDayAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.AssetInfoListBean;
import com.renroria.yunlong.bean.InspectionPlanDetail;
import com.renroria.yunlong.bean.InspectionPlanDetailBean;
import com.renroria.yunlong.bean.InspectionPoint;
import com.renroria.yunlong.bean.InspectionRoute;
import com.renroria.yunlong.bean.PatrolPlanObject;
import com.renroria.yunlong.bean.UnitDay;
import com.renroria.yunlong.bean.WeekDay;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.BasePopwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own listener for radio groups, clicks, network replies, the time picker and
 * the time-row adapters. Each callback therefore works out which widget fired by switching on the
 * group id or view id it receives, and then updates the shared fields that getSendWorkInfo later
 * reads.
 */
public class CreateInspectionPlanFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, HttpTaskListener, TimePickerView.OnTimeSelectListener, TimeStartEndAdapter.ClickSelectTimeListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_company)
    TextView tvPlanCompany;
    @BindView(R.id.tv_plan_person)
    TextView tvPlanPerson;
    @BindView(R.id.rg_plan_object)
    RadioGroup rgPlanObject;
    @BindView(R.id.rg_plan_type)
    RadioGroup rgPlanType;
    @BindView(R.id.tv_location_scope)
    TextView tvLocationScope;
    @BindView(R.id.et_instruction)
    EditText etInstruction;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    /**
     * Holds exactly one plan-object panel at a time: point list, route or asset list.
     * switchPlanObjectTypeView clears it and adds the chosen panel.
     */
    @BindView(R.id.ll_plan_object_container)
    LinearLayout llPlanObjectContainer;
    /**
     * Holds either the periodic or the custom plan-type panel. switchPlanTypeView clears it and
     * adds the chosen one.
     */
    @BindView(R.id.ll_plan_type)
    LinearLayout llPlanType;
    //----------------周期计划--------------------
    private TextView tvTitlePlanStart, tvTitlePlanEnd;
    /**
     * Period unit choice (day, week or month) inside the periodic panel. Its checked id decides
     * which branch getSendWorkInfo builds and which slot adapter onTimeSelect writes into.
     */
    private RadioGroup rgPlanUnit;
    /**
     * Container inside the periodic panel that switchPlanUnit refills with the day, week or month
     * layout.
     */
    private LinearLayout llPlanUnit;
    /**
     * Interval fields for the three units. switchPlanUnit lets each take only digits and at most
     * two characters, so the parsed value runs from 0 to 99, and getSendWorkInfo rejects anything
     * below 1.
     */
    private EditText etDayWichDay, etWeekendEveryWeekend, etMonthEveryMonth;
    /**
     * These text views show the chosen day names or ordinals. Their tags hold the matching codes
     * that the pop-up adapters use as their default check.
     */
    private TextView tvWeekendSelectWeekend, tvMonthSelectWeekend, tvMonthSelectWeekendDay;
    private RecyclerView rvDayStartEnd, rvWeekendStartEnd, rvMonthStartEnd;
    /**
     * There is one time-slot adapter per period unit and one for custom plans, each with its own
     * rows. All four report row clicks to clickSelect. onTimeSelect picks the adapter that matches
     * the currently checked plan type and unit.
     */
    private TimeStartEndAdapter dayTimeAdapter;
    private TimeStartEndAdapter weekendTimeAdapter;
    private TimeStartEndAdapter monthTimeAdapter;
    private TimeStartEndAdapter zidingyiTimeAdapter;
    //自定义时间
    private TextView tvCustomerPlanStart;
    private RecyclerView rvCustomerRecycler;
    //----------------计划对象--------------------
    private TextView tvPointCount;
    /**
     * The point list and its adapter. makeIds gives the ids that are sent as objectIds for point
     * plans and passed to the point chooser so it can show the current selection.
     */
    private RecyclerView rvPoint;
    private InspectionPointAdapter pointAdapter;
    private ImageView ivRouteName;
    /**
     * Shows the name of the single chosen route. The matching id is kept in routeId.
     */
    private TextView tvRouteName;
    private TextView tvAssetCount;
    /**
     * The asset list. getCheckedString gives the asset ids that are sent for asset plans and
     * handed to the asset chooser.
     */
    private RecyclerView rvAsset;
    private ContainAssetAdapter assetAdapter;
    //---------------校验GPS----------------
    @BindView(R.id.rl_check_gps)
    RelativeLayout rlCheckGps;
    @BindView(R.id.rg_check_gps)
    RadioGroup rgCheckGps;
    @BindView(R.id.rl_location_scope)
    RelativeLayout rlLocationScope;
    //-------------执行顺序---------------
    @BindView(R.id.rl_in_order)
    RelativeLayout rlInOrder;
    @BindView(R.id.rg_in_order)
    RadioGroup rgInOrder;
    //===========================公共开始=====================================
    private String selectServerId;
    /**
     * Company code from the last company choice, passed to the person chooser so the people listed
     * follow that company. It stays null for a loaded plan until a company is picked again.
     */
    private String selectCompanyCode;
    /**
     * Id of the chosen person. It is reset to empty whenever the company changes, because the
     * person list depends on the company.
     */
    private String selectPersonId;
    /**
     * The single route id sent as objectIds for route plans and passed back to the route chooser.
     */
    private String routeId;
    /**
     * Periodic begin and end dates in yyyy-MM-dd form. Because they share the form of today's
     * formatted date, plain string equality tells whether the plan starts today.
     */
    private String planDateBegin;
    private String planDateEnd;
    /**
     * Null or empty means a new plan; otherwise initView loads the plan with initData. The value
     * is written to the saved state so it survives the fragment being recreated.
     */
    private String planId;
    /**
     * Saved and restored together with planId.
     */
    private boolean isClone;
    /**
     * Object panels in a fixed order: 0 point, 1 route, 2 asset. onCheckedChanged passes these
     * indexes to switchPlanObjectTypeView.
     */
    private List<View> planObjectViewList = new ArrayList<>();
    /**
     * Plan-type panels in a fixed order: 0 periodic, 1 custom.
     */
    private List<View> planTypeViewList = new ArrayList<>();
    /**
     * Unit panels in a fixed order: 0 day, 1 week, 2 month.
     */
    private List<View> planUnitViewList = new ArrayList<>();
    private BasePopwindow popDateChoose;
    private BasePopwindow popWeekChooseWeek;
    private CalendarView calendarView;
    /**
     * Custom plan dates picked in the calendar, keyed by the text of a scheme Calendar. Tapping a
     * date that is already present removes it, so each tap toggles that date. getCalendarDates
     * turns the map into the patrolDates string.
     */
    private Map<String, Calendar> calendarMap = new HashMap<>();
    /**
     * A new picker is built on every open, and only the latest one is kept here.
     */
    private TimePickerView pvTime;
    private WeekDayAdapter weekChooseWeekAdapter, monthChooseWeekAdapter;
    private WeekDayAdapter monthChooseWhichAdapter;
    /**
     * Monthly pop-ups: one picks the ordinal week and the other picks the weekday. Together they
     * form the monthly weekRule.
     */
    private BasePopwindow popMonthChooseWhich;
    private BasePopwindow popMonthChooseWeek;
    private String checkObjectIds;
    /**
     * Row index of the slot whose time picker is open. clickSelect sets it, and onTimeSelect
     * writes the chosen time back into that row. Only one picker should be pending at a time,
     * because a second row click overwrites the index.
     */
    private int currentPosition;
    //===========================公共结束=====================================

    public CreateInspectionPlanFragment(String planId, boolean isClone) {
        this.isClone = isClone;
        this.planId = planId;
    }

    /**
     * Used for a new plan, and by the system when it recreates the fragment; the plan id and the
     * clone flag then come back from the saved state. With planId null, initView preselects point
     * objects and a periodic plan instead of loading data.
     */
    public CreateInspectionPlanFragment() {
    }

    /**
     * Stores planId and isClone so that initView can read them back after recreation, when the
     * constructor arguments are gone.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("planId", planId);
        outState.putBoolean("isClone", isClone);
    }

    @Override
    protected int getLayoutId() {
        // Root layout that the base class inflates and binds the annotated views from.
        return R.layout.create_inspection_plan;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Restores only when the constructor gave no planId, so a value passed in explicitly takes
        // priority over the saved one.
        if (savedInstanceState != null && planId == null) {
            planId = savedInstanceState.getString("planId");
            isClone = savedInstanceState.getBoolean("isClone");
        }
        tvPlanName.setOnClickListener(this);
        tvPlanCompany.setOnClickListener(this);
        tvPlanPerson.setOnClickListener(this);
        rgPlanObject.setOnCheckedChangeListener(this);
        rgPlanType.setOnCheckedChangeListener(this);
        tvLocationScope.setOnClickListener(this);
        // Only afterTextChanged is used: after every edit it writes the remark's current character
        // count into tvInstruction.
        etInstruction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                tvInstruction.setText(StringUtils.value(length));
            }
        });
        // The pop-ups are built before the panels. When initWeekDayPop runs, the week and month
        // text views are still null, so its adapters start with an empty default check.
        initDatePop();
        initWeekDayPop();
        // This must run before switchPlanTypeView. Its one-time inflation is guarded by
        // planTypeViewList being empty, which holds only until switchPlanTypeView fills that list,
        // and this order does create the object panels on the first call.
        switchPlanObjectTypeView(0);
        // companyType comes from the base class. For the value "1", ModuleUtil.showButton decides
        // whether the asset radio is visible. For any other value, the radio keeps the visibility
        // set in its layout.
        if ("1".equals(companyType)) {
            if (ModuleUtil.showButton("B,G,H", true)) {
                rgPlanObject.findViewById(R.id.radio_zichan).setVisibility(View.VISIBLE);
            }else {
                rgPlanObject.findViewById(R.id.radio_zichan).setVisibility(View.GONE);
            }
        }
        switchPlanTypeView(0);
        // An existing plan is filled in later, when onSuccess receives the reply. A new plan
        // checks point object and periodic type instead. Those checks fire onCheckedChanged, which
        // sets the GPS, range and order rows and shows the matching panels.
        if (StringUtils.isNotEmpty(planId)) {
            initData();
        } else {
            rgPlanObject.check(R.id.radio_dianwei);
            rgPlanType.check(R.id.radio_zhouqi);
        }
    }

    /**
     * Passes the objects reported as faulty to whichever list is active, so that adapter can mark
     * them. The route option has no list, so nothing is marked when a route is checked.
     */
    public void setErrorObject(List<PatrolPlanObject> errorIds) {
        int planObjectId = rgPlanObject.getCheckedRadioButtonId();
        if (planObjectId == R.id.radio_dianwei) {
            pointAdapter.setErrorList(errorIds);
        } else if (planObjectId == R.id.radio_zichan) {
            assetAdapter.setErrorList(errorIds);
        }
    }

    private void initDatePop() {
        // Builds the multi-date calendar pop-up used for custom plans. OK writes the picked dates
        // into tvCustomerPlanStart through getCalendarDates. Cancel only closes, so calendarMap
        // keeps any toggles made while the pop-up was open.
        popDateChoose = new BasePopwindow(getContext(), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
        @SuppressLint("InflateParams") View viewRoleChoose = LayoutInflater.from(getContext()).inflate(R.layout.popu_calendar_multiple, null, false);
        calendarView = viewRoleChoose.findViewById(R.id.calendarView);
        TextView tvTime = viewRoleChoose.findViewById(R.id.tv_time);
        viewRoleChoose.findViewById(R.id.tv_ok).setOnClickListener(this);
        viewRoleChoose.findViewById(R.id.tv_cancle).setOnClickListener(this);
        // The arrow buttons page the calendar one month back or forward.
        viewRoleChoose.findViewById(R.id.iv_go_up).setOnClickListener(v -> calendarView.scrollToPre());
        viewRoleChoose.findViewById(R.id.iv_go_down).setOnClickListener(v -> calendarView.scrollToNext());

        viewRoleChoose.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            tvCustomerPlanStart.setText(getCalendarDates());
            popDateChoose.dismiss();
        });
        viewRoleChoose.findViewById(R.id.tv_cancle).setOnClickListener(v -> popDateChoose.dismiss());

        // A selection event always refreshes the year-month title. Only a real click (isClick)
        // toggles the date in calendarMap and redraws the scheme marks.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The title shows the calendar view's month number as it is, which is 1-based.
                tvTime.setText(String.format("%d年%d月", calendar.getYear(), calendar.getMonth()));
                if (isClick) {
                    int year = calendar.getYear();
                    int month = calendar.getMonth();
                    int day = calendar.getDay();
                    // The lookup, removal and insertion each build a scheme Calendar with the same
                    // year, month, day, colour and empty text. The code relies on the toString of
                    // these objects being equal for the same date, so a second tap on a date finds
                    // and removes the entry made by the first tap.
                    if (calendarMap.containsKey(getSchemeCalendar(year, month, day, 0xFFFF7733, "").toString())) {
                        calendarMap.remove(getSchemeCalendar(year, month, day, 0xFFFF7733, "").toString());
                    } else {
                        calendarMap.put(getSchemeCalendar(year, month, day, 0xFFFF7733, "").toString(), getSchemeCalendar(year, month, day, 0xFFFF7733, ""));
                    }
                    // The whole map is handed back to the view so that the marks drawn always
                    // match the current selection, including removals.
                    calendarView.setSchemeDate(calendarMap);
                    calendarView.update();
                }
            }
        });
        popDateChoose.initUI(viewRoleChoose);
    }


    /**
     * @param isCheckData 是否校验
     */
    public HashMap<String, String> getSendWorkInfo(boolean isCheckData) {
        // Reads the whole form into request fields. With isCheckData true, rules are checked in
        // the order of the form, and the first failure shows a centred message and returns null,
        // so the caller gets either a full map or nothing. With false, the checks guarded by
        // isCheckData are skipped and missing values go in as empty strings or null. currentUserId
        // is always the first entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", StringUtils.value(getCurrentUserId()));
        String planName = tvPlanName.getText().toString();
        if (isCheckData) {
            if (StringUtils.isEmpty(planName)) {
                showCenterInfoMsg("计划名称不能为空！");
                return null;
            }
        }
        map.put("planName", StringUtils.value(planName));
        if (isCheckData) {
            if (StringUtils.isEmpty(selectServerId)) {
                showCenterInfoMsg("巡检企业不能为空!");
                return null;
            }
        }
        map.put("serverId", selectServerId);
        // The patrol person is required only when the module info's patrol parameter is "0".
        // Otherwise planUserId may be sent empty or null.
        if ("0".equals(StringUtils.value(ModuleUtil.getInfo().getPatrolParam()))) {
            if (isCheckData) {
                if (StringUtils.isEmpty(selectPersonId)) {
                    showCenterInfoMsg("巡检人不能为空!");
                    return null;
                }
            }
        }
        map.put("planUserId", selectPersonId);
        // objectType codes: point is "0", with ids from pointAdapter.makeIds; route is "1", with
        // the single routeId; asset is "2", with the adapter's checked ids. With no object chosen
        // and no checking, neither key is added.
        int planObjectId = rgPlanObject.getCheckedRadioButtonId();
        if (planObjectId == R.id.radio_dianwei) {
            if (isCheckData) {
                if (CollectionUtil.isEmpty(pointAdapter.getData())) {
                    showCenterInfoMsg("请选择点位");
                    return null;
                }
            }
            map.put("objectIds", pointAdapter.makeIds());
            map.put("objectType", "0");
        } else if (planObjectId == R.id.radio_luxian) {
            if (isCheckData) {
                if (StringUtils.isEmpty(routeId)) {
                    showCenterInfoMsg("请选择路线");
                    return null;
                }
            }
            map.put("objectType", "1");
            map.put("objectIds", StringUtils.value(routeId));
        } else if (planObjectId == R.id.radio_zichan) {
            if (isCheckData) {
                if (CollectionUtil.isEmpty(assetAdapter.getData())) {
                    showCenterInfoMsg("请选择资产");
                    return null;
                }
            }
            map.put("objectType", "2");
            map.put("objectIds", assetAdapter.getCheckedString());
        } else {
            if (isCheckData) {
                showCenterInfoMsg("请选择巡检对象");
                return null;
            }
        }
        int planTypeId = rgPlanType.getCheckedRadioButtonId();
        // tip stays empty unless a branch below finds a slot whose start time has already passed
        // today.
        String tip = "";
        if (planTypeId == R.id.radio_zhouqi) {
            if (isCheckData) {
                if (StringUtils.isEmpty(planDateBegin)) {
                    showCenterInfoMsg("请选择周期计划开始时间");
                    return null;
                }
            }
            if (isCheckData) {
                if (StringUtils.isEmpty(planDateEnd)) {
                    showCenterInfoMsg("请选择周期计划结束时间");
                    return null;
                }
            }
            // planType "0" is periodic. The begin and end dates go out in yyyy-MM-dd form, as
            // onTimeSelect stored them.
            map.put("planType", "0");
            map.put("planDateBegin", StringUtils.value(planDateBegin));
            map.put("planDateEnd", StringUtils.value(planDateEnd));
            //开始日期是否为今天
            String currentTime = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd");
            boolean isCurrentDate = currentTime.equals(planDateBegin);
            // periodic codes: day is "0", week is "1", month is "2". Each branch repeats the same
            // pattern: interval, its own rule, slots, the tip check and patrolTimes.
            int unitId = rgPlanUnit.getCheckedRadioButtonId();
            if (unitId == R.id.radio_tian) {
                map.put("periodic", "0");
                if (isCheckData) {
                    if (StringUtils.isEmpty(etDayWichDay.getText().toString().trim())) {
                        showCenterInfoMsg("请输入执行频率");
                        return null;
                    }
                }
                // The empty check above runs first, so parseInt only ever sees the digits the key
                // listener allows. For example, "0" or "00" parses to 0 and fails the minimum of
                // 1, while "3" passes.
                if (isCheckData) {
                    if (Integer.parseInt(StringUtils.value(etDayWichDay.getText().toString().trim())) < 1) {
                        showCenterInfoMsg("执行频率不正确");
                        return null;
                    }
                }
                map.put("interval", StringUtils.value(etDayWichDay.getText().toString()));
                // Every slot needs both a begin and an end time. The first row with either one
                // blank stops the method and returns null.
                for (int i = 0; i < CollectionUtil.getCount(dayTimeAdapter.getCheckData()); i++) {
                    if (isCheckData) {
                        if (StringUtils.isEmpty(dayTimeAdapter.getCheckData().get(i).getPatrolTimeBegin())) {
                            showCenterInfoMsg("请选择执行起止开始时间");
                            return null;
                        }
                    }
                    if (isCheckData) {
                        if (StringUtils.isEmpty(dayTimeAdapter.getCheckData().get(i).getPatrolTimeEnd())) {
                            showCenterInfoMsg("请选择执行起止结束时间");
                            return null;
                        }
                    }
                }
                // Slots go out as the list's bracketed toString, with the brackets and, in this
                // branch, every space removed. This leaves the slots joined by bare commas. An
                // empty list sends an empty string.
                String execTimes = "";
                if (!CollectionUtil.isEmpty(dayTimeAdapter.getCheckData())) {
                    execTimes = dayTimeAdapter.getCheckData().toString().replace("[", "").replace("]", "").replace(" ", "");
                }

                // When the plan starts today, this finds the earliest slot whose begin time has
                // already passed. Both strings have the zero-padded form yyyy-MM-dd HH:mm, so
                // comparing them as text orders them by time. For example, at 09:15, slots
                // beginning 08:00 and 07:30 are both in the past and 07:30 is kept; a slot at
                // 10:00 is ignored.
                if (isCurrentDate) {
                    String selectTime = "";
                    for (UnitDay patrolTime : dayTimeAdapter.getCheckData()) {
                        //当前时间
                        String currentHourTime = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
                        String execTime = planDateBegin + " " + StringUtils.value(patrolTime.getPatrolTimeBegin());
                        if (StringUtils.isNotEmpty(currentHourTime) && StringUtils.isNotEmpty(execTime)) {
                            //execTime.compareTo(currentHourTime)<0--说明执行时间不正确
                            if (execTime.compareTo(currentHourTime) < 0) {
                                //说明为空，没有进行过赋值
                                if (StringUtils.isEmpty(selectTime)) {
                                    selectTime = execTime;
                                } else {
                                    //当前时间段早于之前记录的时间
                                    if (execTime.compareTo(selectTime) < 0) {
                                        selectTime = execTime;
                                    }
                                }
                            }
                        }
                    }
                    // The tip names the span from the earliest passed slot up to the current
                    // HH:mm. It is built only when at least one slot had already started.
                    if (StringUtils.isNotEmpty(selectTime)) {
                        String formatTime = DateTimeUtils.date2String(new Date(), "HH:mm");
                        tip = "执行时间在" + selectTime + "-" + formatTime + "内的巡检单，存在漏检风险，系统不会生成此类巡检单，是否确认发布";
                    }
                }
                map.put("patrolTimes", execTimes);
            } else if (unitId == R.id.radio_zhou) {
                map.put("periodic", "1");
                if (isCheckData) {
                    if (StringUtils.isEmpty(etWeekendEveryWeekend.getText().toString().trim())) {
                        showCenterInfoMsg("请输入执行频率");
                        return null;
                    }
                }
                if (isCheckData) {
                    if (Integer.parseInt(StringUtils.value(etWeekendEveryWeekend.getText().toString().trim())) < 1) {
                        showCenterInfoMsg("执行频率不正确");
                        return null;
                    }
                }
                map.put("interval", StringUtils.value(etWeekendEveryWeekend.getText().toString()));
                // weekRule holds the codes checked in the weekly pop-up, which follow
                // java.util.Calendar day-of-week numbering with Sunday as 1. Several days come as
                // a comma list that getWeekDay can turn back into names.
                if (isCheckData) {
                    if (StringUtils.isEmpty(weekChooseWeekAdapter.getCheckedCode())) {
                        showCenterInfoMsg("请选择执行规则");
                        return null;
                    }
                }
                map.put("weekRule", StringUtils.value(weekChooseWeekAdapter.getCheckedCode()));
                for (int i = 0; i < CollectionUtil.getCount(weekendTimeAdapter.getCheckData()); i++) {
                    if (isCheckData) {
                        if (StringUtils.isEmpty(weekendTimeAdapter.getCheckData().get(i).getPatrolTimeBegin())) {
                            showCenterInfoMsg("请选择执行起止开始时间");
                            return null;
                        }
                        if (StringUtils.isEmpty(weekendTimeAdapter.getCheckData().get(i).getPatrolTimeEnd())) {
                            showCenterInfoMsg("请选择执行起止结束时间");
                            return null;
                        }
                    }
                }
                String execTimes = "";
                if (!CollectionUtil.isEmpty(weekendTimeAdapter.getCheckData())) {
                    // Brackets are stripped here, but the spaces after the commas in the list text
                    // are kept.
                    execTimes = weekendTimeAdapter.getCheckData().toString().replace("[", "").replace("]", "");
                }
                boolean isCheckTip = false;
                //当前星期
                String weekDay = StringUtils.value(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK));
                if (isCurrentDate && weekChooseWeekAdapter.getCheckedCode().contains(weekDay)) {
                    isCheckTip = true;
                }
                if (isCheckTip) {
                    if (isCurrentDate) {
                        String selectTime = "";
                        for (UnitDay patrolTime : weekendTimeAdapter.getCheckData()) {
                            //当前时间
                            String currentHourTime = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
                            String execTime = planDateBegin + " " + StringUtils.value(patrolTime.getPatrolTimeBegin());
                            if (StringUtils.isNotEmpty(currentHourTime) && StringUtils.isNotEmpty(execTime)) {
                                //execTime.compareTo(currentHourTime)<0--说明执行时间不正确
                                if (execTime.compareTo(currentHourTime) < 0) {
                                    //说明为空，没有进行过赋值
                                    if (StringUtils.isEmpty(selectTime)) {
                                        selectTime = execTime;
                                    } else {
                                        //当前时间段早于之前记录的时间
                                        if (execTime.compareTo(selectTime) < 0) {
                                            selectTime = execTime;
                                        }
                                    }
                                }
                            }
                        }
                        if (StringUtils.isNotEmpty(selectTime)) {
                            String formatTime = DateTimeUtils.date2String(new Date(), "HH:mm");
                            tip = "执行时间在" + selectTime + "-" + formatTime + "内的巡检单，存在漏检风险，系统不会生成此类巡检单，是否确认发布";
                        }

                    }
                }
                map.put("patrolTimes", execTimes);
            } else if (unitId == R.id.radio_yue) {
                map.put("periodic", "2");
                if (isCheckData) {
                    if (StringUtils.isEmpty(etMonthEveryMonth.getText().toString().trim())) {
                        showCenterInfoMsg("请输入执行频率");
                        return null;
                    }
                }
                if (isCheckData) {
                    if (Integer.parseInt(StringUtils.value(etMonthEveryMonth.getText().toString().trim())) < 1) {
                        showCenterInfoMsg("执行频率不正确");
                        return null;
                    }
                }
                map.put("interval", StringUtils.value(etMonthEveryMonth.getText().toString()));
                if (isCheckData && StringUtils.isEmpty(monthChooseWeekAdapter.getCheckedCode()) ||
                        StringUtils.isEmpty(monthChooseWhichAdapter.getCheckedCode())) {
                    showCenterInfoMsg("请选择执行周期第几周");
                    return null;
                }
                // weekRule joins the ordinal week code and the weekday code with "#". For example,
                // "-1#6" means the last Friday. onSuccess splits the value on the same character
                // when a plan is loaded.
                map.put("weekRule", StringUtils.value(monthChooseWeekAdapter.getCheckedCode() + "#" + monthChooseWhichAdapter.getCheckedCode()));
                for (int i = 0; i < CollectionUtil.getCount(monthTimeAdapter.getCheckData()); i++) {
                    if (isCheckData) {
                        if (StringUtils.isEmpty(monthTimeAdapter.getCheckData().get(i).getPatrolTimeBegin())) {
                            showCenterInfoMsg("请选择执行起止开始时间");
                            return null;
                        }
                    }
                    if (isCheckData) {
                        if (StringUtils.isEmpty(monthTimeAdapter.getCheckData().get(i).getPatrolTimeEnd())) {
                            showCenterInfoMsg("请选择执行起止结束时间");
                            return null;
                        }
                    }
                }
                String execTimes = "";
                if (!CollectionUtil.isEmpty(monthTimeAdapter.getCheckData())) {
                    execTimes = monthTimeAdapter.getCheckData().toString().replace("[", "").replace("]", "");
                }

                //这是每个月的第几周
                String weekOfMonth = StringUtils.value(java.util.Calendar.getInstance().get(java.util.Calendar.WEEK_OF_MONTH));
                //当前是星期几
                String weekDay = StringUtils.value(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK));
                //本月最后一天
                String currentDay = DateTimeUtils.date2String(new Date(), "yyyy-MM-") + StringUtils.value(java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                //如果执行时间是选中了最后一周,并且选中开始时间是当天的话
                boolean isShowTip = false;
                // The tip applies only when today fits the chosen monthly rule. Either the chosen
                // ordinal equals today's week of the month and the chosen weekday is today, or the
                // ordinal is "-1" (last), the string DateTimeUtils.getWeekDays returns for the
                // month's final day contains planDateBegin, and the weekday also matches.
                if (monthChooseWeekAdapter.getCheckedCode().equals(weekOfMonth)) {
                    if (monthChooseWhichAdapter.getCheckedCode().equals(weekDay)) {
                        isShowTip = true;
                    }
                } else if ("-1".equals(monthChooseWeekAdapter.getCheckedCode())) {
                    if (DateTimeUtils.getWeekDays(currentDay).contains(planDateBegin) && monthChooseWhichAdapter.getCheckedCode().equals(weekDay)) {
                        isShowTip = true;
                    }
                }
                // Uses the same earliest-passed-slot search as the day branch, anchored to
                // planDateBegin, which equals today here.
                if (isCurrentDate && isShowTip) {
                    String selectTime = "";
                    for (UnitDay patrolTime : monthTimeAdapter.getCheckData()) {
                        //当前时间
                        String currentHourTime = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
                        String execTime = planDateBegin + " " + StringUtils.value(patrolTime.getPatrolTimeBegin());
                        if (StringUtils.isNotEmpty(currentHourTime) && StringUtils.isNotEmpty(execTime)) {
                            //execTime.compareTo(currentHourTime)<0--说明执行时间不正确
                            if (execTime.compareTo(currentHourTime) < 0) {
                                //说明为空，没有进行过赋值
                                if (StringUtils.isEmpty(selectTime)) {
                                    selectTime = execTime;
                                } else {
                                    //当前时间段早于之前记录的时间
                                    if (execTime.compareTo(selectTime) < 0) {
                                        selectTime = execTime;
                                    }
                                }
                            }
                        }
                    }
                    if (StringUtils.isNotEmpty(selectTime)) {
                        String formatTime = DateTimeUtils.date2String(new Date(), "HH:mm");
                        tip = "执行时间在" + selectTime + "-" + formatTime + "内的巡检单，存在漏检风险，系统不会生成此类巡检单，是否确认发布";
                    }
                }
                map.put("patrolTimes", execTimes);
            } else {
                if (isCheckData) {
                    showCenterInfoMsg("请选择周期单位");
                    return null;
                }
            }
        } else if (planTypeId == R.id.radio_zidingyi) {
            if (isCheckData) {
                // A custom plan needs at least one date toggled on in the calendar. Time slots are
                // not required, but any slot present must have both ends.
                if (CollectionUtil.isEmpty(calendarMap)) {
                    showCenterInfoMsg("请选择自定义计划起止时间");
                    return null;
                }
            }
            for (int i = 0; i < CollectionUtil.getCount(zidingyiTimeAdapter.getCheckData()); i++) {
                if (isCheckData) {
                    if (StringUtils.isEmpty(zidingyiTimeAdapter.getCheckData().get(i).getPatrolTimeBegin())) {
                        showCenterInfoMsg("请选择执行起止开始时间");
                        return null;
                    }
                    if (StringUtils.isEmpty(zidingyiTimeAdapter.getCheckData().get(i).getPatrolTimeEnd())) {
                        showCenterInfoMsg("请选择执行起止结束时间");
                        return null;
                    }
                }
            }
            //判断起止时间是不是包含今天
            String currentDate = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd");
            String checkDate = getCalendarDates();
            if (checkDate.contains(currentDate)) {
                String selectTime = "";
                for (UnitDay patrolTime : zidingyiTimeAdapter.getCheckData()) {
                    //当前时间
                    String currentHourTime = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
                    String execTime = currentDate + " " + StringUtils.value(patrolTime.getPatrolTimeBegin());
                    if (StringUtils.isNotEmpty(currentHourTime) && StringUtils.isNotEmpty(execTime)) {
                        //execTime.compareTo(currentHourTime)<0--说明执行时间不正确
                        if (execTime.compareTo(currentHourTime) < 0) {
                            //说明为空，没有进行过赋值
                            if (StringUtils.isEmpty(selectTime)) {
                                selectTime = execTime;
                            } else {
                                //当前时间段早于之前记录的时间
                                if (execTime.compareTo(selectTime) < 0) {
                                    selectTime = execTime;
                                }
                            }
                        }
                    }
                }
                if (StringUtils.isNotEmpty(selectTime)) {
                    String formatTime = DateTimeUtils.date2String(new Date(), "HH:mm");
                    tip = "执行时间在" + selectTime + "-" + formatTime + "内的巡检单，存在漏检风险，系统不会生成此类巡检单，是否确认发布";
                }
            }
            //执行日期
            map.put("patrolDates", getCalendarDates());
            String execTimes = "";
            if (!CollectionUtil.isEmpty(zidingyiTimeAdapter.getCheckData())) {
                execTimes = zidingyiTimeAdapter.getCheckData().toString().replace("[", "").replace("]", "").replace(" ", "");
            }
            map.put("patrolTimes", execTimes);
            // planType "1" marks a custom plan. The periodic keys (dates, periodic, interval,
            // weekRule) are not added in this branch.
            map.put("planType", "1");
        } else {
            if (isCheckData) {
                showCenterInfoMsg("请选择计划类型");
                return null;
            }
        }
        // isSeq is "1" for in order and "0" for any order. With no choice, the key is left out,
        // and only a route plan fails the check for that.
        int inOrderId = rgInOrder.getCheckedRadioButtonId();
        if (inOrderId == R.id.radio_in_order_true) {
            map.put("isSeq", "1");
        } else if (inOrderId == R.id.radio_in_order_false) {
            map.put("isSeq", "0");
        } else {
            if (isCheckData) {
                if (planObjectId == R.id.radio_luxian) {
                    showCenterInfoMsg("对象为路线时,执行顺序必选");
                    return null;
                }
            }
        }

        // isGps follows the same pattern. A missing choice fails only for route and point plans,
        // because asset plans hide the GPS row.
        int checkGps = rgCheckGps.getCheckedRadioButtonId();
        if (checkGps == R.id.radio_check_gps_true) {
            map.put("isGps", "1");
        } else if (checkGps == R.id.radio_check_gps_false) {
            map.put("isGps", "0");
        } else {
            if (isCheckData) {
                //对象为资产是没有此条目的,无需进行校验
                if (planObjectId == R.id.radio_luxian || planObjectId == R.id.radio_dianwei) {
                    showCenterInfoMsg("对象为路线或点位时,校验GPS必选");
                    return null;
                }
            }
        }
        // The range text comes from the child input screen. It is required only when the GPS check
        // is switched on.
        String scope = tvLocationScope.getText().toString();
        if (isCheckData) {
            if (StringUtils.isEmpty(scope) && checkGps == R.id.radio_check_gps_true) {
                showCenterInfoMsg("校验GPS时候,范围必填");
                return null;
            }
        }
        // tip is always present and empty when no slot had passed. range and remark are sent as
        // text, possibly empty.
        map.put("tip", StringUtils.value(tip));
        map.put("range", StringUtils.value(scope));
        map.put("remark", StringUtils.value(etInstruction.getText().toString()));
        return map;
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Makes a calendar-view date carrying a scheme colour and text. Callers use one copy as
        // the map value that marks the date, and another copy's toString as its key.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    private void initWeekDayPop() {
        // Builds three list pop-ups. The weekly weekday list is committed only by its right-hand
        // confirm button. The monthly ordinal list and monthly weekday list hide that button and
        // commit on a single tap, then close.
        popWeekChooseWeek = new BasePopwindow(getContext(), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
        @SuppressLint("InflateParams") View viewRoleChoose = LayoutInflater.from(getContext()).inflate(R.layout.pop_list, null, false);
        TextView tvRight = viewRoleChoose.findViewById(R.id.tv_right);
        RecyclerView rvWeek = viewRoleChoose.findViewById(R.id.recyclerView);
        weekChooseWeekAdapter = new WeekDayAdapter(getContext(), false);
        // Weekday codes follow java.util.Calendar day-of-week numbering, where Sunday is 1. The
        // list is shown Monday first, so Sunday comes last with code "1".
        List<WeekDay> weekDays = new ArrayList<>();
        weekDays.add(new WeekDay("周一", "2"));
        weekDays.add(new WeekDay("周二", "3"));
        weekDays.add(new WeekDay("周三", "4"));
        weekDays.add(new WeekDay("周四", "5"));
        weekDays.add(new WeekDay("周五", "6"));
        weekDays.add(new WeekDay("周六", "7"));
        weekDays.add(new WeekDay("周日", "1"));
        weekChooseWeekAdapter.setData(weekDays);
        // On the first call the text view is not yet inflated, so the default check is empty. For
        // a loaded plan, onSuccess sets the real default later.
        weekChooseWeekAdapter.setDefaultCheck(tvWeekendSelectWeekend == null ? "" : tvWeekendSelectWeekend.getTag() == null ? "" : tvWeekendSelectWeekend.getTag().toString());
        rvWeek.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWeek.setAdapter(weekChooseWeekAdapter);
        // Only the confirm button copies the checked names into the text view and the checked
        // codes into its tag. Closing the pop-up any other way leaves the text and tag as they
        // were, although the adapter keeps whatever was tapped.
        tvRight.setOnClickListener(v -> {
            tvWeekendSelectWeekend.setText(weekChooseWeekAdapter.getCheckedName());
            tvWeekendSelectWeekend.setTag(weekChooseWeekAdapter.getCheckedCode());
            popWeekChooseWeek.dismiss();
        });
        // Tapping a row checks or toggles it by its code inside the adapter. Nothing is written to
        // the form until confirm is pressed.
        weekChooseWeekAdapter.setOnItemClickLitener((view, position) -> weekChooseWeekAdapter.checkCurrent(weekChooseWeekAdapter.getItem(position).getWeekCode()));
        popWeekChooseWeek.initUI(viewRoleChoose);
        popMonthChooseWeek = new BasePopwindow(getContext(), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
        @SuppressLint("InflateParams") View viewMonthChoose = LayoutInflater.from(getContext()).inflate(R.layout.pop_list, null, false);
        TextView tvMonthRight = viewMonthChoose.findViewById(R.id.tv_right);
        tvMonthRight.setVisibility(View.GONE);
        RecyclerView rvMonthWeek = viewMonthChoose.findViewById(R.id.recyclerView);
        monthChooseWeekAdapter = new WeekDayAdapter(getContext(), true);
        List<WeekDay> monthWeekDays = new ArrayList<>();
        // Ordinal codes "1" to "4" stand for the first to fourth occurrence in the month, and "-1"
        // for the last. getWhichWeek maps these codes back to labels.
        monthWeekDays.add(new WeekDay("第一个", "1"));
        monthWeekDays.add(new WeekDay("第二个", "2"));
        monthWeekDays.add(new WeekDay("第三个", "3"));
        monthWeekDays.add(new WeekDay("第四个", "4"));
        monthWeekDays.add(new WeekDay("最后一个", "-1"));
        monthChooseWeekAdapter.setData(monthWeekDays);
        monthChooseWeekAdapter.setDefaultCheck(tvMonthSelectWeekend == null ? "" : tvMonthSelectWeekend.getTag() == null ? "" : tvMonthSelectWeekend.getTag().toString());
        rvMonthWeek.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMonthWeek.setAdapter(monthChooseWeekAdapter);
        // A tap commits at once: it checks the row, shows its name, stores its code as the tag and
        // closes the pop-up.
        monthChooseWeekAdapter.setOnItemClickLitener((view, position) -> {
            monthChooseWeekAdapter.checkCurrent(monthChooseWeekAdapter.getItem(position).getWeekCode());
            tvMonthSelectWeekend.setText(monthChooseWeekAdapter.getItem(position).getWeekName());
            tvMonthSelectWeekend.setTag(monthChooseWeekAdapter.getItem(position).getWeekCode());
            popMonthChooseWeek.dismiss();
        });
        popMonthChooseWeek.initUI(viewMonthChoose);

        //月模式选择星期几
        popMonthChooseWhich = new BasePopwindow(getContext(), RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
        @SuppressLint("InflateParams") View viewWhichChoose = LayoutInflater.from(getContext()).inflate(R.layout.pop_list, null, false);
        TextView tvWhichRight = viewWhichChoose.findViewById(R.id.tv_right);
        tvWhichRight.setVisibility(View.GONE);
        RecyclerView rvWhichWeek = viewWhichChoose.findViewById(R.id.recyclerView);
        monthChooseWhichAdapter = new WeekDayAdapter(getContext(), true);
        List<WeekDay> weeks = new ArrayList<>();
        weeks.add(new WeekDay("周一", "2"));
        weeks.add(new WeekDay("周二", "3"));
        weeks.add(new WeekDay("周三", "4"));
        weeks.add(new WeekDay("周四", "5"));
        weeks.add(new WeekDay("周五", "6"));
        weeks.add(new WeekDay("周六", "7"));
        weeks.add(new WeekDay("周日", "1"));
        monthChooseWhichAdapter.setData(weeks);
        monthChooseWhichAdapter.setDefaultCheck(tvMonthSelectWeekendDay == null ? "" : tvMonthSelectWeekendDay.getTag() == null ? "" : tvMonthSelectWeekendDay.getTag().toString());
        rvWhichWeek.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWhichWeek.setAdapter(monthChooseWhichAdapter);

        // Same one-tap commit for the monthly weekday. Its code joins the ordinal after "#" in
        // weekRule.
        monthChooseWhichAdapter.setOnItemClickLitener((view, position) -> {
            monthChooseWhichAdapter.checkCurrent(monthChooseWhichAdapter.getItem(position).getWeekCode());
            tvMonthSelectWeekendDay.setText(monthChooseWhichAdapter.getItem(position).getWeekName());
            tvMonthSelectWeekendDay.setTag(monthChooseWhichAdapter.getItem(position).getWeekCode());
            popMonthChooseWhich.dismiss();
        });
        popMonthChooseWhich.initUI(viewWhichChoose);
    }

    private void initData() {
        // Requests the saved plan by id as a JSON body. The reply comes back to this fragment's
        // onSuccess or onException, since the fragment is passed as the listener.
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("planId", StringUtils.value(planId));
        ServiceRequestManager.getManager().queryPlanDetailById(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    private void switchPlanObjectTypeView(int position) {
        // Shows panel 0 (point), 1 (route) or 2 (asset). The three panels and their adapters are
        // created once and reused afterwards, so selections survive switching between object types
        // and whichever type is checked at submit time decides what is sent.
        if (CollectionUtil.isEmpty(planTypeViewList)) {
            @SuppressLint("InflateParams") View viewPoint = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_object_point, llPlanObjectContainer, false);
            tvPointCount = viewPoint.findViewById(R.id.tv_point_count);
            rvPoint = viewPoint.findViewById(R.id.rv_point);
            pointAdapter = new InspectionPointAdapter(getContext(), false);
            rvPoint.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPoint.setAdapter(pointAdapter);
            tvPointCount.setOnClickListener(this);
            // Tapping a point row removes it, then refreshes the count header.
            pointAdapter.setOnItemClickLitener((view, position1) -> {
                pointAdapter.removeData(position1);
                calculatePointCount();
            });
            @SuppressLint("InflateParams") View viewRouter = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_object_router, llPlanObjectContainer, false);
            ivRouteName = viewRouter.findViewById(R.id.iv_route_name);
            tvRouteName = viewRouter.findViewById(R.id.tv_route_name);
            tvRouteName.setOnClickListener(this);
            @SuppressLint("InflateParams") View viewAsset = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_object_asset, llPlanObjectContainer, false);
            tvAssetCount = viewAsset.findViewById(R.id.tv_asset_count);
            rvAsset = viewAsset.findViewById(R.id.rv_asset);
            tvAssetCount.setOnClickListener(this);
            // Asset rows are removed through their delete callback, after which the count header
            // is refreshed.
            assetAdapter = new ContainAssetAdapter(getContext(), 3, false);
            assetAdapter.setDeleteListener((p, item) -> {
                assetAdapter.removeData(p);
                calculateAssetCount();
            });
            rvAsset.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAsset.setAdapter(assetAdapter);
            planObjectViewList.add(viewPoint);
            planObjectViewList.add(viewRouter);
            planObjectViewList.add(viewAsset);
        }
        // The container is cleared before the chosen panel is added, because a view can only have
        // one parent and only one panel is meant to show.
        if (CollectionUtil.isNotEmpty(planObjectViewList)) {
            llPlanObjectContainer.removeAllViews();
            llPlanObjectContainer.addView(planObjectViewList.get(position));
        }
    }

    private void calculateAssetCount() {
        // The header shows the count in brackets when assets are present; for example, three
        // assets give 包含资产（3）. An empty list gives the plain label.
        if (CollectionUtil.isNotEmpty(assetAdapter.getData())) {
            int count = CollectionUtil.getCount(assetAdapter.getData());
            tvAssetCount.setText(String.format("包含资产（%d）", count));
        } else {
            tvAssetCount.setText(String.format("包含资产"));
        }
    }

    private void calculatePointCount() {
        // Same rule for points: the count in brackets when the list is not empty, and the bare
        // label otherwise.
        if (CollectionUtil.isNotEmpty(pointAdapter.getData())) {
            int count = CollectionUtil.getCount(pointAdapter.getData());
            tvPointCount.setText(String.format("包含点位（%d）", count));
        } else {
            tvPointCount.setText("包含点位");
        }
    }

    private void switchPlanTypeView(int position) {
        // Shows panel 0 (periodic) or 1 (custom). Both panels and the custom slot adapter are
        // created on the first call. Choosing the periodic panel also calls switchPlanUnit(0),
        // which creates the unit panels the first time and puts the day layout in place.
        if (CollectionUtil.isEmpty(planTypeViewList)) {
            @SuppressLint("InflateParams") View viewCycle = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_type_zhouqi, llPlanType, false);
            tvTitlePlanStart = viewCycle.findViewById(R.id.tv_title_plan_start);
            tvTitlePlanEnd = viewCycle.findViewById(R.id.tv_title_plan_end);
            rgPlanUnit = viewCycle.findViewById(R.id.rg_plan_unit);
            llPlanUnit = viewCycle.findViewById(R.id.ll_plan_unit);
            tvTitlePlanStart.setOnClickListener(this);
            tvTitlePlanEnd.setOnClickListener(this);
            rgPlanUnit.setOnCheckedChangeListener(this);
            @SuppressLint("InflateParams") View viewCustomer = LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_type_zidingyi, llPlanType, false);
            tvCustomerPlanStart = viewCustomer.findViewById(R.id.tv_customer_plan_start);
            rvCustomerRecycler = viewCustomer.findViewById(R.id.rv_customer_start_end);
            tvCustomerPlanStart.setOnClickListener(this);

            zidingyiTimeAdapter = new TimeStartEndAdapter(getContext());
            zidingyiTimeAdapter.setSelectTimeListener(this);
            rvCustomerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCustomerRecycler.setAdapter(zidingyiTimeAdapter);

            // Tapping a custom slot row removes that row.
            zidingyiTimeAdapter.setOnItemClickLitener((view, position1) -> zidingyiTimeAdapter.removeData(position1));

            planTypeViewList.add(viewCycle);
            planTypeViewList.add(viewCustomer);
        }
        if (CollectionUtil.isNotEmpty(planTypeViewList)) {
            llPlanType.removeAllViews();
            llPlanType.addView(planTypeViewList.get(position));
            if (position == 0) {
                switchPlanUnit(0);
            }
        }
    }

    private void switchPlanUnit(int position) {
        // Inflates the day, week and month panels once, then shows the one at position. Each
        // interval field accepts digits only and at most two characters, which keeps the parseInt
        // in getSendWorkInfo within 0 to 99.
        if (CollectionUtil.isEmpty(planUnitViewList)) {
            //===================按照天=======================
            @SuppressLint("InflateParams") View viewDay = LayoutInflater.from(getContext()).inflate(R.layout.layout_zhouqi_tian, llPlanUnit, false);
            etDayWichDay = viewDay.findViewById(R.id.et_day_which_day);
            etDayWichDay.setInputType(InputType.TYPE_CLASS_NUMBER);
            etDayWichDay.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etDayWichDay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etDayWichDay.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            rvDayStartEnd = viewDay.findViewById(R.id.rv_day_start_end);
            dayTimeAdapter = new TimeStartEndAdapter(getContext());
            // Every time adapter reports row clicks to clickSelect on this fragment, and tapping a
            // row removes it.
            dayTimeAdapter.setSelectTimeListener(this);
            rvDayStartEnd.setLayoutManager(new LinearLayoutManager(getContext()));
            rvDayStartEnd.setAdapter(dayTimeAdapter);
            dayTimeAdapter.setOnItemClickLitener((view, position1) -> dayTimeAdapter.removeData(position1));
            //===================按照周=======================
            @SuppressLint("InflateParams") View viewWeekend = LayoutInflater.from(getContext()).inflate(R.layout.layout_zhouqi_zhou, llPlanUnit, false);
            etWeekendEveryWeekend = viewWeekend.findViewById(R.id.et_weekend_every_weekend);
            etWeekendEveryWeekend.setInputType(InputType.TYPE_CLASS_NUMBER);
            etWeekendEveryWeekend.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etWeekendEveryWeekend.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etWeekendEveryWeekend.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            tvWeekendSelectWeekend = viewWeekend.findViewById(R.id.tv_weekend_which_week);
            rvWeekendStartEnd = viewWeekend.findViewById(R.id.rv_weekend_start_end);
            // The weekly day field opens the weekday pop-up built in initWeekDayPop, whose confirm
            // button writes back into this view.
            tvWeekendSelectWeekend.setOnClickListener(this);
            weekendTimeAdapter = new TimeStartEndAdapter(getContext());
            weekendTimeAdapter.setSelectTimeListener(this);
            rvWeekendStartEnd.setLayoutManager(new LinearLayoutManager(getContext()));
            rvWeekendStartEnd.setAdapter(weekendTimeAdapter);
            weekendTimeAdapter.setOnItemClickLitener((view, position1) -> weekendTimeAdapter.removeData(position1));
            //===================按照月=======================
            @SuppressLint("InflateParams") View viewMonth = LayoutInflater.from(getContext()).inflate(R.layout.layout_zhouqi_yue, llPlanUnit, false);
            etMonthEveryMonth = viewMonth.findViewById(R.id.et_month_which_month);
            etMonthEveryMonth.setInputType(InputType.TYPE_CLASS_NUMBER);
            etMonthEveryMonth.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etMonthEveryMonth.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
            etMonthEveryMonth.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            tvMonthSelectWeekend = viewMonth.findViewById(R.id.tv_month_which_week);
            tvMonthSelectWeekendDay = viewMonth.findViewById(R.id.tv_month_which_day);
            rvMonthStartEnd = viewMonth.findViewById(R.id.rv_month_start_end);
            tvMonthSelectWeekend.setOnClickListener(this);
            tvMonthSelectWeekendDay.setOnClickListener(this);
            monthTimeAdapter = new TimeStartEndAdapter(getContext());
            monthTimeAdapter.setSelectTimeListener(this);
            rvMonthStartEnd.setLayoutManager(new LinearLayoutManager(getContext()));
            rvMonthStartEnd.setAdapter(monthTimeAdapter);
            monthTimeAdapter.setOnItemClickLitener((view, position1) -> monthTimeAdapter.removeData(position1));

            planUnitViewList.add(viewDay);
            planUnitViewList.add(viewWeekend);
            planUnitViewList.add(viewMonth);
        }
        if (CollectionUtil.isNotEmpty(planUnitViewList)) {
            llPlanUnit.removeAllViews();
            llPlanUnit.addView(planUnitViewList.get(position));
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.rg_plan_object:
                switch (checkedId) {
                    case R.id.radio_dianwei:
                        rlCheckGps.setVisibility(View.VISIBLE);
                        rlLocationScope.setVisibility(View.VISIBLE);
                        rlInOrder.setVisibility(View.GONE);
                        switchPlanObjectTypeView(0);
                        break;
                    case R.id.radio_luxian:
                        rlCheckGps.setVisibility(View.VISIBLE);
                        rlLocationScope.setVisibility(View.VISIBLE);
                        rlInOrder.setVisibility(View.VISIBLE);
                        switchPlanObjectTypeView(1);
                        break;
                    case R.id.radio_zichan:
                        rlCheckGps.setVisibility(View.GONE);
                        rlLocationScope.setVisibility(View.GONE);
                        rlInOrder.setVisibility(View.GONE);
                        switchPlanObjectTypeView(2);
                        break;
                }
                break;
            case R.id.rg_plan_type:
                switch (checkedId) {
                    case R.id.radio_zhouqi:
                        switchPlanTypeView(0);
                        break;
                    case R.id.radio_zidingyi:
                        switchPlanTypeView(1);
                        break;
                }
                break;
            case R.id.rg_plan_unit:
                switch (checkedId) {
                    case R.id.radio_tian:
                        switchPlanUnit(0);
                        break;
                    case R.id.radio_zhou:
                        switchPlanUnit(1);
                        break;
                    case R.id.radio_yue:
                        switchPlanUnit(2);
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customer_plan_start:
                popDateChoose.showCenter(getActivity());
                break;
            case R.id.tv_title_plan_start:
                // A new picker is built on every tap. The clicked view passed to show is the one
                // onTimeSelect receives back, which is how onTimeSelect tells the begin date from
                // the end date.
                pvTime = new TimePickerView.Builder(getContext(), "执行起止", true, this).isDialog(true).build();
                pvTime.show(v, false);
                break;
            case R.id.tv_title_plan_end:
                pvTime = new TimePickerView.Builder(getContext(), "执行截至", true, this).isDialog(true).build();
                pvTime.show(v, false);
                break;
            case R.id.tv_weekend_which_week:
                popWeekChooseWeek.showCenter(getActivity());
                break;
            case R.id.tv_month_which_week:
                popMonthChooseWeek.showCenter(getActivity());
                break;
            case R.id.tv_month_which_day:
                popMonthChooseWhich.showCenter(getActivity());
                break;
            case R.id.tv_plan_name:
                CommonInputActivity.openActivity(this, 100, "巡检名称", tvPlanName.getText().toString());
                break;
            case R.id.tv_plan_company:
                CompanySelectActivity.openActivity(this, "2", 102, 200);
                break;
            case R.id.tv_plan_person:
                // The person list is filtered by the company code from the last company choice.
                // That code is null until a company is picked in this session.
                PersonSelectActivity.openActivity(this, 105, 300, selectCompanyCode);
                break;
            case R.id.tv_point_count:
                // The current point ids are passed so the chooser can show what is already
                // selected.
                ChooseInspectionPointActivity.openActivity(this, 400, pointAdapter.makeIds(), ChooseInspectionPointActivity.MODE_SELECT);
                break;
            case R.id.tv_route_name:
                ChooseInspectionRouteActivity.openActivity(this, 500, routeId, ChooseInspectionRouteActivity.MODE_SELECT);
                break;
            case R.id.tv_asset_count:
                // The asset chooser gets the ids already in the list and the current user id.
                ChooseAssetActivity.openActivity(this, 600, assetAdapter.getCheckedString(), "0", getCurrentUserId(), "", "");
                break;
            case R.id.tv_location_scope:
                CommonInputActivity.openActivity(this, 700, "校验范围(米)", tvLocationScope.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            switch (requestCode) {
                case 100:
                    tvPlanName.setText(StringUtils.value(data.getStringExtra("result")));
                    break;
                case 200:
                    tvPlanCompany.setText(StringUtils.value(bundle.getString("serverName")));
                    selectServerId = StringUtils.value(bundle.getString("serverId"));
                    selectCompanyCode = StringUtils.value(bundle.getString("companyCode"));
                    // Changing the company clears the chosen person, because people are picked per
                    // company code.
                    tvPlanPerson.setText("");
                    selectPersonId = "";
                    break;
                case 300:
                    tvPlanPerson.setText(StringUtils.value(bundle.getString("name")));
                    selectPersonId = bundle.getString("employeeId");
                    break;
                case 400:
                    @SuppressWarnings("unchecked") List<InspectionPoint> list = (List<InspectionPoint>) data.getSerializableExtra("points");
                    if (CollectionUtil.isNotEmpty(list)) {
                        pointAdapter.addAll(list);
                    }
                    calculatePointCount();
                    break;
                case 500:
                    @SuppressWarnings("unchecked") List<InspectionRoute> routes = (List<InspectionRoute>) data.getSerializableExtra("routes");
                    // A route is taken only when exactly one comes back. Zero or several leave the
                    // earlier route and name in place.
                    if (CollectionUtil.getCount(routes) == 1) {
                        tvRouteName.setText(routes.get(0).getRouteName());
                        routeId = routes.get(0).getRouteId();
                    }
                    break;
                case 600:
                    // Assets come back as a map, which JsonMapListUtil.map2List turns into list
                    // items before they are appended.
                    HashMap chooseList = (HashMap) data.getSerializableExtra("assetList");
                    if (chooseList != null && chooseList.size() > 0) {
                        assetAdapter.addAll(JsonMapListUtil.map2List(chooseList));
                    }
                    calculateAssetCount();
                    break;
                case 700:
                    tvLocationScope.setText(StringUtils.value(data.getStringExtra("result")));
                    break;
            }
        }
    }

    @Override
    public void clickSelect(String title, View view, int position) {
        // Opens an hour-and-minute picker for one slot row. The type array hides year, month, day
        // and seconds. currentPosition remembers the row, and the clicked view's id later tells
        // onTimeSelect whether to set the begin or the end time.
        switch (view.getId()) {
            case R.id.tv_time_item_start:
                currentPosition = position;
                pvTime = new TimePickerView.Builder(getContext(), "选择起始时间", true, this).setType(new boolean[]{false, false, false, true, true, false}).isDialog(true).build();
                pvTime.show(view, false);
                break;
            case R.id.tv_time_item_end:
                currentPosition = position;
                pvTime = new TimePickerView.Builder(getContext(), "选择截止时间", true, this).setType(new boolean[]{false, false, false, true, true, false}).isDialog(true).build();
                pvTime.show(view, false);
                break;
        }
    }

    //--------点击时间组件-----------
    @Override
    public void onTimeSelect(Date date, View view) {
        // Plan dates are kept as yyyy-MM-dd for the request but shown as yyyy/MM/dd. Slot times
        // are stored as HH:mm in the adapter for the visible panel. Because the four adapters
        // share the same item view ids, the checked plan type and unit decide which list gets the
        // value.
        switch (view.getId()) {
            case R.id.tv_title_plan_start:
                planDateBegin = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                tvTitlePlanStart.setText(DateTimeUtils.date2String(date, "yyyy/MM/dd"));
                break;
            case R.id.tv_title_plan_end:
                planDateEnd = DateTimeUtils.date2String(date, "yyyy-MM-dd");
                tvTitlePlanEnd.setText(DateTimeUtils.date2String(date, "yyyy/MM/dd"));
                break;
            case R.id.tv_time_item_end:
            case R.id.tv_time_item_start:
                int planType = rgPlanType.getCheckedRadioButtonId();
                if (planType == R.id.radio_zhouqi) {
                    switch (rgPlanUnit.getCheckedRadioButtonId()) {
                        case R.id.radio_tian:
                            if (view.getId() == R.id.tv_time_item_start) {
                                String startTime = DateTimeUtils.date2String(date, "HH:mm");
                                // Writes into the row chosen in clickSelect, then refreshes only
                                // that row.
                                dayTimeAdapter.getData().get(currentPosition).setPatrolTimeBegin(startTime);
                                dayTimeAdapter.notifyMyItemChanged(currentPosition);
                            } else if (view.getId() == R.id.tv_time_item_end) {
                                String endTime = DateTimeUtils.date2String(date, "HH:mm");
                                dayTimeAdapter.getData().get(currentPosition).setPatrolTimeEnd(endTime);
                                dayTimeAdapter.notifyMyItemChanged(currentPosition);
                            }
                            break;
                        case R.id.radio_zhou:
                            if (view.getId() == R.id.tv_time_item_start) {
                                String startTime = DateTimeUtils.date2String(date, "HH:mm");
                                weekendTimeAdapter.getData().get(currentPosition).setPatrolTimeBegin(startTime);
                                weekendTimeAdapter.notifyMyItemChanged(currentPosition);
                            } else if (view.getId() == R.id.tv_time_item_end) {
                                String endTime = DateTimeUtils.date2String(date, "HH:mm");
                                weekendTimeAdapter.getData().get(currentPosition).setPatrolTimeEnd(endTime);
                                weekendTimeAdapter.notifyMyItemChanged(currentPosition);
                            }
                            break;
                        case R.id.radio_yue:
                            if (view.getId() == R.id.tv_time_item_start) {
                                String startTime = DateTimeUtils.date2String(date, "HH:mm");
                                monthTimeAdapter.getData().get(currentPosition).setPatrolTimeBegin(startTime);
                                monthTimeAdapter.notifyMyItemChanged(currentPosition);
                            } else if (view.getId() == R.id.tv_time_item_end) {
                                String endTime = DateTimeUtils.date2String(date, "HH:mm");
                                monthTimeAdapter.getData().get(currentPosition).setPatrolTimeEnd(endTime);
                                monthTimeAdapter.notifyMyItemChanged(currentPosition);
                            }
                            break;
                    }
                } else if (planType == R.id.radio_zidingyi) {
                    if (view.getId() == R.id.tv_time_item_start) {
                        String startTime = DateTimeUtils.date2String(date, "HH:mm");
                        zidingyiTimeAdapter.getData().get(currentPosition).setPatrolTimeBegin(startTime);
                        zidingyiTimeAdapter.notifyMyItemChanged(currentPosition);
                    } else if (view.getId() == R.id.tv_time_item_end) {
                        String endTime = DateTimeUtils.date2String(date, "HH:mm");
                        zidingyiTimeAdapter.getData().get(currentPosition).setPatrolTimeEnd(endTime);
                        zidingyiTimeAdapter.notifyMyItemChanged(currentPosition);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int type, String json) {
        // Replays a saved plan into the form. Each radio is checked first, which fires
        // onCheckedChanged and shows the matching panel before its adapter or fields are filled.
        // Only type 9001 is handled, and a reply whose message code is not 200 leaves the form
        // untouched.
        if (type == 9001) {
            InspectionPlanDetailBean bean = new Gson().fromJson(json, InspectionPlanDetailBean.class);
            loading();
            if (bean.getMessage().getCode() == 200) {
                InspectionPlanDetail data = bean.getRows();
                if (data != null) {
                    tvPlanName.setText(StringUtils.value(data.getPlanName()));
                    selectServerId = StringUtils.value(data.getServerId());
                    tvPlanCompany.setText(StringUtils.value(data.getServerName()));
                    // A server id of "0" shows the current server's name in place of the name
                    // stored with the plan.
                    if ("0".equals(selectServerId)) {
                        tvPlanCompany.setText(StringUtils.value(StringUtils.value(getCurrentServerName())));
                    }
                    selectPersonId = StringUtils.value(data.getPlanUserId());
                    tvPlanPerson.setText(StringUtils.value(data.getPlanUserName()));
                    switch (StringUtils.value(data.getObjectType())) {
                        case "0":
                            rgPlanObject.check(R.id.radio_dianwei);
                            // The list is cleared before the loaded points are added, so loading
                            // twice does not duplicate rows. Each object's id, name and code
                            // become an InspectionPoint.
                            pointAdapter.clean();
                            List<InspectionPoint> list = new ArrayList<>();
                            for (int i = 0; i < CollectionUtil.getCount(data.getObjects()); i++) {
                                InspectionPoint point = new InspectionPoint(data.getObjects().get(i).getObjectId());
                                point.setPointName(data.getObjects().get(i).getObjectName());
                                point.setPointCode(data.getObjects().get(i).getObjectCode());
                                list.add(point);
                            }
                            pointAdapter.addAll(list);
                            calculatePointCount();
                            break;
                        case "1":
                            rgPlanObject.check(R.id.radio_luxian);
                            // A route plan keeps the id and name of the last object in the list.
                            for (int i = 0; i < CollectionUtil.getCount(data.getObjects()); i++) {
                                routeId = data.getObjects().get(i).getObjectId();
                                tvRouteName.setText(data.getObjects().get(i).getObjectName());
                            }
                            break;
                        case "2":
                            rgPlanObject.check(R.id.radio_zichan);
                            assetAdapter.clean();
                            List<AssetInfoListBean> assets = new ArrayList<>();
                            for (int i = 0; i < CollectionUtil.getCount(data.getObjects()); i++) {
                                AssetInfoListBean asset = new AssetInfoListBean();
                                asset.setAssetName(data.getObjects().get(i).getObjectName());
                                asset.setAssetCode(data.getObjects().get(i).getObjectCode());
                                asset.setAssetId(data.getObjects().get(i).getObjectId());
                                // Each object's valid flag becomes the asset's current status for
                                // display in the list.
                                asset.setCurStatus(data.getObjects().get(i).getValidFlag());
                                assets.add(asset);
                            }
                            assetAdapter.addAll(assets);
                            calculateAssetCount();
                            break;
                        default:
                            rgPlanObject.check(R.id.radio_dianwei);
                            break;
                    }
                    switch (data.getPlanType()) {
                        case "0":
                            rgPlanType.check(R.id.radio_zhouqi);
                            // Server dates carry a T separator, and the part before it is the
                            // yyyy-MM-dd date. Without a T the date is left empty, which then
                            // fails the required begin or end check in getSendWorkInfo.
                            planDateBegin = StringUtils.value(data.getPlanDateBegin()).contains("T") ? data.getPlanDateBegin().split("T")[0] : "";
                            planDateEnd = StringUtils.value(data.getPlanDateEnd()).contains("T") ? data.getPlanDateEnd().split("T")[0] : "";
                            // The loaded dates are shown in the dash form, while the picker shows
                            // the slash form.
                            tvTitlePlanStart.setText(planDateBegin);
                            tvTitlePlanEnd.setText(planDateEnd);
                            switch (StringUtils.value(data.getPeriodic())) {
                                case "0":
                                    rgPlanUnit.check(R.id.radio_tian);
                                    etDayWichDay.setText(StringUtils.value(data.getInterval()));
                                    List<UnitDay> dayList = new ArrayList<>();
                                    for (int i = 0; i < CollectionUtil.getCount(data.getTimes()); i++) {
                                        String execStartTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeBegin());
                                        String execEndTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeEnd());
                                        // Saved slots are rebuilt as UnitDay rows with the stored
                                        // begin and end text and a third argument of 0.
                                        dayList.add(new UnitDay(execStartTime, execEndTime, 0));
                                    }
                                    dayTimeAdapter.addAll(dayList);
                                    break;
                                case "1":
                                    rgPlanUnit.check(R.id.radio_zhou);
                                    etWeekendEveryWeekend.setText(StringUtils.value(data.getInterval()));
                                    List<UnitDay> weekdayList = new ArrayList<>();
                                    for (int i = 0; i < CollectionUtil.getCount(data.getTimes()); i++) {
                                        String execStartTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeBegin());
                                        String execEndTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeEnd());
                                        weekdayList.add(new UnitDay(execStartTime, execEndTime, 0));
                                    }
                                    weekendTimeAdapter.addAll(weekdayList);
                                    // The comma list of day codes is shown as names. The raw codes
                                    // go into the tag and become the adapter's default check, so
                                    // the pop-up opens with them selected.
                                    tvWeekendSelectWeekend.setText(getWeekDay(StringUtils.value(data.getWeekRule())));
                                    tvWeekendSelectWeekend.setTag(StringUtils.value(data.getWeekRule()));
                                    weekChooseWeekAdapter.setDefaultCheck(StringUtils.value(data.getWeekRule()));
                                    break;
                                case "2":
                                    rgPlanUnit.check(R.id.radio_yue);
                                    etMonthEveryMonth.setText(StringUtils.value(data.getInterval()));
                                    List<UnitDay> monthList = new ArrayList<>();
                                    for (int i = 0; i < CollectionUtil.getCount(data.getTimes()); i++) {
                                        String execStartTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeBegin());
                                        String execEndTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeEnd());
                                        monthList.add(new UnitDay(execStartTime, execEndTime, 0));
                                    }
                                    monthTimeAdapter.addAll(monthList);
                                    String rule = StringUtils.value(data.getWeekRule());
                                    // The monthly rule has the form ordinal#weekday. Each half is
                                    // shown as a label, stored as a tag and checked in its
                                    // adapter. Without a "#", both monthly fields stay empty.
                                    if (rule.contains("#")) {
                                        tvMonthSelectWeekend.setText(getWhichWeek(rule.split("#")[0]));
                                        tvMonthSelectWeekend.setTag(StringUtils.value(rule.split("#")[0]));
                                        tvMonthSelectWeekendDay.setText(getWeekDay(rule.split("#")[1]));
                                        tvMonthSelectWeekendDay.setTag(StringUtils.value(rule.split("#")[1]));
                                        monthChooseWeekAdapter.setDefaultCheck(rule.split("#")[0]);
                                        monthChooseWhichAdapter.setDefaultCheck(rule.split("#")[1]);
                                    }
                                    break;
                            }
                            break;
                        case "1":
                            rgPlanType.check(R.id.radio_zidingyi);
                            List<UnitDay> zidingyiList = new ArrayList<>();
                            for (int i = 0; i < CollectionUtil.getCount(data.getTimes()); i++) {
                                String execStartTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeBegin());
                                String execEndTime = StringUtils.value(data.getTimes().get(i).getPatrolTimeEnd());
                                zidingyiList.add(new UnitDay(execStartTime, execEndTime, 0));
                            }
                            zidingyiTimeAdapter.addAll(zidingyiList);
                            // Each saved custom date is cut at the T and parsed, then added to
                            // calendarMap under the same kind of key the calendar clicks use.
                            for (int i = 0; i < CollectionUtil.getCount(data.getDates()); i++) {
                                String dateString = "";
                                if (StringUtils.value(data.getDates().get(i).getPatrolDate()).contains("T")) {
                                    dateString = data.getDates().get(i).getPatrolDate().split("T")[0];
                                }
                                if (StringUtils.isNotEmpty(dateString)) {
                                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                                    Date date = DateTimeUtils.string2Date(dateString, "yyyy-MM-dd");
                                    calendar.setTime(date);
                                    int year = calendar.get(java.util.Calendar.YEAR);
                                    // java.util.Calendar months start at 0, so adding 1 gives the
                                    // 1-based month that the calendar view's dates use.
                                    int month = calendar.get(java.util.Calendar.MONTH) + 1;
                                    int day = calendar.get(java.util.Calendar.DATE);
                                    calendarMap.put(getSchemeCalendar(year, month, day, 0xFFFF7733, "").toString(), getSchemeCalendar(year, month, day, 0xFFFF7733, ""));
                                }
                            }
                            // Redraws the calendar marks if the view exists, and shows the joined
                            // dates in the custom date field.
                            if (calendarView != null) {
                                calendarView.setSchemeDate(calendarMap);
                                calendarView.update();
                            }
                            tvCustomerPlanStart.setText(getCalendarDates());
                            break;
                    }
                    // Radio buttons are looked up by a tag equal to the saved flag. When none
                    // matches, the group stays unchecked, and getSendWorkInfo will ask for a
                    // choice where one is required.
                    if (rgInOrder.findViewWithTag(data.getIsSeq()) != null) {
                        rgInOrder.check(rgInOrder.findViewWithTag(StringUtils.value(data.getIsSeq())).getId());
                    }
                    if (rgCheckGps.findViewWithTag(data.getIsGps()) != null) {
                        rgCheckGps.check(rgCheckGps.findViewWithTag(StringUtils.value(data.getIsGps())).getId());
                    }
                    tvLocationScope.setText(StringUtils.value(data.getRange()));
                    etInstruction.setText(StringUtils.value(data.getRemark()));
                }
            }
            disimiss();
        }
    }

    /**
     * 获取周
     *
     * @param weekCodes 逗号分隔的星期代码,如 2,3,4
     */
    private String getWeekDay(String weekCodes) {
        // Maps each code to its day name with Sunday as 1; for example, "2,7" gives 周一,周六. Any
        // unknown code, including an empty string, makes the whole result empty. The trailing
        // comma is cut before returning.
        List<String> weekCodList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        if (weekCodes.contains(",")) {
            weekCodList.addAll(Arrays.asList(weekCodes.split(",")));
        } else {
            weekCodList.add(weekCodes);
        }
        for (int i = 0; i < weekCodList.size(); i++) {
            switch (weekCodList.get(i)) {
                case "1":
                    builder.append("周日");
                    builder.append(",");
                    break;
                case "2":
                    builder.append("周一");
                    builder.append(",");
                    break;
                case "3":
                    builder.append("周二");
                    builder.append(",");
                    break;
                case "4":
                    builder.append("周三");
                    builder.append(",");
                    break;
                case "5":
                    builder.append("周四");
                    builder.append(",");
                    break;
                case "6":
                    builder.append("周五");
                    builder.append(",");
                    break;
                case "7":
                    builder.append("周六");
                    builder.append(",");
                    break;
                default:
                    return "";
            }
        }
        return StringUtils.value(builder.toString()).length() > 0 ? builder.toString().substring(0, builder.toString().length() - 1) : "";
    }

    private String getWhichWeek(String code) {
        // Turns an ordinal code back into its label: "-1" is the last, "1" to "4" are the first to
        // fourth. Anything else gives an empty label.
        switch (code) {
            case "-1":
                return "最后一个";
            case "1":
                return "第一个";
            case "2":
                return "第二个";
            case "3":
                return "第三个";
            case "4":
                return "第四个";
            default:
                return "";
        }
    }

    @Override
    public void onException(int type, String error) {
        // Every failed request shows the same network error message at the top, whatever its type.
        showTopWrongMsg(getString(R.string.net_work_error));
    }


    public String getCalendarDates() {
        // Joins the selected dates as yyyy-MM-dd separated by commas, with month and day
        // zero-padded through emptyWithZero; for example, month 3 and day 7 become -03-07 after
        // the year. An empty map returns an empty string. The order follows HashMap iteration, not
        // date order.
        StringBuilder builder = new StringBuilder();
        if (CollectionUtil.isEmpty(calendarMap)) {
            return "";
        }
        Iterator<Map.Entry<String, Calendar>> iterator = calendarMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Calendar> entry = iterator.next();
            builder.append(String.format("%d-%s-%s", entry.getValue().getYear(), emptyWithZero(entry.getValue().getMonth()), emptyWithZero(entry.getValue().getDay())));
            builder.append(",");
        }
        // Drops the final comma so the list neither starts nor ends with a separator.
        return (StringUtils.value(builder.toString()).endsWith(",") ? builder.replace(builder.lastIndexOf(","), builder.length(), "") : builder).toString();
    }

    private String emptyWithZero(int result) {
        // Pads single-digit numbers with a leading zero: 7 gives 07, while 12 stays 12.
        String code = String.valueOf(result);
        if (StringUtils.value(code).length() == 1) {
            return "0" + code;
        } else {
            return code;
        }
    }
}
