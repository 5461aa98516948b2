/*
 * Shows a full-screen splash layout for two seconds, then opens the login screen or the main
 * screen according to a stored login flag, and closes itself. The delayed jump is posted on a
 * Handler and cancelled in onDestroy.
 */
package com.lantanor.huamaopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;

public class SplashActivity extends AppCompatActivity {

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mHandler.postDelayed(new Runnable() {
            // This field is initialised when the Runnable is created in onCreate, so the flag is
            // read at that point and not when the delay ends. A missing key gives 0.
            int isLogin = SharedPreferenceUtil.getSharedIntData(SplashActivity.this,
                    "sp_user_logined", 0);

            @Override
            public void run() {
                Intent intent1 = new Intent(SplashActivity.this, LoginActivity.class);
                Intent intent2 = new Intent(SplashActivity.this, MainActivity.class);
                // A flag of 0 opens login and 1 opens main. Any other value opens nothing, but the
                // splash still finishes.
                if (isLogin == 0) {
                    startActivity(intent1);
                } else if (isLogin == 1) {
                    startActivity(intent2);
                }

                SplashActivity.this.finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        // Drops the pending jump so that leaving the splash early does not start another screen
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
