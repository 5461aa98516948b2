package com.lantanor.huamaopay.activity;

import static com.lantanor.huamaopay.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;
import com.lantanor.huamaopay.view.TogglePasswordVisibilityEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset password and a lost session. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The application context, for reading preferences when no screen is at hand.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server();
    }

    @After
    public void finish() {
        // Waiting for requests still in flight keeps a late reply from landing in the next test.
        finishRequests();
    }

    @Test
    public void logInSavesSessionAndOpensHome() throws Exception {
        MainActivity main = logIn(newPhone()).get();
        // A non-empty saved session and a logined flag of 1 are what a successful login leaves
        // behind.
        assertFalse(SharedPreferenceUtil.getSharedStringData(main, "sp_user_sessionId").isEmpty());
        assertEquals(1, SharedPreferenceUtil.getSharedIntData(main, "sp_user_logined"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        String phone = newPhone();
        server().addUser(phone, "secret1");
        LoginActivity login = submitLogin(phone, "wrong12");
        awaitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void noAnswerShowsNetworkFailure() throws Exception {
        // With the server stopped the connection fails, which the app reports as a network
        // failure; the finally restarts it on the same port for the other tests.
        server().stop();
        try {
            submitLogin(newPhone(), "secret1");
            awaitToast("网络请求失败");
        } finally {
            server().start(8090);
        }
    }

    @Test
    public void numberAndPasswordAreCheckedBeforeAnyRequest() {
        // Each of these fails before any request, so the toast can be checked at once without
        // waiting: a number starting 129, a 10-digit number, and passwords of 5 and 16 characters.
        submitLogin("12912345678", "secret1");
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        submitLogin("1391234567", "secret1");
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        submitLogin(newPhone(), "12345");
        assertEquals("请输入6到15位字母数字密码", ShadowToast.getTextOfLatestToast());
        submitLogin(newPhone(), "1234567890123456");
        assertEquals("请输入6到15位字母数字密码", ShadowToast.getTextOfLatestToast());
        // No login happened, so the logined flag still reads its default 0.
        assertEquals(0, SharedPreferenceUtil.getSharedIntData(app, "sp_user_logined"));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        String code = requestCode(register, R.id.register_phonenumber, R.id.register_getcode, phone);
        // Right after the code request the button shows a countdown from 59 and ignores taps.
        assertEquals("59 s", text(register, R.id.register_getcode));
        assertFalse(register.findViewById(R.id.register_getcode).isClickable());
        awaitToast("请查看短信");
        type(register.findViewById(R.id.register_password), "secret1");
        type(register.findViewById(R.id.register_code), code);
        click(register.findViewById(R.id.register_btn_register));
        awaitStarted(register, LoginActivity.class);
        // A new account starts with 30 huabi on the server.
        assertEquals(30, server().user(phone).huabi, 0);
        awaitStarted(submitLogin(phone, "secret1"), MainActivity.class);
    }

    @Test
    public void registerRefusesWrongCodeAndKnownNumber() throws Exception {
        String phone = newPhone();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        requestCode(register, R.id.register_phonenumber, R.id.register_getcode, phone);
        type(register.findViewById(R.id.register_password), "secret1");
        // Seven characters, which cannot match the six-digit code the server sent.
        type(register.findViewById(R.id.register_code), "000000x");
        click(register.findViewById(R.id.register_btn_register));
        awaitToast("验证码错误");
        // Once the number is known to the server, asking for a register code is refused.
        server().addUser(phone, "secret1");
        register = Robolectric.setupActivity(RegisterActivity.class);
        type(register.findViewById(R.id.register_phonenumber), phone);
        click(register.findViewById(R.id.register_getcode));
        awaitToast("该手机号已注册");
    }

    @Test
    public void passwordToggleShowsAndHides() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        TogglePasswordVisibilityEditText password = register.registerPassword;
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapToggle(password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapToggle(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static void tapToggle(TogglePasswordVisibilityEditText field) {
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at width - 1 lies inside the end-drawable hit zone that
        // TogglePasswordVisibilityEditText checks.
        field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
    }

    @Test
    public void resetPasswordWithTypeTwoCode() throws Exception {
        String phone = newPhone();
        ResetPwdActivity reset = Robolectric.setupActivity(ResetPwdActivity.class);
        // A number the server has never seen is refused a reset code.
        type(reset.findViewById(R.id.reset_phonenumber), newPhone());
        click(reset.findViewById(R.id.reset_getcode));
        awaitToast("该手机号未注册");
        server().addUser(phone, "secret1");
        reset = Robolectric.setupActivity(ResetPwdActivity.class);
        String code = requestCode(reset, R.id.reset_phonenumber, R.id.reset_getcode, phone);
        type(reset.findViewById(R.id.reset_password), "newpass1");
        type(reset.findViewById(R.id.reset_code), code);
        click(reset.findViewById(R.id.reset_btn_reset));
        awaitStarted(reset, LoginActivity.class);
        assertTrue(reset.isFinishing());
        awaitStarted(submitLogin(phone, "newpass1"), MainActivity.class);
    }

    @Test
    public void lostSessionReachesReLogin() throws Exception {
        SharedPreferenceUtil.setSharedStringData(app, "sp_user_sessionId", "ended");
        grantPermissions();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(awaitStarted(main, LoginActivity.class));
        assertTrue(main.isFinishing());
        assertEquals("账户状态异常", ShadowToast.getTextOfLatestToast());
    }
}
