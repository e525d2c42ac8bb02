package com.renroria.yunlong.session;

import com.renroria.yunlong.JobTestBase;
import static com.renroria.yunlong.session.SessionSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;
import com.renroria.yunlong.activity.RegisterActivity;
import com.renroria.yunlong.activity.ScannerLoginActivity;
import com.renroria.yunlong.activity.SwitchCompanyActivity;
import com.renroria.yunlong.activity.me.ChangeAccountActivity;
import com.renroria.yunlong.activity.me.ChangePasswordActivity;
import com.renroria.yunlong.activity.me.PasswordForgetActivity;
import com.renroria.yunlong.activity.me.SettingActivity;
import com.renroria.yunlong.fragment.MeFragment;
import com.renroria.yunlong.fragment.WorkDeskFragment;
import com.renroria.yunlong.utils.ACache;

import org.junit.Test;

import server.Store;

/** Jobs 10, 11, 13, 14, 15, 16: register, forgotten password, log out, change mobile/password, switch company, scan-to-log-in. */
public class AccountJobTest extends JobTestBase {

    /**
     * The backend stores each code it sends, so the test reads it from the store instead of an
     * SMS.
     */
    private String sentCode(String mobile) {
        return Store.str(backend.store().find("vercode", "mobilePhone", mobile), "vercode");
    }

    /**
     * One mobile can hold an account on each side, "1" for the owner and "2" for the service
     * provider. The method returns null when that side has none.
     */
    private JsonObject account(String side, String mobile) {
        for (JsonObject a : backend.store().where("account", "userName", mobile)) {
            if (side.equals(Store.str(a, "_side"))) {
                return a;
            }
        }
        return null;
    }

    /** The log-in page, connected to the loopback backend. */
    private LoginActivity openLogin() {
        // The app is pointed at the loopback backend before the log-in screen starts.
        useLocalServer();
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    /** Me tab → 设置. */
    private SettingActivity openSettings(MainActivity main) {
        mainTab(main, 4, MeFragment.class).getView().findViewById(R.id.tv_setting).performClick();
        return launch(SettingActivity.class, nextStarted(main, SettingActivity.class));
    }

    /** Work desk scan icon → "扫码登录" → the camera reads the code (null: nothing read). */
    private void scanToLogIn(MainActivity main, String code) {
        // Tab 2 is the work desk, and iv_edit opens the popup that holds 扫码登录.
        mainTab(main, 2, WorkDeskFragment.class).getView().findViewById(R.id.iv_edit).performClick();
        popupItem("扫码登录");
        scanCode(main, code);
    }

    @Test
    public void registerCompanyAndLogInStraightAway() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(login, RegisterActivity.class));
        // rb_owner registers an owner company, so the new account lands on side "1".
        register.findViewById(R.id.rb_owner).performClick();
        type(register, R.id.et_company_name, "新建业主有限公司");
        type(register, R.id.et_name, "王注册");
        type(register, R.id.et_phone, "13700000003");
        register.findViewById(R.id.btn_vercode).performClick();
        // A code must be requested and sent before it can be read back from the store.
        waitUntil("code sent", () -> "已发送".equals(lastToast()));
        type(register, R.id.et_verification, sentCode("13700000003"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_determine_pwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();

        // back on log-in with the new account, which logs in on the owner side at once
        LoginActivity again = launch(LoginActivity.class, nextStarted(register, LoginActivity.class));
        nextStarted(again, MainActivity.class);
        // companyType 1 in the cache marks the owner side.
        assertEquals("1", ACache.get(app).getAsString("companyType"));
        JsonObject company = backend.store().find("company", "companyName", "新建业主有限公司");
        // A newly registered company is stored with checkFlag 0.
        assertEquals("0", Store.str(company, "checkFlag"));
        // The employee is reached through the owner-side account of the new mobile.
        JsonObject employee = backend.store().find("employee", "employeeId", Store.str(account("1", "13700000003"), "employeeId"));
        assertEquals(Store.str(company, "companyCode"), Store.str(employee, "companyCode"));
        assertEquals("王注册", Store.str(employee, "name"));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        LoginActivity login = openLogin();
        // Side "1" is chosen with empty fields, and the forgot-password screen takes its
        // companyType from that choice.
        typeLogin(login, "1", "", "");
        login.findViewById(R.id.login_foget).performClick();
        Intent intent = nextStarted(login, PasswordForgetActivity.class);
        assertEquals("1", intent.getStringExtra("companyType"));
        PasswordForgetActivity forget = launch(PasswordForgetActivity.class, intent);
        type(forget, R.id.et_phone, OWNER_MOBILE);
        forget.findViewById(R.id.btn_vercode).performClick();
        waitUntil("code sent", () -> "已发送".equals(lastToast()));
        type(forget, R.id.et_verification, sentCode(OWNER_MOBILE));
        type(forget, R.id.et_pwd, "new123");
        type(forget, R.id.et_determine_pwd, "new123");
        forget.findViewById(R.id.btn_determine).performClick();
        waitUntil("reset", forget::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("new123", Store.str(account("1", OWNER_MOBILE), "password"));

        // the log-in page now offers the owner's mobile and new password
        login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        ViewPager pager = login.findViewById(R.id.login_pager);
        // After the reset the log-in pager opens on page 1.
        assertEquals(1, pager.getCurrentItem());
        boolean offered = false;
        // Any page may hold the filled fields, so every child of the pager is checked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            EditText name = pager.getChildAt(i).findViewById(R.id.et_user_name);
            EditText pwd = pager.getChildAt(i).findViewById(R.id.et_user_pwd);
            offered |= OWNER_MOBILE.contentEquals(name.getText()) && "new123".contentEquals(pwd.getText());
        }
        assertTrue(offered);
    }

    @Test
    public void logOutFromSettingsEndsTheSession() throws Exception {
        MainActivity main = login("2");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.btn_out_login).performClick();
        nextStarted(settings, LoginActivity.class);
        // Log-out clears companyType from the cache and finishes the main screen.
        assertNull(ACache.get(app).getAsString("companyType"));
        assertTrue(main.isFinishing());
        // the backend refuses the ended session
        waitUntil("session ended", () -> post("/AppServiceProvider/queryEmployeeCommonFunctions.htm",
                "{\"currentUserId\":\"2001\"}").contains("1098"));
    }

