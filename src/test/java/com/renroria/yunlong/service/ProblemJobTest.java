package com.renroria.yunlong.service;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CreateProbleActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.news.ProblemCloseActivity;
import com.renroria.yunlong.activity.news.ProblemConfirmActivity;
import com.renroria.yunlong.activity.news.ProblemDealActivity;
import com.renroria.yunlong.activity.news.ProblemInformationActivity;
import com.renroria.yunlong.fragment.DealProblemFragment;

import org.junit.Test;

import server.Store;

/** Job 37: create a problem and work it through its life cycle. */
public class ProblemJobTest extends ServiceSupport {

    @Test
    public void createClaimHandleAndConfirmProblem() {
        MainActivity main = login("2");
        paidModules();
        CreateProbleActivity create = launch(CreateProbleActivity.class, openDeskItem(main, "创建问题", CreateProbleActivity.class));
        ((EditText) create.findViewById(R.id.ll_container).findViewWithTag("简要描述")).setText("打印机卡纸");
        ((EditText) create.findViewById(R.id.ll_container).findViewWithTag("问题描述")).setText("三楼打印机经常卡纸");
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("problem saved", create::isFinishing);
        JsonObject q = backend.store().where("question", "questionTitle", "打印机卡纸").get(0);
        assertEquals("4", Store.str(q, "nowStat"));

        // the work desk's 问题 tab lists it as 待申领; its screen offers the claim
        DealProblemFragment tab = deskTab(main, DealProblemFragment.class);
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("row", () -> rowWith(rows, "待申领") != null);
        tapRow(rows, "打印机卡纸");
        ProblemInformationActivity info = launch(ProblemInformationActivity.class, nextStarted(main, ProblemInformationActivity.class));
        act(info, R.id.btn_next, "申领");
        tapInDialog("确定");
        waitUntil("claimed", () -> "1".equals(Store.str(q, "nowStat")));

        // the claimer handles it as solved, then confirms it
        act(info, R.id.btn_next, "处理");
        ProblemDealActivity deal = launch(ProblemDealActivity.class, nextStarted(info, ProblemDealActivity.class));
        ((EditText) deal.findViewById(R.id.et_input_content)).setText("更换搓纸轮");
        deal.findViewById(R.id.btn_deal).performClick();
        waitUntil("handled", deal::isFinishing);
        assertEquals("2", Store.str(q, "nowStat"));
        act(info, R.id.btn_next, "确认");
        ProblemConfirmActivity confirm = launch(ProblemConfirmActivity.class, nextStarted(info, ProblemConfirmActivity.class));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("confirmed", confirm::isFinishing);
        assertEquals("6", Store.str(q, "nowStat"));
        assertEquals(4, backend.store().where("history", "relatId", Store.str(q, "questionId")).size());
    }

    @Test
    public void unsolvedProblemGoesBackToThePoolWhereItIsClosed() {
        JsonObject q = seed("question", "{'questionId':'9901','questionTitle':'网络时断时续','nowStat':'1','responseUserId':'2001',"
                + "'createUserId':'2001','createDate':'2024-03-01 09:00:00','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealProblemFragment tab = deskTab(main, DealProblemFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "网络时断时续");
        ProblemInformationActivity info = launch(ProblemInformationActivity.class, nextStarted(main, ProblemInformationActivity.class));
        act(info, R.id.btn_next, "处理");
        ProblemDealActivity deal = launch(ProblemDealActivity.class, nextStarted(info, ProblemDealActivity.class));
        deal.findViewById(R.id.rb_state_right).performClick();
        ((EditText) deal.findViewById(R.id.et_input_content)).setText("需运营商排查");
        deal.findViewById(R.id.btn_deal).performClick();
        waitUntil("handled", deal::isFinishing);
        assertEquals("3", Store.str(q, "nowStat"));

        act(info, R.id.btn_next, "关闭");
        ProblemCloseActivity close = launch(ProblemCloseActivity.class, nextStarted(info, ProblemCloseActivity.class));
        ((EditText) close.findViewById(R.id.et_input_content)).setText("线路已更换");
        close.findViewById(R.id.btn_confirm).performClick();
        waitUntil("closed", close::isFinishing);
        assertEquals("7", Store.str(q, "nowStat"));
        // closed, it only remains to be turned into knowledge
        waitUntil("only 转知识 left", () -> {
            info.findViewById(R.id.btn_next).performClick();
            return inDialog("转知识") != null && inDialog("关闭") == null && inDialog("申领") == null;
        });
    }

    /** The problem made from a work order lists that order (相关工单) and the knowledge made from it (相关问题). */
    @Test
    public void relatedTabsShowOrderAndKnowledge() {
        workOrder();
        seed("knowledgeCate", "{'categoryId':'9401','categoryName':'硬件','_co':'SP0001'}");
        seed("knowledgeSource", "{'id':'9402','sourceName':'问题','_co':'SP0001'}");
        post("/AppServiceProvider/updateEventQuestion.htm", "{'requestId':'9501','currentUserId':'2001','title':'电源老化','responseUserId':'2001'}");
        String q = Store.str(backend.store().find("question", "requestId", "9501"), "questionId");
        post("/AppServiceProvider/insertAssociationKnowledge.htm", "{'categoryId':'9401','sourceId':'9402','tagContent':'电源更换步骤',"
                + "'content':'断电后更换电源','associationType':'1','associationId':'" + q + "','currentUserId':'2001'}");
        MainActivity main = login("2");
        paidModules();
        DealProblemFragment tab = deskTab(main, DealProblemFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "电源老化");
        ProblemInformationActivity info = launch(ProblemInformationActivity.class, nextStarted(main, ProblemInformationActivity.class));
        TabLayout tabs = info.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        waitText(info.findViewById(R.id.v_pager), "电源更换步骤");
        tabs.getTabAt(2).select();
        waitText(info.findViewById(R.id.v_pager), "电脑无法开机");
    }

    /** Turned, the problem's 相关问题 tab still lists the knowledge made from it. */
    @Test
    public void turnedProblemKeepsItsRelatedKnowledge() {
        seed("question", "{'questionId':'9901','questionTitle':'网络时断时续','nowStat':'1','responseUserId':'2001',"
                + "'createUserId':'2001','createDate':'2024-03-01 09:00:00','_co':'SP0001'}");
        seed("knowledge", "{'tagContent':'重启核心交换机','associationType':'1','associationId':'9901','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealProblemFragment tab = deskTab(main, DealProblemFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "网络时断时续");
        ProblemInformationActivity detail = turned(main, ProblemInformationActivity.class);
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitText(detail.findViewById(R.id.v_pager), "重启核心交换机");
    }
}
