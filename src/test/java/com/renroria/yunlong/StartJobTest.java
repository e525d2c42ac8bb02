package com.renroria.yunlong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renroria.yunlong.activity.GuideActivity;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.ServerEditActivity;
import com.renroria.yunlong.activity.ServerListActivity;
import com.renroria.yunlong.activity.WelcomeActivity;
import com.renroria.yunlong.bean.ServerInfo;

import org.junit.Test;
import org.litepal.LitePal;

/** Jobs 3, 9, 12: from the launcher through the guide, the server setting and log-in to the main tabs. */
public class StartJobTest extends JobTestBase {

    /**
     * First run: the launcher opens the guide, the guide's skip opens log-in, and a server added
     * through the list becomes current and is connected to on log-in.
     */
    @Test
    public void firstRunGoesThroughGuideServerSettingAndLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent(app, WelcomeActivity.class));
        Intent guide = nextStarted(welcome, GuideActivity.class);
        // first run: the default server row is seeded and made current
        assertEquals(1, LitePal.where("current = ?", "1").count(ServerInfo.class));

        GuideActivity guideActivity = launch(GuideActivity.class, guide);
        guideActivity.findViewById(R.id.tv_skip).performClick();
        LoginActivity login = launch(LoginActivity.class, nextStarted(guideActivity, LoginActivity.class));

        login.findViewById(R.id.server_choose).performClick();
        ServerListActivity list = launch(ServerListActivity.class, nextStarted(login, ServerListActivity.class));
        list.findViewById(R.id.server_add).performClick();
        ServerEditActivity edit = launch(ServerEditActivity.class, nextStarted(list, ServerEditActivity.class));
        ((EditText) edit.findViewById(R.id.et_server_name)).setText("本机");
        ((EditText) edit.findViewById(R.id.et_server_address)).setText("localhost");
        ((EditText) edit.findViewById(R.id.et_server_port)).setText(String.valueOf(port));
        // The address check runs on save, so "localhost" is refused even with a valid port and the
        // http choice.
        edit.findViewById(R.id.rb_http).performClick();
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals("IP地址格式不正确", lastToast());
        ((EditText) edit.findViewById(R.id.et_server_address)).setText("127.0.0.1");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(edit.isFinishing());
        ServerInfo saved = LitePal.where("serverName = ?", "本机").findFirst(ServerInfo.class);
        assertEquals("http://", saved.getType());

        // pick it in the list: it becomes the only current row
        list = launch(ServerListActivity.class, new Intent(app, ServerListActivity.class));
        // The list loads and lays out its rows first; getChildCount only sees rows that are laid
        // out.
        settle(300);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.config_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.info_name);
            // Rows are found by their shown name, since their order in the list is not fixed.
            if (name != null && "本机".contentEquals(name.getText())) {
                rows.getChildAt(i).findViewById(R.id.info_left).performClick();
            }
        }
        // Gives the pick time to move the current flag to this row.
        settle(1200);
        assertEquals("本机", LitePal.where("current = ?", "1").findFirst(ServerInfo.class).getServerName());

        // back on log-in: onResume connects to the chosen server
        login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        assertEquals("http://127.0.0.1:" + port, YunLongApplication.BASE_URL);

        // Blank mobile and password only need to give some toast.
        typeLogin(login, "1", "", "");
        login.findViewById(R.id.login_do_login).performClick();
        assertNotNull(lastToast());
        typeLogin(login, "1", OWNER_MOBILE, "wrong1");
        login.findViewById(R.id.login_do_login).performClick();
        // The refusal comes back asynchronously; either the exact text or any toast containing 密码
        // counts.
        waitUntil("refusal", () -> "密码错误".equals(lastToast()) || String.valueOf(lastToast()).contains("密码"));
        typeLogin(login, "1", OWNER_MOBILE, PASSWORD);
        // each page's password starts masked, and the eye's first tap shows it
        ViewGroup pages = login.findViewById(R.id.login_pager);
        // Every pager page is checked, not only the page on screen, since each has its own
        // password box.
        for (int i = 0; i < pages.getChildCount(); i++) {
            EditText pwd = pages.getChildAt(i).findViewById(R.id.et_user_pwd);
            assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
            pages.getChildAt(i).findViewById(R.id.iv_see).performClick();
            assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        login.findViewById(R.id.login_do_login).performClick();
        MainActivity main = launch(MainActivity.class, nextStarted(login, MainActivity.class));
        assertEquals("1", YunLongApplication.getCompanyType());
        settle(1000);
        assertNotNull(main.findViewById(R.id.tab));
    }
}
