package com.lantanor.huamaopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lantanor.huamaopay.activity.LoginActivity;
import com.lantanor.huamaopay.activity.MainActivity;
import com.lantanor.huamaopay.server.PayServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the server stand-in once on the server_url port and waits for the app's replies. */
public final class TestSupport {

    private static PayServer server;
    private static int phones;

    public static synchronized PayServer server() throws Exception {
        if (server == null) {
            server = new PayServer("1.0");
            server.start(8090);
        }
        return server;
    }

    /** A new valid phone number for each call. */
    public static synchronized String newPhone() {
        return String.format("1391%07d", (System.nanoTime() / 1000 + ++phones) % 10000000);
    }

    /** Runs the main looper until the condition holds: replies arrive from another thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets each request still under way deliver its reply in the test that made it. */
    public static void finishRequests() {
        BooleanSupplier none = () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("com.lantanor.huamaopay.manager.")));
        await(none);
        shadowOf(Looper.getMainLooper()).idle();
        await(none);
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks and lets ButterKnife's debouncing take the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the given one started next, started as the system would start it. */
    public static <T extends Activity> ActivityController<T> awaitStarted(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The login screen after the login button was pressed with these values. */
    public static LoginActivity submitLogin(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login.findViewById(R.id.login_phonenumber), phone);
        type(login.findViewById(R.id.login_password), password);
        click(login.findViewById(R.id.login_btn_login));
        return login;
    }

    /** Granted as a user would at home's first start, so no permission screen comes first. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** A user the server knows, logged in through the login screen; home has its data. */
    public static ActivityController<MainActivity> logIn(String phone) throws Exception {
        grantPermissions();
        server().addUser(phone, "secret1");
        ActivityController<MainActivity> main = awaitStarted(submitLogin(phone, "secret1"), MainActivity.class);
        await(() -> phone.equals(text(main.get(), R.id.main_phone)));
        return main;
    }

    /** Taps the screen's get-code button and returns the code the server stand-in printed. */
    public static String requestCode(Activity screen, int numberField, int codeButton, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Pattern sms = Pattern.compile("SMS to " + phone + ": (\\d{6})");
        try {
            type(screen.findViewById(numberField), phone);
            click(screen.findViewById(codeButton));
            await(() -> sms.matcher(printed.toString()).find());
        } finally {
            System.setOut(out);
        }
        Matcher code = sms.matcher(printed.toString());
        code.find();
        return code.group(1);
    }

    /** Presses the positive button of the dialog on top. */
    public static void confirmDialog() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
