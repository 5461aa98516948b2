/*
 * Runs a registration screen where the user enters a phone number, a password and an SMS code.
 * Both actions first check the phone number against an 11-digit pattern. Requesting a code starts
 * a 60-second countdown that locks the code button, then calls RequestManager.getCode with type 1.
 * Registering also checks that the password has 6 to 15 characters, then calls
 * RequestManager.register. Each server reply is treated as success when its "msg" is "0"; any
 * other text is shown to the user as is. The countdown timer is a field shared by the click
 * handler and onDestroy.
 */
package com.lantanor.huamaopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.manager.RequestManager;
import com.lantanor.huamaopay.request.RequestCallBack;
import com.lantanor.huamaopay.view.TogglePasswordVisibilityEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {


    @BindView(R.id.register_iv_back)
    ImageView registerIvBack;
    @BindView(R.id.register_phonenumber)
    EditText registerPhonenumber;
    @BindView(R.id.register_password)
    TogglePasswordVisibilityEditText registerPassword;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_getcode)
    TextView registerGetcode;
    @BindView(R.id.register_btn_register)
    Button registerBtnRegister;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;


    /**
     * Accepts a 1, then a second and third digit from the listed ranges, then exactly 8 more
     * digits, for 11 digits in total; e.g. "13812345678" matches, but "17212345678" fails because
     * 7 may only be followed by 0, 1, 3, 5, 6, 7 or 8.
     */
    private String ALL_PHONE_NUMBER = "^1(3[0-9]|4[579]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";

    /**
     * Code-purpose value sent with getCode; this screen sends 1, while the reset screen sends 2.
     */
    private int type = 1;
    private String phoneNumber;
    private String password;
    private String code;
    private String codee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating registerGetcode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 判断手机号码是否符合
     */
    public boolean isMobileNO(String mobiles) {

        // The pattern is compiled again on each call, and matches() needs the whole string to fit,
        // so leading or trailing spaces make it fail.
        Pattern p = Pattern.compile(ALL_PHONE_NUMBER);
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }


    @OnClick({R.id.register_iv_back, R.id.register_getcode, R.id.register_btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:

                finish();
                break;
            case R.id.register_getcode:
                phoneNumber = registerPhonenumber.getText().toString();
                if (phoneNumber.length() == 11 && isMobileNO(phoneNumber)) {
                    // The countdown starts before the request is sent, so the button is locked
                    // even if the request later fails.
                    timer.start();
                    getCode();
                } else {
                    Toast.makeText(this, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.register_btn_register:
                phoneNumber = registerPhonenumber.getText().toString();
                password = registerPassword.getText().toString();
                code = registerCode.getText().toString();


                if ((phoneNumber.length() == 11) && isMobileNO(phoneNumber)) {//验证手机号
                    // Accepts lengths 6 through 15: a length of 5 or 16 fails. The SMS code field
                    // is not checked here and is sent exactly as typed, even when empty.
                    if (password.length() > 5 && password.length() < 16) {//验证密码长度
                        register();
                    } else {
                        Toast.makeText(this, "请输入6到15位字母数字密码", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * With 59999 ms and a 1000 ms interval, the first tick shows 59999/1000 = 59 s under integer
     * division, and the count runs down until onFinish restores the button after about a minute.
     */
    private CountDownTimer timer = new CountDownTimer(59999, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            registerGetcode.setText("" + millisUntilFinished / 1000 + " s");
            registerGetcode.setBackgroundResource(R.drawable.background_gray);
            registerGetcode.setClickable(false);//设置不可点击
        }

        @Override
        public void onFinish() {
            registerGetcode.setText("点击获取");
            registerGetcode.setBackgroundResource(R.drawable.background_yellow);
            registerGetcode.setClickable(true);//重新获得点击
        }
    };

    private void getCode() {
        RequestManager.getInstance(this).getCode(phoneNumber, type, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                // A null response is ignored and shows no message at all.
                if (response != null) {
                    String msg = response.optString("msg");
                    // optString returns "" for a missing key, so a reply without "msg" leads to an
                    // empty toast instead of the success message.
                    if (msg.equals("0")) {
                        Toast.makeText(RegisterActivity.this, "请查看短信", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(RegisterActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(RegisterActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void register() {
        RequestManager.getInstance(getApplicationContext()).register(phoneNumber, password, code, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        Toast.makeText(RegisterActivity.this, "注册成功，返回登录页面进行登录", Toast.LENGTH_SHORT).show();
                        // LoginActivity is started, but this screen is not finished, so it stays
                        // on the back stack.
                        Intent loginIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                    } else {
                        Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(RegisterActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(RegisterActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
