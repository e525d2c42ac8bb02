package com.renroria.yunlong.service;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.news.ProblemAssignActivity;
import com.renroria.yunlong.activity.work.ComplainPersonActivity;
import com.renroria.yunlong.activity.work.ComplaintsFeedbackActivity;
import com.renroria.yunlong.activity.work.ComplaintsInformationActivity;
import com.renroria.yunlong.fragment.DealComplaintsFragment;

import org.junit.Test;

import server.Store;

/** Job 35: handle a complaint about a work order. */
public class ComplaintJobTest extends ServiceSupport {

    /** The owner's complaint about a work order the service provider handled. */
    private JsonObject complaint() {
        workOrder();
        return seed("complaint", "{'complainId':'9601','newRequestId':'9601','requestId':'9501','complainContent':'工程师迟到两小时',"
                + "'nowStat':'-1','complainFlag':'0','outsourceFlag':'0','sendUserName':'张业主','ownerCode':'OW0001',"
                + "'serviceProviderCode':'SP0001','serverName':'示例运维服务有限公司','createUserId':'1001',"
                + "'createDate':'2024-03-01 10:00:00','_co':'SP0001'}");
    }

    /** Opens the complaint from the work desk's 投诉 tab, in one of its lists. */
    private ComplaintsInformationActivity open(MainActivity main, String list) {
        DealComplaintsFragment tab = deskTab(main, DealComplaintsFragment.class);
        filter(tab, list);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "工程师迟到两小时");
        return launch(ComplaintsInformationActivity.class, nextStarted(main, ComplaintsInformationActivity.class));
    }

    @Test
    public void assignAndAnswerComplaint() {
        JsonObject c = complaint();
        MainActivity main = login("2");
        paidModules();
        ComplaintsInformationActivity info = open(main, "我的待办");
        act(info, R.id.btn_next, "指派给");
        ProblemAssignActivity assign = launch(ProblemAssignActivity.class, nextStarted(info, ProblemAssignActivity.class));
        assign.findViewById(R.id.rl_title).performClick();
        pickPerson(assign, "李服务");
        assign.findViewById(R.id.btn_confirm).performClick();
        waitUntil("assigned", assign::isFinishing);
        assertEquals("0", Store.str(c, "nowStat"));
        assertEquals("2001", Store.str(c, "responseUserId"));

        // the screen closes on the change; reopened, the assignee answers the complainant
        info = open(main, "我的待办");
        act(info, R.id.btn_next, "反馈");
        ComplaintsFeedbackActivity feedback = launch(ComplaintsFeedbackActivity.class, nextStarted(info, ComplaintsFeedbackActivity.class));
        assertEquals("张业主", text(feedback, R.id.tv_user_name));
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("已致歉并调整排班");
        feedback.findViewById(R.id.btn_confirm).performClick();
        waitUntil("answered", feedback::isFinishing);
        assertEquals("4", Store.str(c, "nowStat"));

        // among the complaints dealt with, its 反馈结果 tab shows the answer
        ComplaintsInformationActivity done = open(main, "我的经办");
        RecyclerView result = done.findViewById(R.id.v_pager).findViewById(R.id.recyclerView);
        waitUntil("result shown", () -> rowWith(result, "已致歉并调整排班") != null);
    }

    /** 确认责任人 keeps the chosen responsible person on the complaint. */
    @Test
    public void confirmResponsiblePerson() {
        JsonObject c = complaint();
        MainActivity main = login("2");
        paidModules();
        ComplaintsInformationActivity info = open(main, "我的待办");
        act(info, R.id.btn_next, "确认责任人");
        ComplainPersonActivity confirm = launch(ComplainPersonActivity.class, nextStarted(info, ComplainPersonActivity.class));
        confirm.findViewById(R.id.rl_title).performClick();
        pickPerson(confirm, "李服务");
        ((EditText) confirm.findViewById(R.id.et_input_content)).setText("排班失误");
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("confirmed", confirm::isFinishing);
        assertEquals("2001", Store.str(c, "complainUserId"));
    }

    /** Turned, the complaint's 处理过程 tab still shows its steps. */
    @Test
    public void turnedComplaintKeepsItsHistory() {
        complaint();
        seed("history", "{'relatId':'9601','model':'5','operationName':'投诉','histroyContent':'投诉已受理','name':'张业主'}");
        MainActivity main = login("2");
        paidModules();
        DealComplaintsFragment tab = deskTab(main, DealComplaintsFragment.class);
        filter(tab, "我的待办");
        tapRow(tab.getView().findViewById(R.id.recyclerView), "工程师迟到两小时");
        ComplaintsInformationActivity detail = turned(main, ComplaintsInformationActivity.class);
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitText(detail.findViewById(R.id.v_pager), "投诉已受理");
    }

    /** Turned, the complaint's 反馈结果 tab still shows the answer. */
    @Test
    public void turnedComplaintKeepsItsResult() {
        complaint().addProperty("feedback", "已致歉并调整排班");
        MainActivity main = login("2");
        paidModules();
        DealComplaintsFragment tab = deskTab(main, DealComplaintsFragment.class);
        filter(tab, "我的待办");
        tapRow(tab.getView().findViewById(R.id.recyclerView), "工程师迟到两小时");
        ComplaintsInformationActivity detail = turned(main, ComplaintsInformationActivity.class);
        RecyclerView result = detail.findViewById(R.id.v_pager).findViewById(R.id.recyclerView);
        waitUntil("result shown", () -> rowWith(result, "已致歉并调整排班") != null);
    }
}
