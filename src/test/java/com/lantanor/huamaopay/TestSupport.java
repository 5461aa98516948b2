package com.lantanor.huamaopay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lantanor.huamaopay.activity.LoginActivity;
import com.lantanor.huamaopay.activity.MainActivity;
import com.lantanor.huamaopay.server.PayServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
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

    /** The activity the given one started last, as the system would start it. */
    public static <T extends Activity> T awaitStarted(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user the server knows, logged in through the login screen; home is showing. */
    public static MainActivity logIn(String phone) throws Exception {
        server().addUser(phone, "secret1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login.findViewById(R.id.login_phonenumber), phone);
        type(login.findViewById(R.id.login_password), "secret1");
        click(login.findViewById(R.id.login_btn_login));
        MainActivity main = awaitStarted(login, MainActivity.class);
        await(() -> phone.equals(((android.widget.TextView) main.findViewById(R.id.main_phone)).getText().toString()));
        return main;
    }
}
