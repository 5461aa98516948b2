/*
 * Lets the user join a group-purchase promotion by entering an optional referrer phone number and
 * paying with the in-app coin balance or with Alipay. Each time the screen starts, getUserInfo
 * refreshes the two coin balances from the server. Tapping a payment icon sets paytype and
 * highlights that icon. The confirm button checks the referrer code and the balance, then calls
 * teamPay directly, or for coin payment asks first through showRe. On success, teamPay finishes
 * for coin payment or hands the returned order number to Alipay.
 */
package com.lantanor.huamaopay.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.pay.demo.util.OrderInfoUtil2_0;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.manager.AliPayManager;
import com.lantanor.huamaopay.manager.RequestManager;
import com.lantanor.huamaopay.model.UserBean;
import com.lantanor.huamaopay.request.RequestCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TeamPayActivity extends AppCompatActivity {


    @BindView(R.id.teampay_iv_back)
    ImageView teampayIvBack;
    @BindView(R.id.teampay_tv_myteam)
    TextView teampayTvMyteam;
    @BindView(R.id.teampay_tv_icecoin)
    TextView teampayTvIcecoin;
    @BindView(R.id.teampay_tv_usecoin)
    TextView teampayTvUsecoin;
    @BindView(R.id.teampay_tv_rules_click)
    TextView teampayTvRulesClick;
    @BindView(R.id.teampay_tv_money)
    TextView teampayTvMoney;
    @BindView(R.id.teampay_iv_huamaoPay)
    RoundedImageView teampayIvHuamaoPay;
    @BindView(R.id.teampay_iv_alipay)
    RoundedImageView teampayIvAlipay;
    @BindView(R.id.teampay_ll_agree)
    LinearLayout teampayLlAgree;
    @BindView(R.id.teampay_et_upcode)
    EditText teampayEtUpcode;
    @BindView(R.id.teampay_tv_pay)
    TextView teampayTvPay;
    @BindView(R.id.activity_team_pay)
    LinearLayout activityTeamPay;
    /**
     * Holds the selected payment method: 0 until an icon is tapped, 3 for coin payment and 1 for
     * Alipay. teamPay also answers 2 with a not-yet-available message.
     */
    private int paytype;
    private boolean isAgree;
    private double icecoin;
    /**
     * Both balances are filled in by getUserInfo. usecoin stays 0.0 until the first reply arrives,
     * so coin payment counts as insufficient before then.
     */
    private double usecoin;
    /**
     * Matches an 11-digit number that starts with 1 and whose second and third digits fall in the
     * listed ranges. For example, 13812345678 passes as 1, 3, 8 and eight more digits, while
     * 12812345678 fails because 2 is not an allowed second digit.
     */
    private String ALL_PHONE_NUMBER = "^1(3[0-9]|4[579]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";
    private String toPhone;
    private UserBean User;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_pay);
        ButterKnife.bind(this);
        teampayTvRulesClick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        teampayTvRulesClick.getPaint().setAntiAlias(true);
        // Both payment icons start with the unselected border colour, and the chosen one later
        // turns tpblue.
        teampayIvHuamaoPay.setBorderColor(getResources().getColor(R.color.tpback));
        teampayIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));




    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the balances are read again after returning
        // from another screen such as the team page or login.
        getUserInfo();
    }

    /**
     * 正则判断手机号是否合法
     */
    public boolean isMobileNO(String mobiles) {
        // The pattern is compiled on each call. matches() requires the whole string to fit, so any
        // extra characters before or after the number make it fail.
        Pattern p = Pattern.compile(ALL_PHONE_NUMBER);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    @OnClick({R.id.teampay_iv_back, R.id.teampay_tv_myteam, R.id.teampay_iv_huamaoPay, R.id.teampay_iv_alipay, R.id.teampay_tv_pay, R.id.teampay_tv_rules_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teampay_iv_back:
                finish();
                break;
            //我的团队
            case R.id.teampay_tv_myteam:
                Intent myTeamIntent = new Intent(this, MyTeamActivity.class);
                startActivity(myTeamIntent);
                break;

            //活动规则
            case R.id.teampay_tv_rules_click:
                showActivityRules();
                break;

            //花猫支付
            case R.id.teampay_iv_huamaoPay:
                // Selecting one icon resets the other icon's border, so only the current choice is
                // highlighted.
                teampayIvHuamaoPay.setBorderColor(getResources().getColor(R.color.tpblue));
                teampayIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));
                paytype = 3;
                break;

            //支付宝支付
            case R.id.teampay_iv_alipay:
                teampayIvHuamaoPay.setBorderColor(getResources().getColor(R.color.tpback));
                teampayIvAlipay.setBorderColor(getResources().getColor(R.color.tpblue));
                paytype = 1;
                break;

            //确认拼团
            case R.id.teampay_tv_pay:
                toPhone = teampayEtUpcode.getText().toString();
                // Accepted codes are an empty string, the literal 0415 or a valid phone number,
                // and anything else stops here with a prompt.
                if (toPhone.equals("") || toPhone.equals("0415") || isMobileNO(toPhone)) { //如果为0415视为没填推荐码
                    // With coin payment chosen and a balance of, say, 99.5, this toast shows and
                    // the break leaves the whole switch, so no request is sent.
                    if (usecoin < 100 && paytype == 3) {
                        Toast.makeText(TeamPayActivity.this, "花币余额不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Alipay goes straight to the request. Coin payment with a balance of 100 or
                    // more first asks for confirmation. With no method chosen, paytype is still 0
                    // and the else branch prompts for one.
                    if (paytype == 1 || paytype == 2) {
                        teamPay();
                    } else if (paytype == 3 && usecoin >= 100) {
                        showRe();
                    } else {
                        Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入正确的推荐码", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * 活动规则显示dialog
     */
    private void showActivityRules() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage("活动规则：\n\n1、粉丝注册即赠送30花币。\n2、推荐人为主团，被推荐人为副团。主团分享两个副团参与活动（副团填写主团推荐码充值150元）即组团成功，主团赠送30花币激活，实时到账180花币。副团每人赠送10花币激活，每人实时到账160花币。\n3、抱团成功则副团变为新的主团，原主团需重新入团（也就是说主团每推荐两个人推荐码失效，需重新入团激活推荐码，才能再次参与活动）。新老会员之间可以相互抱团。\n4、花币可以在商城实时消费。1花币在商城消费任何产品可抵1元。\n5、充值花币不予退换，永久有效。\n6、此活动解释权在法律范围内归本公司所有。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The dialog cannot be cancelled with back or an outside tap, so only the confirm button
        // closes it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 在该Activity中请求获取个人信息
     */
    private void getUserInfo() {
        RequestManager.getInstance(this).getUser(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    // A reply counts as success only when msg is the string 0. Any other reply
                    // leaves the previous balances and text as they were.
                    if (response.optString("msg").equals("0")) {
                        JSONObject object = response.optJSONObject("user");
                        icecoin = object.optDouble("donghuabi");
                        usecoin = object.optDouble("huabi");
                        // Balances are shown with two decimals, so 180 appears as 180.00.
                        teampayTvIcecoin.setText(String.format("%.2f", icecoin));
                        teampayTvUsecoin.setText(String.format("%.2f", usecoin));
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(TeamPayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                // When the server reports that the session is invalid, the user is sent to login
                // and this screen closes.
                Toast.makeText(TeamPayActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(TeamPayActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });
    }


    /**
     * 拼团通信
     */
    private void teamPay() {
        // Copied into a final local so the reply is handled with the method chosen when the
        // request was sent, even if the user switches icons while waiting.
        final int orderPaytype = paytype;
        RequestManager.getInstance(this).teamPay(toPhone, orderPaytype, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject response) {
                if (response != null) {
                    String msg = response.optString("msg");
                    if (msg.equals("0")) {
                        String orderId = response.optString("orderNum");
                        if (orderPaytype == 3) {
                            Toast.makeText(TeamPayActivity.this, "抱团成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (orderPaytype == 1) {
                            Toast.makeText(TeamPayActivity.this, "成功创建订单，请使用支付宝完成支付", Toast.LENGTH_SHORT).show();
                            // The Alipay order is set to a fixed 150 with the order number from
                            // the reply, and then payV2 starts the payment.
                            OrderInfoUtil2_0.setHuamaoValue(150f, "花猫交费-抱团活动", "支付宝", orderId);
                            AliPayManager.getInstance(TeamPayActivity.this).payV2();
                        } else if (orderPaytype == 2) {
                            Toast.makeText(TeamPayActivity.this, "暂未开通该服务，敬请期待", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On failure, the msg value itself is shown to the user as the error text.
                        Toast.makeText(TeamPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(TeamPayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(TeamPayActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(TeamPayActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });
    }

    /**
     * 花猫支付，提示必须使用花币支付
     */
    private void showRe() {

        // Confirms coin payment before anything is spent. Only the pay button calls teamPay, and
        // the dialog closes only through its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("花猫交费-抱团活动")
                .setMessage("是否使用花币进行支付")
                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        teamPay();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.setCancelable(false);
        builder.show();

    }


}
