package com.renroria.yunlong.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.contacts.CompanySendInvitationActivity;
import com.renroria.yunlong.activity.me.AboutActivity;
import com.renroria.yunlong.activity.me.CompanyInfoActivity;
import com.renroria.yunlong.activity.me.EditCompanyInfoActivity;
import com.renroria.yunlong.activity.me.EditEmailActivity;
import com.renroria.yunlong.activity.me.EnterpriseCertificationActivity;
import com.renroria.yunlong.activity.me.EnterpriseInformationActivity;
import com.renroria.yunlong.activity.me.FeedbackActivity;
import com.renroria.yunlong.activity.me.InformationActivity;
import com.renroria.yunlong.activity.me.ProtocolActivity;
import com.renroria.yunlong.activity.me.QRCodeActivity;
import com.renroria.yunlong.activity.me.RegisterAddressActivity;
import com.renroria.yunlong.activity.me.SettingActivity;
import com.renroria.yunlong.activity.me.ShareActivity;
import com.renroria.yunlong.activity.me.SpecialInfoActivity;
import com.renroria.yunlong.activity.me.UserCertificateActivity;
import com.renroria.yunlong.activity.news.ConversationActivity;
import com.renroria.yunlong.activity.news.CustomServiceInfoActivity;
import com.renroria.yunlong.activity.work.GuideListActivity;
import com.renroria.yunlong.activity.work.GuideWebActivity;
import com.renroria.yunlong.activity.work.HelpActivity;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.view.SimpleOptionView;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import github.benjamin.tbsreader.bridge.TbsBridgeWebView;

import server.Store;

/** Jobs 75-80: the 我的 tab: profile, enterprise, QR partnering, share, help and settings. */
public class MeJobTest extends SocialSupport {

    /** Job 75: the e-mail and a specialty are edited from the profile and saved to the employee. */
    @Test
    public void editsProfileEmail() {
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.rl_next).performClick();
        InformationActivity info = launch(InformationActivity.class, nextStarted(main, InformationActivity.class));
        // Waits for the profile to load, so the edit below starts from the saved e-mail.
        waitContaining(root(info), "owner@example.com");
        info.findViewById(R.id.rl_email).performClick();
        Intent started = nextStarted(info, EditEmailActivity.class);
        EditEmailActivity edit = launch(EditEmailActivity.class, started);
        ((EditText) edit.findViewById(R.id.et_email)).setText("zhang.yz@example.com");
        edit.findViewById(R.id.tv_edit).performClick();
        // Hands the editor's result back to the profile as its activity result. The profile then
        // saves the e-mail to employee 1001.
        returnResult(info, started, edit);
        waitUntil("e-mail saved", () -> "zhang.yz@example.com".equals(Store.str(backend.store().get("employee", "1001"), "email")));
        waitContaining(root(info), "zhang.yz@example.com");