    @Test
    public void changePasswordSendsBackToLogIn() {
        MainActivity main = login("1");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rl_change_psd).performClick();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, nextStarted(settings, ChangePasswordActivity.class));
        type(change, R.id.et_original_pwd, PASSWORD);
        type(change, R.id.et_pwd, "abc789");
        type(change, R.id.et_confirm_pwd, "abc789");
        change.findViewById(R.id.tv_edit).performClick();
        // A password change ends the session, going back to log-in and dropping loginBean from the
        // cache.
        nextStarted(change, LoginActivity.class);
        assertEquals("abc789", Store.str(account("1", OWNER_MOBILE), "password"));
        assertNull(ACache.get(app).getAsString("loginBean"));
    }

    @Test
    public void changeLoginMobileWithSmsCode() {
        MainActivity main = login("1");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rl_change_phone).performClick();
        ChangeAccountActivity change = launch(ChangeAccountActivity.class, nextStarted(settings, ChangeAccountActivity.class));
        type(change, R.id.et_pwd, PASSWORD);
        type(change, R.id.et_mobile, "13700000009");
        // The code goes to the new mobile, and the wait ends once the backend has stored one for
        // it.
        change.findViewById(R.id.bt_code).performClick();
        waitUntil("code sent", () -> !sentCode("13700000009").isEmpty());
        type(change, R.id.et_code, sentCode("13700000009"));
        change.findViewById(R.id.right_parent).performClick();
        nextStarted(change, LoginActivity.class);
        assertEquals("修改成功", lastToast());
        // A mobile change rewrites both the account's userName and the employee's mobilePhone.
        assertEquals("13700000009", Store.str(backend.store().find("account", "employeeId", "1001"), "userName"));
        assertEquals("13700000009", Store.str(backend.store().find("employee", "employeeId", "1001"), "mobilePhone"));
    }

    @Test
    public void switchToTheServiceCompanyOfTheSameMobile() {
        // the service provider has taken the owner's user on as its employee too
        JsonObject employee = new JsonObject();
        employee.addProperty("name", "张业主");
        employee.addProperty("userName", OWNER_MOBILE);
        employee.addProperty("mobilePhone", OWNER_MOBILE);
        employee.addProperty("companyCode", "SP0001");
        employee.addProperty("serviceProviderCode", "SP0001");
        employee.addProperty("roleId", "11");
        // No employeeId is set here; it is read back after put and links the account built below.
        backend.store().put("employee", employee);
        JsonObject account = new JsonObject();
        account.addProperty("userId", "6002");
        account.addProperty("employeeId", Store.str(employee, "employeeId"));
        account.addProperty("userName", OWNER_MOBILE);
        account.addProperty("password", PASSWORD);
        // On side "2" the same mobile and password now also log in with the service company.
        account.addProperty("_side", "2");
        backend.store().put("account", account);

        MainActivity main = login("1");
        mainTab(main, 4, MeFragment.class).getView().findViewById(R.id.tv_right).performClick();
        SwitchCompanyActivity switching = launch(SwitchCompanyActivity.class, nextStarted(main, SwitchCompanyActivity.class));
        RecyclerView rows = switching.findViewById(R.id.rlv_company);
        // Two rows are expected, the owner company and the service company.
        waitUntil("companies", () -> rows.getChildCount() == 2);
        tap(inWindows("示例运维服务有限公司"));
        waitUntil("switched", switching::isFinishing);
        assertEquals("切换成功", lastToast());
        // the main screen rebuilds itself under the service company
        MainActivity rebuilt = launch(MainActivity.class, nextStarted(main, MainActivity.class));
        assertEquals("2", YunLongApplication.getCompanyType());
        assertEquals("SP0001", rebuilt.getCompanyCode());
        assertEquals(Store.str(employee, "employeeId"), rebuilt.getCurrentUserId());
    }

    @Test
    public void scanQrCodeToLogInOnPc() {
        JsonObject pc = new JsonObject();
        // A PC waits at state 0 with this uuid; confirming sets it to 1 and records the confirming
        // user.
        pc.addProperty("uuid", "pc-7f3a9c");
        pc.addProperty("state", "0");
        backend.store().put("pcLogin", pc);

        MainActivity main = login("2");
        scanToLogIn(main, "pc-7f3a9c");
        ScannerLoginActivity confirm = launch(ScannerLoginActivity.class, nextStarted(main, ScannerLoginActivity.class));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("confirmed", confirm::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals("1", Store.str(pc, "state"));
        // 2001 is the user that login("2") signs in as.
        assertEquals("2001", Store.str(pc, "currentUserId"));
    }
    // ---- rules and refusals the account jobs rest on ----

    @Test
    public void registerRefusesMismatchTakenMobileAndWrongCode() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(login, RegisterActivity.class));
        type(register, R.id.et_company_name, "重复运维有限公司");
        type(register, R.id.et_name, "赵重复");
        type(register, R.id.et_phone, SERVICE_MOBILE);
        type(register, R.id.et_verification, "000000");
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_determine_pwd, "abc124");
        // Mismatched passwords are caught on the screen before any request, so the toast is read
        // at once, with no wait.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入密码的不匹配", lastToast());
        type(register, R.id.et_determine_pwd, "abc123");
        // SERVICE_MOBILE is already registered, so the backend refuses it before the code is
        // checked.
        register.findViewById(R.id.btn_register).performClick();
        waitUntil("taken mobile", () -> "手机号码已注册".equals(lastToast()));
        // A free mobile passes that check, and no code was ever requested for it, so the code
        // check refuses it.
        type(register, R.id.et_phone, "13700000004");
        register.findViewById(R.id.btn_register).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        // No company is created, and the screen stays open for another try.
        assertNull(backend.store().find("company", "companyName", "重复运维有限公司"));
        assertTrue(!register.isFinishing());
    }

    @Test
    public void passwordResetRefusesUnknownAccountAndWrongCode() {
        LoginActivity login = openLogin();
        // Side "2" opens the service provider's forgot-password flow.
        typeLogin(login, "2", "", "");
        login.findViewById(R.id.login_foget).performClick();
        PasswordForgetActivity forget = launch(PasswordForgetActivity.class, nextStarted(login, PasswordForgetActivity.class));
        // the owner's mobile has no service-provider account
        type(forget, R.id.et_phone, OWNER_MOBILE);
        forget.findViewById(R.id.btn_vercode).performClick();
        // An unknown account is refused when a code is requested, before any code is sent.
        waitUntil("unknown account", () -> "账号不存在".equals(lastToast()));
        type(forget, R.id.et_phone, SERVICE_MOBILE);
        type(forget, R.id.et_verification, "000000");
        type(forget, R.id.et_pwd, "new123");
        type(forget, R.id.et_determine_pwd, "new123");
        forget.findViewById(R.id.btn_determine).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        // After both refusals, SERVICE_MOBILE keeps its old password.
        assertEquals(PASSWORD, Store.str(account("2", SERVICE_MOBILE), "password"));
        assertTrue(!forget.isFinishing());
    }

    @Test
    public void settingsRefuseWrongPasswordsAndTakenMobile() {
        MainActivity main = login("1");
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.rl_change_psd).performClick();
        ChangePasswordActivity password = launch(ChangePasswordActivity.class, nextStarted(settings, ChangePasswordActivity.class));
        // A wrong original password is refused on the screen; the toast is read at once, with no
        // wait.
        type(password, R.id.et_original_pwd, "654321");
        type(password, R.id.et_pwd, "abc789");
        type(password, R.id.et_confirm_pwd, "abc789");
        password.findViewById(R.id.tv_edit).performClick();
        // trim is applied because the toast text may carry surrounding whitespace.
        assertEquals("请输入正确的原密码", lastToast().trim());

        settings.findViewById(R.id.rl_change_phone).performClick();
        ChangeAccountActivity mobile = launch(ChangeAccountActivity.class, nextStarted(settings, ChangeAccountActivity.class));
        type(mobile, R.id.et_pwd, "654321");
        type(mobile, R.id.et_mobile, "13700000009");
        mobile.findViewById(R.id.bt_code).performClick();
        // A wrong password is refused before any code is sent to the new mobile.
        waitUntil("wrong password", () -> "密码错误".equals(lastToast()));
        type(mobile, R.id.et_pwd, PASSWORD);
        // OWNER_MOBILE already belongs to the logged-in owner account, so it counts as taken.
        type(mobile, R.id.et_mobile, OWNER_MOBILE);
        mobile.findViewById(R.id.bt_code).performClick();
        waitUntil("taken mobile", () -> "手机号码已注册".equals(lastToast()));
        assertEquals(PASSWORD, Store.str(account("1", OWNER_MOBILE), "password"));
        // Neither refusal stored a code for OWNER_MOBILE, and the session stays on the owner side.
        assertNull(backend.store().find("vercode", "mobilePhone", OWNER_MOBILE));
        assertEquals("1", ACache.get(app).getAsString("companyType"));
    }

    @Test
    public void scanLoginRefusesEmptyAndUnknownCodes() {
        MainActivity main = login("2");
        // An empty read is refused with a toast, and no confirm screen starts.
        scanToLogIn(main, "");
        assertEquals("请扫描正确的二维码", lastToast());
        // Any non-empty code opens the confirm screen, and only the backend can tell that the uuid
        // is unknown.
        scanToLogIn(main, "pc-gone");
        ScannerLoginActivity confirm = launch(ScannerLoginActivity.class, nextStarted(main, ScannerLoginActivity.class));
        assertEquals("pc-gone", confirm.getIntent().getStringExtra("result"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitUntil("refused", () -> "二维码已失效，请重新扫描".equals(lastToast()));
        // After a refusal the confirm screen stays open.
        assertTrue(!confirm.isFinishing());
    }
}
