/*
 * Runs a password-reset screen where the user enters a phone number, an SMS code and a new
 * password. The code button checks the phone number, starts a 60-second lockout countdown and
 * requests a code with type 2. The reset button checks the phone number and a password length of 6
 * to 15 characters, then sends the three values through RequestManager.resetPassword. A server
 * "msg" of "0" counts as success and leads to the login screen; any other text is shown as is. The
 * shared countdown timer is cancelled in onDestroy.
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

public class ResetPwdActivity extends AppCompatActivity {


    @BindView(R.id.reset_iv_back)
    ImageView resetIvBack;
    @BindView(R.id.reset_phonenumber)
    EditText resetPhonenumber;
    @BindView(R.id.reset_code)
    EditText resetCode;
    @BindView(R.id.reset_getcode)
    TextView resetGetcode;
    @BindView(R.id.reset_btn_reset)
    Button resetBtnReset;
    @BindView(R.id.reset_password)
    TogglePasswordVisibilityEditText resetPassword;

    /**
     * Requires 11 digits: a 1, a permitted second and third digit, then 8 digits; e.g.
     * "15012345678" passes, while "15412345678" fails because 5 may not be followed by 4.
     */
    private String ALL_PHONE_NUMBER = "^1(3[0-9]|4[579]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";

    /**
     * Code-purpose value passed to getCode; this screen sends 2, while registration sends 1.
     */
    private int type = 2;
    private String phoneNumber;
    private String newPassword;
    private String code;
    private String codee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling prevents timer callbacks from touching resetGetcode after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 判断手机号码是否符合
     */
    public boolean isMobileNO(String mobiles) {

        Pattern p = Pattern.compile(ALL_PHONE_NUMBER);
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    @OnClick({R.id.reset_iv_back, R.id.reset_getcode, R.id.reset_btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_iv_back:

                finish();
                break;
            case R.id.reset_getcode:
                phoneNumber = resetPhonenumber.getText().toString();

                // The length test and the pattern both need exactly 11 characters; the timer
                // starts before getCode, so the button stays locked whatever the reply.
                if (phoneNumber.length() == 11 && isMobileNO(phoneNumber)) {
                    timer.start();
                    getCode();
                } else {
                    Toast.makeText(this, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.reset_btn_reset:
                phoneNumber = resetPhonenumber.getText().toString();
                newPassword = resetPassword.getText().toString();
                code = resetCode.getText().toString();

                if ((phoneNumber.length() == 11) && isMobileNO(phoneNumber)) {
                    // Lengths 6 to 15 pass: "abcde" (5) and a 16-character entry are both
                    // rejected. The code field gets no local check.
                    if (newPassword.length() > 5 && newPassword.length() < 16) {//验证密码长度
                        reSetPwd();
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
     * 59999 ms with 1000 ms ticks: the first tick shows 59 s because of integer division, and
     * onFinish makes the button clickable again after about a minute.
     */
    private CountDownTimer timer = new CountDownTimer(59999, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick sets the gray background and disables clicks again, so the button stays
            // locked for the whole run.
            resetGetcode.setText("" + millisUntilFinished / 1000 + " s");
            resetGetcode.setBackgroundResource(R.drawable.background_gray);
            resetGetcode.setClickable(false);//设置不可点击
        }

        @Override
        public void onFinish() {
            resetGetcode.setText("点击获取");
            resetGetcode.setBackgroundResource(R.drawable.background_yellow);
            resetGetcode.setClickable(true);//重新获得点击
        }
    };

    private void getCode() {
        // Reads the field again even though onClick has just stored the same text in phoneNumber.
        phoneNumber = resetPhonenumber.getText().toString();


        RequestManager.getInstance(getApplicationContext()).getCode(phoneNumber, type, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                // A null response produces no message.
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        Toast.makeText(ResetPwdActivity.this, "请查看短信", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ResetPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(ResetPwdActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(ResetPwdActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void reSetPwd() {
        // Rereads all three inputs, which onClick has just read and checked, so the values sent
        // match the ones that passed validation.
        phoneNumber = resetPhonenumber.getText().toString();
        newPassword = resetPassword.getText().toString();
        code = resetCode.getText().toString();


        RequestManager.getInstance(getApplicationContext()).resetPassword(phoneNumber, newPassword, code, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    // The reply counts as success only when "msg" is exactly "0"; a missing key
                    // gives "" from optString and is shown as an empty toast.
                    if (msg.equals("0")) {
                        Toast.makeText(ResetPwdActivity.this, "修改密码成功，返回登录页面进行登录", Toast.LENGTH_SHORT).show();
                        Intent loginIntent = new Intent(ResetPwdActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        // This screen is finished after login is started, so pressing back does
                        // not return to the reset form.
                        ResetPwdActivity.this.finish();
                    } else {
                        Toast.makeText(ResetPwdActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(ResetPwdActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(ResetPwdActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
