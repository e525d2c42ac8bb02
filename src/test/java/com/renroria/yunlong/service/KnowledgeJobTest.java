package com.renroria.yunlong.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AuditingKnowledgeActivity;
import com.renroria.yunlong.activity.ChooseKnowledgeCateActivity;
import com.renroria.yunlong.activity.ChooseKnowledgeSourceActivity;
import com.renroria.yunlong.activity.ChooseServiceFloderActivity;
import com.renroria.yunlong.activity.CreateKnowledgeActivity;
import com.renroria.yunlong.activity.DealKnowledgeActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.SaveOrEditCategoryActivity;
import com.renroria.yunlong.activity.me.KnowInformationActivity;
import com.renroria.yunlong.fragment.DealKnowledgeFragment;
import com.renroria.yunlong.fragment.KnowCommentFrament;
import com.renroria.yunlong.fragment.KnowDetailsFragment;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

import server.Store;

/** Jobs 38-40: publish knowledge and keep its categories and sources; read, like and comment; review. */
public class KnowledgeJobTest extends ServiceSupport {

    @Test
    public void publishKnowledgeWithNewCategoryAndSource() {
        seed("serviceDir", "{'id':'9301','servicesDirectoryName':'桌面运维','_co':'OW0001'}");
        MainActivity main = login("1");
        paidModules();
        CreateKnowledgeActivity create = launch(CreateKnowledgeActivity.class, openDeskItem(main, "发布知识", CreateKnowledgeActivity.class));
        View form = create.getWindow().getDecorView();

        // a new category, made from the chooser's management page, then chosen
        form.findViewWithTag("知识分类").performClick();
        IntentForResult toCate = picker(create, ChooseKnowledgeCateActivity.class);
        ChooseKnowledgeCateActivity cates = launch(ChooseKnowledgeCateActivity.class, toCate.intent);
        add(cates, ChooseKnowledgeCateActivity.class, "打印机");
        tapRow(cates.findViewById(R.id.rlv_department), "打印机");
        returnResult(create, toCate, cates);

        form.findViewWithTag("知识来源").performClick();
        IntentForResult toSource = picker(create, ChooseKnowledgeSourceActivity.class);
        ChooseKnowledgeSourceActivity sources = launch(ChooseKnowledgeSourceActivity.class, toSource.intent);
        add(sources, ChooseKnowledgeSourceActivity.class, "厂商手册");
        tapRow(sources.findViewById(R.id.rlv_department), "厂商手册");
        returnResult(create, toSource, sources);

        pick(create, "服务目录", ChooseServiceFloderActivity.class, R.id.recyclerView, "桌面运维");

        ((EditText) form.findViewWithTag("标题")).setText("打印机卡纸处理");
        ((EditText) form.findViewWithTag("内容")).setText("打开后盖取出纸张");
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("published", create::isFinishing);
        JsonObject k = backend.store().where("knowledge", "tagContent", "打印机卡纸处理").get(0);
        assertEquals("打印机", Store.str(k, "categoryName"));
        assertEquals("厂商手册", Store.str(k, "sourceName"));
        assertEquals("桌面运维", Store.str(k, "detailName"));
        assertEquals("1", Store.str(k, "reviewStatus"));
    }

