package com.renroria.yunlong.session;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renroria.yunlong.JobTestBase;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.LoginActivity;
import com.renroria.yunlong.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the session area's tests. Its log-in checks the side once MainActivity is up: the app
 * sets YunLongApplication's companyType when a screen is created from the cached log-in, so right
 * after LoginActivity it still holds the value LoginActivity read before logging in.
 */
abstract class SessionTestBase extends JobTestBase {
    /** The MainActivity that the last log-in opened, to move it through its life cycle. */
    protected ActivityController<MainActivity> mainController;

    @Override
    protected MainActivity login(String companyType) {
        return login(companyType, "1".equals(companyType) ? OWNER_MOBILE : SERVICE_MOBILE);
    }

    /** Logs in with an account of one side (password PASSWORD) and returns the MainActivity it opens. */
    protected MainActivity login(String companyType, String mobile) {
        useLocalServer();
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        typeLogin(login, companyType, mobile, PASSWORD);
        login.findViewById(R.id.login_do_login).performClick();
        mainController = Robolectric.buildActivity(MainActivity.class, nextStarted(login, MainActivity.class)).setup();
        MainActivity main = mainController.get();
        assertEquals(companyType, YunLongApplication.getCompanyType());
        settle(500);
        return main;
    }
}
