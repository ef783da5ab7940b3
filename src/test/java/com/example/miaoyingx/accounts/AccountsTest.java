/*
 * Drives the login, registration and password-reset screens through Robolectric against the test
 * server. SMS codes and accounts are read from server.store, and the saved token from the "mygx"
 * shared preferences. The helpers type into EditTexts by id, tap buttons, and wait until the
 * activity finishes or a toast shows. started(...) gives the Intent an activity launched, and the
 * next screen is built from that Intent, so each flow is walked screen by screen in the order a
 * user would take it. The later tests check refusals: a wrong SMS code, an empty nickname, an
 * expired token answered with 1118, and an unknown phone.
 */
package com.example.miaoyingx.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.miaoyingx.AppTestBase;
import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.MainActivity;
import com.example.miaoyingx.function_page.ui.dashboard.review.activity.SimulationActivity;
import com.example.miaoyingx.login_regin.FindPwdActivity;
import com.example.miaoyingx.login_regin.FindPwdTwoActivity;
import com.example.miaoyingx.login_regin.LoginActivity;
import com.example.miaoyingx.login_regin.ReginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountsTest extends AppTestBase {

    /**
     * One phone shared by the registration tests; it must not be registered at the start, since
     * the refusal tests assert that no user exists for it afterwards.
     */
    private static final String PHONE = "13912345678";

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String token() {
        // The empty-string default means no token is saved; unknownPhoneCannotLogIn and the 1118
        // test both rely on this.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE).getString("token", "");
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in from the login screen and gives the activity it started. */
    private Intent logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        // Clearing toasts first lets the wait below tell this attempt's toast apart from one left
        // by an earlier step.
        ShadowToast.reset();
        tap(login.findViewById(R.id.btn_login));
        // A successful login finishes the activity and a refusal shows a toast. started then gives
        // the launched Intent, or null when nothing started, as unknownPhoneCannotLogIn expects.
        waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return started(login);
    }

    /** Fills the registration form up to the SMS code, which it asks the stand-in to send. */
    private ReginActivity registrationWithCode(LoginActivity login) {
        tap(login.findViewById(R.id.tv_regin));
        // The registration screen is built from the Intent that login launched, so it gets
        // whatever extras the app put on it.
        ReginActivity regin = Robolectric.buildActivity(ReginActivity.class, started(login)).setup().get();
        type(regin, R.id.et_nicheng, "新书友");
        type(regin, R.id.et_phone, PHONE);
        tap(regin.findViewById(R.id.tv_message));
        // Waiting for the send confirmation ensures the code is in server.store.smsCodes before
        // any test reads it back.
        waitForToast("验证码发送成功");
        type(regin, R.id.et_pwd1, "secret1");
        type(regin, R.id.et_pwd2, "secret1");
        ((CheckBox) regin.findViewById(R.id.ck)).setChecked(true);
        return regin;
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = login();
        ReginActivity regin = registrationWithCode(login);
        // The code is read back from the store that recorded it, so the test does not depend on a
        // fixed value.
        type(regin, R.id.et_message, server.store.smsCodes.get(PHONE));
        tap(regin.findViewById(R.id.btn_reg));
        waitUntil(regin::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        Intent next = logIn(login, PHONE, "secret1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token the app saved after logging in must resolve to a user in the store.
        assertNotNull(server.store.userByToken(token()));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        ReginActivity regin = registrationWithCode(login());
        // Picks a code sure to differ from the one sent: if the sent code is 000000 it types
        // 111111, otherwise 000000.
        type(regin, R.id.et_message, "000000".equals(server.store.smsCodes.get(PHONE)) ? "111111" : "000000");
        tap(regin.findViewById(R.id.btn_reg));
        waitForToast("请按照提示语填写内容");
        assertFalse(regin.isFinishing());
        assertNull(server.store.userByPhone(PHONE));
    }

    @Test
    public void emptyNicknameIsCheckedBeforeAnyCall() {
        ReginActivity regin = registrationWithCode(login());
        type(regin, R.id.et_nicheng, "");
        type(regin, R.id.et_message, server.store.smsCodes.get(PHONE));
        tap(regin.findViewById(R.id.btn_reg));
        // There is no wait here, because the nickname check runs before any request and the toast
        // is already shown right after the tap.
        assertEquals("请设置昵称", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.userByPhone(PHONE));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        String phone = "13800138000";
        LoginActivity login = login();
        tap(login.findViewById(R.id.tv_forget));
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, started(login)).setup().get();
        type(find, R.id.et_phone, phone);
        tap(find.findViewById(R.id.tv_message));
        waitForToast("验证码发送成功");
        type(find, R.id.et_message, server.store.smsCodes.get(phone));
        tap(find.findViewById(R.id.btn_next));
        waitUntil(find::isFinishing);

        FindPwdTwoActivity two = Robolectric.buildActivity(FindPwdTwoActivity.class, started(find)).setup().get();
        type(two, R.id.et_pwd1, "newpass1");
        type(two, R.id.et_pwd2, "newpass1");
        tap(two.findViewById(R.id.btn_commit));
        waitUntil(two::isFinishing);

        // The earlier password study123 must now be refused with 密码错误; a freshly built login
        // screen is then used to try the new password.
        logIn(login, phone, "study123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        Intent next = logIn(login(), phone, "newpass1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void answer1118SendsTheSignedInScreenToLogIn() {
        // The expired token is saved before MainActivity starts, so the requests it makes carry
        // that token.
        RuntimeEnvironment.getApplication().getSharedPreferences("mygx", Context.MODE_PRIVATE)
                .edit().putString("token", "expired").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // The dashboard's views appear only after the tab switch, so the test waits for the button
        // rather than risk a null.
        waitUntil(() -> main.findViewById(R.id.btn_monitiaozhan) != null);
        // Drops launches queued so far, so that started(main) below gives the simulation screen.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.btn_monitiaozhan));
        SimulationActivity exam = Robolectric.buildActivity(SimulationActivity.class, started(main)).setup().get();
        // On answer 1118 the simulation screen finishes. The three asserts then check the toast
        // 账号异地登录, the launch of LoginActivity and the cleared token.
        waitUntil(exam::isFinishing);
        assertEquals("账号异地登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(exam).getComponent().getClassName());
        assertEquals("", token());
    }

    @Test
    public void unknownPhoneCannotLogIn() {
        LoginActivity login = login();
        assertNull(logIn(login, "13700000000", "whatever"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(token().isEmpty());
    }
}
