/*
 * Renders one inspection plan's detail screen from a JSON response. onSuccess handles only request
 * code 9001: it clears the views it appends to, parses the body, and then fills the status badge,
 * disabled tag, header texts, object list, schedule line, patrol time rows and rule rows. initView
 * must run before any response arrives, because onSuccess relies on the adapter it creates.
 * getWeekDay and getWhichWeek turn the numeric week-rule codes in the response into the labels
 * used in the schedule text. A response whose message code is not 200 leaves the object list and
 * both row containers empty, while the text views keep their earlier values.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionObjectAdapter;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.InspectionPlanDetail;
import com.renroria.yunlong.bean.InspectionPlanDetailBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ProjectsName YunLong
 * @Description:巡检计划
 */
public class PlanDetailFragment extends BaseRefreshFragment {
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_code)
    TextView tvPlanCode;
    @BindView(R.id.tv_create_user)
    TextView tvCreateUser;
    @BindView(R.id.ll_object_container)
    LinearLayout llObjectContainer;
    @BindView(R.id.tv_plan_compnay)
    TextView tvPlanCompnay;
    @BindView(R.id.tv_plan_user)
    TextView tvPlanUser;
    @BindView(R.id.tv_plan_start_end)
    TextView tvPlanStartEnd;
    @BindView(R.id.tv_plan_interval)
    TextView tvPlanInterval;
    @BindView(R.id.ll_deal_start_end)
    LinearLayout llDealStartEnd;
    @BindView(R.id.ll_rg_container)
    LinearLayout llRgContainer;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.rv_object)
    RecyclerView rvObject;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_plan_status)
    TextView tvPlanStatus;
    @BindView(R.id.tv_plan_flag)
    TextView tvPlanFlag;
    @BindView(R.id.tv_title_plan_start_end)
    TextView tvTitlePlanStartEnd;
    @BindView(R.id.tv_title_plan_interval)
    TextView tvTitlePlanInterval;

    /**
     * Created once in initView and reused for every response; each 9001 response empties it before
     * refilling it.
     */
    private InspectionObjectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_detail;
    }

    @Override
    protected void initView() {
        rvObject.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in a field so that onSuccess can clear and refill the same list for
        // each response.
        adapter = new InspectionObjectAdapter(getContext());
        rvObject.setAdapter(adapter);
    }

    /**
     * The int argument is a request code that is switched on, and every code other than 9001 is
     * ignored; clearing happens before the 200 check, so a failed response still removes the
     * previous plan's objects and rows.
     */
    public void onSuccess(int url, String result) {
        switch (url) {
            case 9001:
                // Clearing comes first because the time rows and rule rows below are added with
                // addView; without it a second response would stack a second copy under the first.
                adapter.clean();
                llRgContainer.removeAllViews();
                llDealStartEnd.removeAllViews();
                InspectionPlanDetailBean bean = new Gson().fromJson(result, InspectionPlanDetailBean.class);
                if (bean.getMessage().getCode() == 200) {
                    final InspectionPlanDetail detail = bean.getRows();
                    // Each known status code picks a label and a background shape, and codes 0 and
                    // 3 share the same shape; any other value hides the badge instead of leaving
                    // the previous label visible.
                    switch (StringUtils.value(detail.getStatus())) {
                        case "0":
                            tvPlanStatus.setVisibility(View.VISIBLE);
                            tvPlanStatus.setText("未开始");
                            tvPlanStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_f56a6a));
                            break;
                        case "1":
                            tvPlanStatus.setVisibility(View.VISIBLE);
                            tvPlanStatus.setText("已开始");
                            tvPlanStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_4eca8c));
                            break;
                        case "2":
                            tvPlanStatus.setVisibility(View.VISIBLE);
                            tvPlanStatus.setText("已结束");
                            tvPlanStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_ced5e0));
                            break;
                        case "3":
                            tvPlanStatus.setVisibility(View.VISIBLE);
                            tvPlanStatus.setText("异常");
                            tvPlanStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_f56a6a));
                            break;
                        case "4":
                            tvPlanStatus.setVisibility(View.VISIBLE);
                            tvPlanStatus.setText("草稿");
                            tvPlanStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_card_f2ae47));
                            break;
                        default:
                            tvPlanStatus.setVisibility(View.GONE);
                            break;
                    }
                    // Only validFlag "2" shows the disabled tag; every other value, including an
                    // empty one, hides it.
                    if ("2".equals(StringUtils.value(detail.getValidFlag()))) {
                        tvPlanFlag.setVisibility(View.VISIBLE);
                        tvPlanFlag.setText("停用");
                    } else {
                        tvPlanFlag.setVisibility(View.GONE);
                    }
                    tvPlanName.setText(StringUtils.value(detail.getPlanName()));
                    tvPlanName.getPaint().setFakeBoldText(true);
                    tvPlanCode.setText(StringUtils.value(detail.getPlanCode()));
                    tvPlanCode.getPaint().setFakeBoldText(true);
                    tvCreateUser.setText(StringUtils.value(detail.getCreateUserName()));
                    tvCreateUser.getPaint().setFakeBoldText(true);
                    // objectType goes through StringUtils.value like the other fields; an unknown
                    // value, including null, leaves typeName empty.
                    String objectType = StringUtils.value(detail.getObjectType());
                    String typeName = "";
                    switch (objectType) {
                        case "0":
                            typeName = "点位";
                            break;
                        case "1":
                            typeName = "路线";
                            break;
                        case "2":
                            typeName = "资产";
                            break;
                    }
                    adapter.setType(typeName);
                    adapter.addAll(detail.getObjects());

                    tvPlanCompnay.setText(StringUtils.valueWithEnd(detail.getServerName()));
                    tvPlanCompnay.getPaint().setFakeBoldText(true);
                    tvPlanUser.setText(StringUtils.valueWithEnd(detail.getPlanUserName()));
                    tvPlanUser.getPaint().setFakeBoldText(true);
                    // Only the part before "T" of each timestamp is kept, so yyyy-MM-ddThh:mm:ss
                    // becomes yyyy-MM-dd; a value without "T" gives an empty side, and if both are
                    // missing the text is just "-".
                    String start = "";
                    String end = "";
                    if (StringUtils.value(detail.getPlanDateBegin()).contains("T")) {
                        start = StringUtils.value(detail.getPlanDateBegin()).split("T")[0];
                    }
                    if (StringUtils.value(detail.getPlanDateEnd()).contains("T")) {
                        end = StringUtils.value(detail.getPlanDateEnd()).split("T")[0];
                    }
                    String time = start + "-" + end;
                    tvPlanStartEnd.setText(StringUtils.valueWithEnd(time));
                    tvPlanStartEnd.getPaint().setFakeBoldText(true);
                    //计划类型
                    //planType:计划类型 0：周期计划 其他：按日期计划

                    if ("0".equals(detail.getPlanType())) {
                        String periodic = StringUtils.value(detail.getPeriodic());
                        // A periodic value outside the three cases shows only the prefix and the
                        // interval, with no unit.
                        switch (periodic) {
                            case "0":
                                //巡检计划类型(0:日；1：周；2：月)
                                String planIntenicalDay = "天";
                                String day = "";
                                day = StringUtils.valueWithEnd(detail.getInterval());
                                String planDay = "每隔" + day + planIntenicalDay;
                                tvPlanInterval.setText(planDay);
                                break;
                            case "1":
                                //星期X(1234567)
                                String planIntenicalWeek = "周";
                                String week = "";
                                // When getWeekDay returns labels, the text ends with a space and
                                // that list; when it returns empty, the text is rebuilt so that it
                                // ends at the unit without a trailing space.
                                week = getWeekDay(StringUtils.value(detail.getWeekRule()));
                                String planWeek = "每隔" + StringUtils.valueWithEnd(detail.getInterval())
                                        + planIntenicalWeek + " " + week;
                                if (StringUtils.isEmpty(week)) {
                                    planWeek = "每隔" + StringUtils.valueWithEnd(detail.getInterval())
                                            + planIntenicalWeek;
                                }
                                tvPlanInterval.setText(planWeek);
                                break;
                            case "2":
                                String planIntenicalMoonth = "月";
                                String monthDay = "";
                                // A month rule has the form which#day: "2#3" gives
                                // getWhichWeek("2") = "第二个" and getWeekDay("3") = "周二", so
                                // monthDay is "在第二个周的周二"; a rule without "#" leaves monthDay empty
                                // and the text stops at the unit.
                                if (detail.getWeekRule().contains("#")) {
                                    String whichWeek = "在" + getWhichWeek(detail.getWeekRule().split("#")[0] + "") + "周";
                                    monthDay = whichWeek + "的" + getWeekDay(detail.getWeekRule().split("#")[1] + "");
                                }
                                String planMonth = "每隔" + StringUtils.valueWithEnd(detail.getInterval()) + planIntenicalMoonth + " " + monthDay;
                                if (StringUtils.isEmpty(monthDay)) {
                                    planMonth = "每隔" + StringUtils.valueWithEnd(detail.getInterval()) + planIntenicalMoonth;
                                }
                                tvPlanInterval.setText(planMonth);
                                break;
                            default:
                                tvPlanInterval.setText("每隔" + StringUtils.valueWithEnd(detail.getInterval()));
                                break;
                        }

                    } else {
                        // Date-based plans relabel the row title and list every patrol date, with
                        // a comma after each one.
                        tvTitlePlanInterval.setText("计划日期");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < CollectionUtil.getCount(detail.getDates()); i++) {
                            sb.append(detail.getDates().get(i).getPatrolDate()).append(",");
                        }
                        String dates = "";
                        if (StringUtils.isNotEmpty(sb.toString())) {
                            // The last character is the trailing comma from the loop, so dropping
                            // it turns "A,B," into "A,B".
                            dates = sb.toString().substring(0, sb.toString().length() - 1);
                        }
                        String planDates = "";
                        if (dates.contains("T00:00:00")) {
                            // Each "T00:00:00" suffix becomes a single space, so
                            // "AT00:00:00,BT00:00:00" is shown as "A ,B ".
                            planDates = dates.replace("T00:00:00", " ");
                        }
                        tvPlanInterval.setText(planDates);
                        //超过21个字符折叠
                        if (StringUtils.value(tvPlanInterval.getText().toString()).length() > 21) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_do_open);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                            // The long list starts collapsed to one line with the expand icon on
                            // the right; the click listener then switches between this state and
                            // the expanded one.
                            tvPlanInterval.setMaxLines(1);
                            tvPlanInterval.setMaxEms(21);
                            tvPlanInterval.setCompoundDrawables(null, null, drawable, null);
                            tvPlanInterval.setOnClickListener(v -> {
                                // getMaxLines reads back the value set here, so 100 marks the
                                // expanded state and a tap collapses it; any other value means
                                // collapsed and a tap expands it.
                                if (tvPlanInterval.getMaxLines() == 100) {
                                    Drawable unCollappse = getResources().getDrawable(R.mipmap.icon_do_open);
                                    unCollappse.setBounds(0, 0, unCollappse.getMinimumWidth() / 2, unCollappse.getMinimumHeight() / 2);
                                    tvPlanInterval.setMaxLines(1);
                                    tvPlanInterval.setCompoundDrawables(null, null, unCollappse, null);
                                } else {
                                    Drawable collappse = getResources().getDrawable(R.mipmap.icon_do_closed);
                                    collappse.setBounds(0, 0, collappse.getMinimumWidth() / 2, collappse.getMinimumHeight() / 2);
                                    tvPlanInterval.setMaxLines(100);
                                    tvPlanInterval.setCompoundDrawables(null, null, collappse, null);
                                }
                            });
                        }
                    }
                    // Applied after both branches, so the schedule text is bold whether it holds
                    // an interval or a date list.
                    tvPlanInterval.getPaint().setFakeBoldText(true);
                    // One single-line row is added for each patrol time window; spaces are
                    // stripped from both ends, so "08:00 " and "17:00" show as "08:00-17:00", and
                    // text that is too long ends in an ellipsis.
                    for (int i = 0; i < CollectionUtil.getCount(detail.getTimes()); i++) {
                        TextView itemTv = new TextView(getContext());
                        itemTv.setTextColor(Color.parseColor("#333333"));
                        itemTv.setLines(1);
                        itemTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        itemTv.setEllipsize(TextUtils.TruncateAt.END);
                        itemTv.setText(detail.getTimes().get(i).getPatrolTimeBegin().replace(" ", "")
                                + "-" + detail.getTimes().get(i).getPatrolTimeEnd().replace(" ", ""));
                        llDealStartEnd.addView(itemTv);
                    }
                    // Each enabled rule adds one dot row to llRgContainer: sequential order when
                    // isSeq is "1", the GPS check with its range in metres when isGps is "1", and
                    // the remark when it is not empty.
                    if ("1".equals(StringUtils.value(detail.getIsSeq()))) {
                        View seq = LayoutInflater.from(getContext()).inflate(R.layout.item_dot_blue, null, false);
                        ((TextView) seq.findViewById(R.id.item_name)).setText("按顺序执行巡检");
                        llRgContainer.addView(seq);
                    }
                    if ("1".equals(StringUtils.value(detail.getIsGps()))) {
                        View seq = LayoutInflater.from(getContext()).inflate(R.layout.item_dot_blue, null, false);
                        ((TextView) seq.findViewById(R.id.item_name)).setText("校对巡检GPS定位，范围为" + detail.getRange() + "米");
                        llRgContainer.addView(seq);
                    }
                    if (StringUtils.isNotEmpty(detail.getRemark())) {
                        View seq = LayoutInflater.from(getContext()).inflate(R.layout.item_dot_blue, null, false);
                        ((TextView) seq.findViewById(R.id.item_name)).setText(String.format("备注： %s", StringUtils.value(detail.getRemark())));
                        llRgContainer.addView(seq);
                    }
                    // The divider is shown only when at least one rule row was added, so it never
                    // sits above an empty block.
                    if (llRgContainer.getChildCount() == 0) {
                        line2.setVisibility(View.GONE);
                    } else {
                        line2.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns a comma-separated list of codes 1 to 7 into labels joined by commas, with 1 as 周日 and
     * 7 as 周六. An unknown code anywhere, including an empty string, makes the whole result empty
     * instead of skipping that entry: "2,4" returns "周一,周三", but "2,9" returns "".
     */
    private String getWeekDay(String day) {
        List<String> days = new ArrayList<>();
        StringBuilder week = new StringBuilder();
        // A single code without a comma is handled as a one-element list.
        if (day.contains(",")) {
            String[] split = day.split(",");
            days.addAll(Arrays.asList(split));
        } else {
            days.add(day);
        }

        for (int i = 0; i < days.size(); i++) {
            switch (days.get(i)) {
                case "1":
                    week.append("周日");
                    week.append(",");
                    break;
                case "2":
                    week.append("周一");
                    week.append(",");
                    break;
                case "3":
                    week.append("周二");
                    week.append(",");
                    break;
                case "4":
                    week.append("周三");
                    week.append(",");
                    break;
                case "5":
                    week.append("周四");
                    week.append(",");
                    break;
                case "6":
                    week.append("周五");
                    week.append(",");
                    break;
                case "7":
                    week.append("周六");
                    week.append(",");
                    break;
                default:
                    return "";
            }
        }
        // Every appended label is followed by a comma, so the final character is always a comma
        // here and is cut off.
        if (StringUtils.value(week.toString()).length() > 0) {
            return week.toString().substring(0, week.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Maps the part before "#" in a month rule to an ordinal: -1 gives the last one and 1 to 4
     * give the first to fourth; any other value returns empty, which leaves "在周" in the month
     * text.
     */
    private String getWhichWeek(String day) {
        switch (day) {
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
        }
        return "";
    }

    @Override
    public void onPageCheck() {

    }

}