        info.findViewById(R.id.rl_special).performClick();
        SpecialInfoActivity special = launch(SpecialInfoActivity.class, nextStarted(info, SpecialInfoActivity.class));
        // Picking a specialty alone saves nothing; the right title button does.
        tapText(root(special), "打印机");
        special.findViewById(R.id.tv_right).performClick();
        waitUntil("specialty saved", () -> "打印机".equals(Store.str(backend.store().get("employee", "1001"), "technicalQualifName")));
    }

    /** Job 75: a sex picked on the profile before its details have arrived is saved to the employee. */
    @Test
    public void savesSexPickedBeforeProfileArrives() {
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.rl_next).performClick();
        Intent open = nextStarted(main, InformationActivity.class);
        // The lock on the store is held while launching and picking, so that the pick is made
        // before the profile details are answered.
        synchronized (backend.store()) {
            InformationActivity info = launch(InformationActivity.class, open);
            // Item 0 of the sex list is saved as gender "0".
            info.findViewById(R.id.rl_sex).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        waitUntil("sex saved", () -> "0".equals(Store.str(backend.store().get("employee", "1001"), "gender")));
    }

    /** Job 75: a personal certificate is deleted from the profile's 资质证书. */
    @Test
    public void deletesCertificate() {
        // Id 9811 is checked at the end to prove the record itself is gone, not just hidden from
        // the list.
        seed("affix", "{'id':'9811','type':'32','employeeId':'1001','filename':'网络工程师证书','qualName':'中级',"
                + "'attachPath':'/upload/OW0001/cert.jpg','_co':'OW0001'}");
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.rl_next).performClick();
        InformationActivity info = launch(InformationActivity.class, nextStarted(main, InformationActivity.class));
        info.findViewById(R.id.rl_certificate).performClick();
        UserCertificateActivity certs = launch(UserCertificateActivity.class, nextStarted(info, UserCertificateActivity.class));
        // The row's more button opens a menu, and 删除 asks for confirmation before anything is
        // sent.
        inRow(waitContaining(root(certs), "网络工程师证书"), R.id.iv_certificate_more).performClick();
        tapInDialog("删除");
        waitUntil("confirmation", () -> inDialog("确定删除该证书？") != null);
        inDialog("确定删除该证书？").getRootView().findViewById(R.id.btn_confirm).performClick();
        // The list is fetched again after the delete, so the row disappears only once the backend
        // has answered.
        waitUntil("deleted and listed again", () -> findContaining(root(certs), "网络工程师证书") == null);
        assertNull(backend.store().get("affix", "9811"));
    }

    /** Job 76: the certified enterprise is shown; a changed contact is resubmitted for review. */
    @Test
    public void editsEnterpriseAndResubmitsCertification() {
        MainActivity main = login("1");
        // The seeded company is certified. A certified company must confirm a resubmission for
        // review.
        EnterpriseInformationActivity info = openEnterprise(main, "已认证");
        assertEquals("示例业主有限公司", text(info, R.id.tv_company_name));

        EnterpriseCertificationActivity cert = openCertification(info);
        cert.findViewById(R.id.rl_contact).performClick();
        Intent started = nextStarted(cert, EditCompanyInfoActivity.class);
        // The same edit screen serves several fields; for the contact it fills registerName.
        EditCompanyInfoActivity edit = launch(EditCompanyInfoActivity.class, started);
        ((EditText) edit.findViewById(R.id.et_company)).setText("王经理");
        edit.findViewById(R.id.tv_right).performClick();
        returnResult(cert, started, edit);
        resubmit(cert);
        JsonObject co = backend.store().get("company", "OW0001");
        assertEquals("王经理", Store.str(co, "registerName"));
        // checkFlag "1" means the company is back under review after the resubmission.
        assertEquals("1", Store.str(co, "checkFlag"));
    }

    /** Job 76: edited years of validity stay when the registered address is picked afterwards (under review, so the address is open). */
    @Test
    public void keepsEditedYearsWhenAddressIsPicked() {
        // Starting under review ("待认证") leaves the registered address open for editing.
        backend.store().get("company", "OW0001").addProperty("checkFlag", "1");
        MainActivity main = login("1");
        EnterpriseInformationActivity info = openEnterprise(main, "待认证");
        EnterpriseCertificationActivity cert = openCertification(info);
        cert.findViewById(R.id.rl_years).performClick();
        pick(cert, EditCompanyInfoActivity.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_company)).setText("20");
            edit.findViewById(R.id.tv_right).performClick();
        });
        // The address is picked after the years, to check that its result does not reset the
        // edited years.
        cert.findViewById(R.id.rl_address).performClick();
        pick(cert, RegisterAddressActivity.class, address -> {
            ((EditText) address.findViewById(R.id.edit_address)).setText("文三路8号");
            address.findViewById(R.id.tv_right).performClick();
        });
        resubmit(cert);
        JsonObject co = backend.store().get("company", "OW0001");
        assertEquals("文三路8号", Store.str(co, "registerAddr"));
        assertEquals("20", Store.str(co, "effectiveAge"));
    }

    /** Opens the enterprise page from 我的 and waits for its certification state. */
    private EnterpriseInformationActivity openEnterprise(MainActivity main, String state) {
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_enterprise).performClick();
        EnterpriseInformationActivity info = launch(EnterpriseInformationActivity.class, nextStarted(main, EnterpriseInformationActivity.class));
        waitContaining(root(info), state);
        return info;
    }

    /** Opens the certification form of the enterprise page. */
    private EnterpriseCertificationActivity openCertification(EnterpriseInformationActivity info) {
        info.findViewById(R.id.tv_right).performClick();
        EnterpriseCertificationActivity cert = launch(EnterpriseCertificationActivity.class, nextStarted(info, EnterpriseCertificationActivity.class));
        waitContaining(root(cert), "张业主");
        return cert;
    }

    /** Saves the changed certification and confirms that it goes to review again. */
    private void resubmit(EnterpriseCertificationActivity cert) {
        cert.findViewById(R.id.tv_edit).performClick();
        // The dialog is found by this exact text, so it must match the app's wording.
        String resubmit = "您修改了企业信息，是否重新提交审核进入“待审核状态”";
        waitUntil("resubmit dialog", () -> inDialog(resubmit) != null);
        inDialog(resubmit).getRootView().findViewById(R.id.btn_confirm).performClick();
        // The form finishes only after the backend has saved, so finishing marks the save as done.
        waitUntil("submitted", cert::isFinishing);
    }

    /** Job 77: the own QR card shows the company; a scanned unpartnered owner gets an invitation. */
    @Test
    public void showsQrCardAndInvitesScannedCompany() {
        // OW0002 has no partnership with SP0001, so scanning it offers an invitation.
        addCompany("OW0002", "1", "新建业主有限公司", "1101", "孙业主");
        MainActivity main = login("2");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_enterprise).performClick();
        EnterpriseInformationActivity info = launch(EnterpriseInformationActivity.class, nextStarted(main, EnterpriseInformationActivity.class));
        waitContaining(root(info), "已认证");
        info.findViewById(R.id.rl_code).performClick();
        QRCodeActivity card = launch(QRCodeActivity.class, nextStarted(info, QRCodeActivity.class));
        waitContaining(root(card), "示例运维服务有限公司");
        waitContaining(root(card), "SP0001");

        me.getView().findViewById(R.id.tv_scaner).performClick();
        // The scanned code is the company code, which opens that company's page.
        scanCode(main, "OW0002");
        CompanyInfoActivity company = launch(CompanyInfoActivity.class, nextStarted(main, CompanyInfoActivity.class));
        assertEquals("新建业主有限公司", text(company, R.id.tv_company_name));
        company.findViewById(R.id.btn_chat).performClick();
        CompanySendInvitationActivity send = launch(CompanySendInvitationActivity.class, nextStarted(company, CompanySendInvitationActivity.class));
        ((EditText) send.findViewById(R.id.et_content)).setText("我们提供机房运维服务");
        send.findViewById(R.id.bt_send).performClick();
        waitUntil("invitation sent", send::isFinishing);
        JsonObject invite = backend.store().find("relationLog", "ownerCode", "OW0002");
        assertEquals("SP0001", Store.str(invite, "serviceProviderCode"));
        assertEquals("我们提供机房运维服务", Store.str(invite, "relationDesc"));
        // A new invitation is stored with status "0", from SP0001, carrying the typed text.
        assertEquals("0", Store.str(invite, "status"));
    }

    /** Job 78: sharing to WeChat ends in the share host's refusal; nothing is posted. */
    @Test
    public void shareReportsMissingClient() {
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_share).performClick();
        ShareActivity share = launch(ShareActivity.class, nextStarted(main, ShareActivity.class));
        share.findViewById(R.id.btn_share).performClick();
        // The share targets show in a popup window, not a dialog.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.share_wechat_friend).performClick();
        // The sharing library reports that WeChat is not installed; the toast is the only answer.
        waitUntil("share answer", () -> lastToast() != null && lastToast().contains("未安装"));
    }

    /** Job 79: guides are listed, customer service chats, and feedback is sent. */
    @Test
    public void getsHelpAndSendsFeedback() {
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_help).performClick();
        HelpActivity help = launch(HelpActivity.class, nextStarted(main, HelpActivity.class));

        help.findViewById(R.id.rl_guide).performClick();
        GuideListActivity guides = launch(GuideListActivity.class, nextStarted(help, GuideListActivity.class));
        tapText(root(guides), "如何邀请合作企业");
        GuideWebActivity guide = launch(GuideWebActivity.class, nextStarted(guides, GuideWebActivity.class));
        assertTrue(((WebView) guide.findViewById(R.id.webView)).getUrl().endsWith("/guide/html/yaoqin/yaoqinIndex.html"));

        help.findViewById(R.id.rl_chat).performClick();
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(help, ConversationActivity.class));
        ((SimpleOptionView) chat.findViewById(R.id.simpleTileView)).getRightView().performClick();
        // The right title button of the service chat opens the customer-service details.
        CustomServiceInfoActivity cs = launch(CustomServiceInfoActivity.class, nextStarted(chat, CustomServiceInfoActivity.class));
        assertEquals("客服详情", text(cs, R.id.tv_title));

        help.findViewById(R.id.rl_comment).performClick();
        FeedbackActivity feedback = launch(FeedbackActivity.class, nextStarted(help, FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        // The e-mail and phone typed above go with the feedback, which is stored under the login's
        // company.
        feedback.findViewById(R.id.tv_edit).performClick();
        waitUntil("feedback sent", feedback::isFinishing);
        JsonObject sent = backend.store().find("tickling", "ticklIntro", "希望增加夜间模式");
        assertEquals("OW0001", Store.str(sent, "companyCode"));
    }

    /** Job 79: a guide's page comes from the backend; finishing it marks it read, as the list shows on return. */
    @Test
    public void finishedGuideShowsRead() throws IOException {
        MainActivity main = login("1");
        mainTab(main, 4, MeFragment.class).getView().findViewById(R.id.tv_help).performClick();
        HelpActivity help = launch(HelpActivity.class, nextStarted(main, HelpActivity.class));
        help.findViewById(R.id.rl_guide).performClick();
        // Built through a controller so that the list can be paused and resumed later to reload
        // its read count.
        ActivityController<GuideListActivity> guides = Robolectric.buildActivity(GuideListActivity.class,
                nextStarted(help, GuideListActivity.class)).setup();
        // None of the 5 guides has been read yet.
        waitContaining(root(guides.get()), "使用引导（0/5）");
        tapText(root(guides.get()), "如何发起工单");
        GuideWebActivity guide = launch(GuideWebActivity.class, nextStarted(guides.get(), GuideWebActivity.class));
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) guide.findViewById(R.id.webView)).getView();
        // The guide page is fetched from the backend. Its "var guide = {...};" object is what the
        // 完成 button would hand to the bridge, and the regex cuts it out up to the first "};".
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // the page's 完成 button hands its guide to the app's bridge
        ((TbsBridgeWebView.JsBridge) shadowOf(web).getJavascriptInterface("TestJavascriptBridge"))
                .callHandler("finishCurrentPager", page.replaceAll("(?s).*var guide = (\\{.*?\\});.*", "$1"));
        waitUntil("marked read", () -> backend.store().find("guideRead", "modelName", "如何发起工单") != null);
        guide.findViewById(R.id.iv_right).performClick();
        // The list reloads its read count on resume, giving 1 of 5.
        guides.pause().resume();
        waitContaining(root(guides.get()), "使用引导（1/5）");
    }

    /** Job 80: the cache is cleared, the privacy policy read and the version shown. */
    @Test
    public void clearsCacheAndReadsAgreementAndAbout() throws IOException {
        File cached = new File(app.getCacheDir(), "temp/photo.jpg");
        cached.getParentFile().mkdirs();
        // A 2048-byte file in a subfolder of the cache checks that clearing reaches nested files.
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = login("1");
        MeFragment me = mainTab(main, 4, MeFragment.class);
        me.getView().findViewById(R.id.tv_setting).performClick();
        SettingActivity setting = launch(SettingActivity.class, nextStarted(main, SettingActivity.class));
        setting.findViewById(R.id.rl_clear).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        clear.findViewById(R.id.btn_confirm).performClick();
        // The file is gone right after the confirm, without waiting.
        assertFalse(cached.exists());

        setting.findViewById(R.id.rl_private).performClick();
        ProtocolActivity privacy = launch(ProtocolActivity.class, nextStarted(setting, ProtocolActivity.class));
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertTrue(text(privacy, R.id.tv_protocol).contains("收集"));

        setting.findViewById(R.id.rl_about).performClick();
        AboutActivity about = launch(AboutActivity.class, nextStarted(setting, AboutActivity.class));
        // Only the prefix is checked, so the test does not depend on the version number.
        assertTrue(text(about, R.id.tv_version).startsWith("版本号 "));
    }
}
