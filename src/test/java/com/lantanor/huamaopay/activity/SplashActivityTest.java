/*
 * Checks where the splash screen leads. After two seconds of fake main-looper time it must be
 * finishing and must have started the login screen, or the home screen once the stored login flag
 * is 1.
 */
package com.lantanor.huamaopay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lantanor.huamaopay.util.SharedPreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String screenAfterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void opensLoginAfterTwoSeconds() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash());
    }

    @Test
    public void opensHomeWhenLoggedIn() {
        // Robolectric gives each test a fresh application and fresh preferences, so only this test
        // sees the flag set.
        SharedPreferenceUtil.setSharedIntData(RuntimeEnvironment.getApplication(), "sp_user_logined", 1);
        assertEquals(MainActivity.class.getName(), screenAfterSplash());
    }
}
