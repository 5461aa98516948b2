package com.lantanor.huamaopay.activity;

import static com.lantanor.huamaopay.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home: data and balances, sign-in, update check, share, log out and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private String phone;

    @Before
    public void startServer() throws Exception {
        server();
        // A new number for each test means a new server user, so balances and sign-in state start
        // fresh.
        phone = newPhone();
    }

    @After
    public void finish() {
        finishRequests();
    }

    @Test
    public void homeShowsUserAndSavesIt() throws Exception {
        ActivityController<MainActivity> controller = logIn(phone);
        MainActivity main = controller.get();
        assertEquals(phone, text(main, R.id.main_upcode));
        // Balances show two decimals: the 30 huabi a new user has reads 30.00, and the other
        // balance reads 0.00.
        assertEquals("30.00", text(main, R.id.main_usecoin));
        assertEquals("0.00", text(main, R.id.main_icecoin));
        assertEquals(server().user(phone).userId, SharedPreferenceUtil.getSharedIntData(main, "sp_user_id"));
        assertEquals(phone, SharedPreferenceUtil.getSharedStringData(main, "sp_user_phoneNum"));
        // sp_user_info holds the user as JSON text, so the phone appears as a quoted field.
        assertTrue(SharedPreferenceUtil.getSharedStringData(main, "sp_user_info").contains("\"phone\":\"" + phone + "\""));
        // The banner holds two child views once home data has loaded.
        assertEquals(2, ((Banner) main.findViewById(R.id.main_banner)).getChildCount());

        server().user(phone).huabi = 42;
        // Taking the activity through stop and restart makes home fetch the user again, so the
        // balance changed on the server shows as 42.00.
        controller.pause().stop().restart().start().resume();
        await(() -> "42.00".equals(text(main, R.id.main_usecoin)));

        click(main.findViewById(R.id.main_broadband));
        // The broadband tile only toasts that the feature is not open yet.
        assertEquals("功能尚未开放，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInOncePerDay() throws Exception {
        MainActivity main = logIn(phone).get();
        click(main.findViewById(R.id.main_sign));
        awaitToast("签到成功");
        // Signing in adds 1 to the balance, so 30 becomes 31.
        await(() -> "31.00".equals(text(main, R.id.main_usecoin)));
        click(main.findViewById(R.id.main_sign));
        awaitToast("今天已经签到过了");
        // A second sign-in on the same day is refused and leaves the server balance at 31.
        assertEquals(31, server().user(phone).huabi, 0);
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // A server version above the app's 1.0 makes home show the update dialog; the finally puts
        // 1.0 back so other tests see no dialog.
        server().latestVersion = "1.1";
        try {
            MainActivity main = logIn(phone).get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新版本 1.1 已发布", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Declining only toasts a reminder for the next start; accepting then opens a view
            // intent whose URL ends with the app's package name.
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertEquals("应用将会在您下次启动时提醒更新", ShadowToast.getTextOfLatestToast());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith("pkgname=com.lantanor.huamaopay"));
        } finally {
            server().latestVersion = "1.0";
        }
    }

    @Test
    public void shareTailorsWechatContent() throws Exception {
        MainActivity main = logIn(phone).get();
        click(main.findViewById(R.id.main_share));
        // Choosing the first share target opens a dialog whose title, message and image carry the
        // content prepared for WeChat.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog shared = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Wechat", shared.getTitle().toString());
        assertTrue(shared.getMessage().toString().startsWith("花猫交费\nhttp://a.app.qq.com/"));
        assertNotNull(((BitmapDrawable) ((ImageView) shared.getView()).getDrawable()).getBitmap());
    }

    @Test
    public void logOutClearsPreferences() throws Exception {
        MainActivity main = logIn(phone).get();
        click(main.findViewById(R.id.main_tv_logout));
        awaitStarted(main, LoginActivity.class);
        assertEquals("", SharedPreferenceUtil.getSharedStringData(main, "sp_user_sessionId"));
        assertEquals(0, SharedPreferenceUtil.getSharedIntData(main, "sp_user_logined"));
    }

    @Test
    public void webScreensLoadTheirPages() throws Exception {
        MainActivity main = logIn(phone).get();
        // Pages tied to the user carry the server's userId in the query; the rules, sign-rule and
        // about pages do not.
        int id = server().user(phone).userId;
        assertEquals("https://pay.example/user/phone/toRecord?userId=" + id,
                openPage(main, R.id.main_paylist, PayListActivity.class, R.id.paylist_webview));
        assertEquals("https://pay-portal.example/user/phone/toRules",
                openPage(main, R.id.main_rule, RuleActivity.class, R.id.rule_webview));
        assertEquals("https://pay-portal.example/user/phone/toSignRule",
                openPage(main, R.id.main_signrule, SignRuleActivity.class, R.id.signrule_webview));
        assertEquals("https://app.example/user/phone/toAbout",
                openPage(main, R.id.main_about, AboutActivity.class, R.id.about_webview));
        // The team and card pages are reached through their own screens, each opened from a home
        // tile.
        TeamPayActivity team = awaitStarted(clicked(main, R.id.main_teampay), TeamPayActivity.class).get();
        assertEquals("https://pay.example/user/phone/toTeam?userId=" + id,
                openPage(team, R.id.teampay_tv_myteam, MyTeamActivity.class, R.id.myteam_webview));
        CardActivity card = awaitStarted(clicked(main, R.id.main_card), CardActivity.class).get();
        assertEquals("https://pay.example/user/phone/toMyCard?userId=" + id,
                openPage(card, R.id.card_tv_mycard, MyCardActivity.class, R.id.mycard_webview));
    }

    private static Activity clicked(Activity screen, int id) {
        click(screen.findViewById(id));
        // Returning the screen lets a click be passed straight to awaitStarted.
        return screen;
    }

    /** Opens a web screen from its tile, pulls to refresh once, and returns the URL it loaded. */
    private static String openPage(Activity from, int tile, Class<? extends Activity> type, int webView) {
        Activity page = awaitStarted(clicked(from, tile), type).get();
        WebView web = (WebView) page.findViewById(webView);
        // Only screens that implement the refresh listener are refreshed, and each must reload its
        // web view exactly once.
        if (page instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            assertEquals(1, shadowOf(web).getReloadInvocations());
        }
        return shadowOf(web).getLastLoadedUrl();
    }
}