    @Test
    public void readLikeAndCommentKnowledge() {
        seed("knowledge", "{'knowledgeId':'9401','tagContent':'打印机卡纸处理','content':'打开后盖取出纸张','reviewStatus':'0',"
                + "'createUserId':'2001','createId':'2001','createDate':'2024-03-01 09:00:00','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealKnowledgeFragment tab = deskTab(main, DealKnowledgeFragment.class);
        filter(tab, "我的发起");
        tapRow(tab.getView().findViewById(R.id.recyclerView), "打印机卡纸处理");
        KnowInformationActivity know = launch(KnowInformationActivity.class, nextStarted(main, KnowInformationActivity.class));
        waitUntil("details", () -> know.findViewById(R.id.ll_show).getVisibility() == View.VISIBLE);

        know.findViewById(R.id.ll_collection).performClick();
        waitUntil("liked", () -> "1".equals(text(know, R.id.tv_collection)));
        know.findViewById(R.id.card_input).performClick();
        ((EditText) know.findViewById(R.id.et_input)).setText("很实用");
        know.findViewById(R.id.bt_send).performClick();
        waitUntil("commented", () -> "评论成功".equals(lastToast()));
        assertEquals("1", text(know, R.id.tv_bar));
        KnowCommentFrament comments = fragment(know, KnowCommentFrament.class);
        RecyclerView list = comments.getView().findViewById(R.id.recyclerView);
        waitUntil("comment shown", () -> rowWith(list, "很实用") != null);
        assertEquals(1, backend.store().where("knowFav", "knowledgeId", "9401").size());
    }

    @Test
    public void shareOnlyKnowledgeFromAnOwnersOrderAndOnce() {
        workOrder();
        seed("knowledge", "{'knowledgeId':'9403','tagContent':'电源故障排查','reviewStatus':'1','associationType':'0',"
                + "'associationId':'9501','createUserId':'2001','createId':'2001','createDate':'2024-03-02 09:00:00','_co':'SP0001'}");
        seed("knowledge", "{'knowledgeId':'9404','tagContent':'内部值班规范','reviewStatus':'1',"
                + "'createUserId':'2001','createId':'2001','createDate':'2024-03-02 10:00:00','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealKnowledgeFragment tab = deskTab(main, DealKnowledgeFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "内部值班规范");
        AuditingKnowledgeActivity own = launch(AuditingKnowledgeActivity.class, nextStarted(main, AuditingKnowledgeActivity.class));
        act(own, R.id.btn_deal, "编辑知识");
        assertNull(inDialog("分享知识"));
        own.finish();

        tapRow(tab.getView().findViewById(R.id.recyclerView), "电源故障排查");
        AuditingKnowledgeActivity audit = launch(AuditingKnowledgeActivity.class, nextStarted(main, AuditingKnowledgeActivity.class));
        for (String expect : new String[]{"保存成功", "数据已存在"}) {
            act(audit, R.id.btn_deal, "分享知识");
            tapInDialog("确认");
            waitUntil(expect, () -> expect.equals(lastToast()));
        }
        List<JsonObject> copies = backend.store().where("knowledge", "sharedFrom", "9403");
        assertEquals(1, copies.size());
        assertEquals("OW0001", Store.str(copies.get(0), "_co"));
    }

    @Test
    public void reviewPendingKnowledge() {
        seed("knowledge", "{'knowledgeId':'9402','tagContent':'交换机端口配置','content':'按端口划分VLAN','reviewStatus':'1',"
                + "'createUserId':'2001','createId':'2001','createDate':'2024-03-01 09:00:00','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealKnowledgeFragment tab = deskTab(main, DealKnowledgeFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "交换机端口配置");
        AuditingKnowledgeActivity audit = launch(AuditingKnowledgeActivity.class, nextStarted(main, AuditingKnowledgeActivity.class));
        act(audit, R.id.btn_deal, "审核");
        DealKnowledgeActivity deal = launch(DealKnowledgeActivity.class, nextStarted(audit, DealKnowledgeActivity.class));
        ((EditText) deal.findViewById(R.id.et_input_content)).setText("内容准确");
        deal.findViewById(R.id.btn_deal).performClick();
        waitUntil("reviewed", deal::isFinishing);
        assertEquals("0", Store.str(backend.store().get("knowledge", "9402"), "reviewStatus"));
    }

    /** Job 40: a knowledge's detail that was turned (and so re-created) still hands its page the knowledge. */
    @Test
    public void detailTurnedKeepsItsKnowledge() {
        seed("knowledge", "{'knowledgeId':'9405','tagContent':'交换机端口配置','content':'按端口划分VLAN','reviewStatus':'1',"
                + "'createUserId':'2001','createId':'2001','createDate':'2024-03-01 09:00:00','_co':'SP0001'}");
        MainActivity main = login("2");
        paidModules();
        DealKnowledgeFragment tab = deskTab(main, DealKnowledgeFragment.class);
        tapRow(tab.getView().findViewById(R.id.recyclerView), "交换机端口配置");
        AuditingKnowledgeActivity audit = turned(main, AuditingKnowledgeActivity.class);
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) fragment(audit, KnowDetailsFragment.class)
                .getView().findViewById(R.id.webView)).getView();
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        waitUntil("knowledge shown", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("按端口划分VLAN"));
    }

    @Test
    public void publishingWithACategoryRemovedMeanwhileIsRefused() {
        seed("knowledgeCate", "{'categoryId':'9311','categoryName':'打印机','_co':'OW0001'}");
        seed("knowledgeSource", "{'id':'9312','sourceName':'厂商手册','_co':'OW0001'}");
        seed("serviceDir", "{'id':'9301','servicesDirectoryName':'桌面运维','_co':'OW0001'}");
        MainActivity main = login("1");
        paidModules();
        CreateKnowledgeActivity create = launch(CreateKnowledgeActivity.class, openDeskItem(main, "发布知识", CreateKnowledgeActivity.class));
        View form = create.getWindow().getDecorView();
        pick(create, "知识分类", ChooseKnowledgeCateActivity.class, R.id.rlv_department, "打印机");
        pick(create, "知识来源", ChooseKnowledgeSourceActivity.class, R.id.rlv_department, "厂商手册");
        pick(create, "服务目录", ChooseServiceFloderActivity.class, R.id.recyclerView, "桌面运维");

        // the category is deleted from the chooser's management page before publishing
        form.findViewWithTag("知识分类").performClick();
        IntentForResult toCate = picker(create, ChooseKnowledgeCateActivity.class);
        ChooseKnowledgeCateActivity cates = launch(ChooseKnowledgeCateActivity.class, toCate.intent);
        cates.findViewById(R.id.right_parent).performClick();
        ChooseKnowledgeCateActivity manage = launch(ChooseKnowledgeCateActivity.class, picker(cates, ChooseKnowledgeCateActivity.class).intent);
        tapRow(manage.findViewById(R.id.rlv_department), "打印机");
        popupItem("删除");
        tapInDialog("确认");
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        manage.finish();
        cates.finish();

        ((EditText) form.findViewWithTag("标题")).setText("打印机卡纸处理");
        create.findViewById(R.id.bt_send_work).performClick();
        waitUntil("refused", () -> "知识分类不存在".equals(lastToast()));
        assertEquals(0, backend.store().all("knowledge").size());
    }

    /** Taps a form row, picks the entry of the chooser it opens and hands it back. */
    private <T extends android.app.Activity> void pick(CreateKnowledgeActivity create, String row, Class<T> cls, int list, String entry) {
        create.getWindow().getDecorView().findViewWithTag(row).performClick();
        IntentForResult started = picker(create, cls);
        T chooser = launch(cls, started.intent);
        tapRow(chooser.findViewById(list), entry);
        returnResult(create, started, chooser);
    }

    /** From a chooser: 管理 opens its management page, whose add button names a new entry. */
    private <T extends android.app.Activity> void add(T chooser, Class<T> cls, String name) {
        chooser.findViewById(R.id.right_parent).performClick();
        IntentForResult toEdit = picker(chooser, cls);
        T manage = launch(cls, toEdit.intent);
        manage.findViewById(R.id.right_parent).performClick();
        IntentForResult toNew = picker(manage, SaveOrEditCategoryActivity.class);
        SaveOrEditCategoryActivity input = launch(SaveOrEditCategoryActivity.class, toNew.intent);
        ((EditText) input.findViewById(R.id.et_input)).setText(name);
        input.findViewById(R.id.tv_right).performClick();
        waitUntil("saved " + name, input::isFinishing);
        returnResult(manage, toNew, input);
        manage.finish();
        returnResult(chooser, toEdit, manage);
    }
}
