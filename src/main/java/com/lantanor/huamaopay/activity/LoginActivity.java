/*
 * Takes a phone number and password, checks their format on the device, and only then sends them
 * through RequestManager.login. A successful response stores the session id and a logged-in flag
 * in shared preferences, opens MainActivity and closes this screen. The register and
 * forgotten-password links each open their own activity.
 */
package com.lantanor.huamaopay.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.manager.RequestManager;
import com.lantanor.huamaopay.request.RequestCallBack;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.login_phonenumber)
    EditText loginPhonenumber;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_tv_forgetpwd)
    TextView loginTvForgetpwd;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;
    @BindView(R.id.login_btn_register)
    Button loginBtnRegister;

    /**
     * Filled from the inputs on each login tap and read by login() to build the request.
     */
    private String phoneNumber;
    private String password;
    /**
     * Matches exactly 11 digits: a leading 1, a second digit limited to the listed groups with
     * some third-digit limits, then 8 more digits. 13812345678 passes through 3[0-9]; 16012345678
     * fails because no group starts with 6, and 14612345678 fails because after 4 only 5, 7 or 9
     * is allowed.
     */
    private String ALL_PHONE_NUMBER = "^1(3[0-9]|4[579]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginTvForgetpwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginTvForgetpwd.getPaint().setAntiAlias(true);

    }

    public boolean isMobileNO(String mobiles) {
        // The pattern is compiled on every call, and matches() requires the whole string to fit,
        // not just a prefix.
        Pattern p = Pattern.compile(ALL_PHONE_NUMBER);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @OnClick({ R.id.login_btn_login, R.id.login_btn_register, R.id.login_tv_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                phoneNumber = loginPhonenumber.getText().toString();
                password = loginPassword.getText().toString();
                // The length test runs first, so an input of the wrong length is rejected without
                // running the regex.
                if (phoneNumber.length() != 11 || !isMobileNO(phoneNumber)) {
                    Toast.makeText(this, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6 || password.length() > 15) {
                    Toast.makeText(this, "请输入6到15位字母数字密码", Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
                break;
            case R.id.login_btn_register:
                Intent regIntent = new Intent(this, RegisterActivity.class);
                startActivity(regIntent);
                break;
            case R.id.login_tv_forgetpwd:
                Intent resetPwdIntent = new Intent(this, ResetPwdActivity.class);
                startActivity(resetPwdIntent);
                break;
            default:
                break;
        }

    }

    /**
     * 登录
     */
    private void login() {
        // Uses the phoneNumber and password fields set in onClick, so it must only be called after
        // the checks there have passed.
        RequestManager.getInstance(getApplicationContext())
                .login(phoneNumber, password, new RequestCallBack<JSONObject>() {
                    @Override
                    public void onResult(JSONObject response) {
                        if (response != null) {
                            String msg = response.optString("msg");
                            if (msg.equals("0")) {
                                String sessionId = response.optString("sessionId");
                                //保存sessionId供下面页面查询使用
                                SharedPreferenceUtil.setSharedStringData(LoginActivity.this, "sp_user_sessionId", sessionId);
                                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(mainIntent);
                                //是否登录标志保存到本地sp里
                                SharedPreferenceUtil.setSharedIntData(LoginActivity.this, "sp_user_logined", 1);
                                finish();
                            } else {
                                // Any msg other than "0" is shown as the server sent it, and the
                                // user stays on this screen to try again.
                                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(LoginActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReLogin() {
                        // Only a message is shown: unlike the handler in CardActivity, no
                        // LoginActivity is started, since this already is the login screen.
                        Toast.makeText(LoginActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
