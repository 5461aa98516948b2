/*
 * Lets the user buy a top-up card: tiles choose a carrier, an amount and a payment method, each
 * kept in an int field where 0 means nothing chosen yet. Each onStart reloads the coin balances
 * and per-carrier stock counts from the server into fields and labels. The pay button checks the
 * choices in a fixed order and either calls buyCard directly or, for coin payment, first asks for
 * confirmation through showRe. buyCard sends the order and on success either opens MyCardActivity
 * or hands the order to the Alipay flow. A relogin answer to either request opens LoginActivity
 * and closes this screen.
 */
package com.lantanor.huamaopay.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
import com.lantanor.huamaopay.request.RequestCallBack;

import org.json.JSONObject;

public class CardActivity extends AppCompatActivity {

    @BindView(R.id.card_iv_back)
    ImageView cardIvBack;
    @BindView(R.id.card_tv_mycard)
    TextView cardTvMycard;
    @BindView(R.id.card_iv_yidong)
    ImageView cardIvYidong;
    @BindView(R.id.card_iv_liantong)
    ImageView cardIvLiantong;
    @BindView(R.id.card_iv_dianxin)
    ImageView cardIvDianxin;
    @BindView(R.id.card_tv_fifty)
    TextView cardTvFifty;
    @BindView(R.id.card_tv_hundred)
    TextView cardTvHundred;
    @BindView(R.id.card_tv_pay)
    TextView cardTvPay;
    @BindView(R.id.card_iv_huamaopay)
    RoundedImageView cardIvHuamaopay;
    @BindView(R.id.card_iv_alipay)
    RoundedImageView cardIvAlipay;
    @BindView(R.id.card_paygroup)
    LinearLayout cardPaygroup;
    @BindView(R.id.card_tv_icecoin)
    TextView cardTvIcecoin;
    @BindView(R.id.card_tv_usecoin)
    TextView cardTvUsecoin;
    @BindView(R.id.card_tv_yidong)
    TextView cardTvYidong;
    @BindView(R.id.card_tv_liantong)
    TextView cardTvLiantong;
    @BindView(R.id.card_tv_dianxin)
    TextView cardTvDianxin;
    @BindView(R.id.activity_card)
    LinearLayout activityCard;
    /**
     * Amount compared against usecoin and passed to the Alipay order: 60 from the fifty tile, 110
     * from the hundred tile, 0 until one is chosen.
     */
    private int money;//充值金额
    /**
     * Card value shown in the success message, 50 or 100, always set together with money.
     */
    private int getcard;
    private double icecoin;//冻结花币
    private double usecoin;//可使用花币
    /**
     * 0 until a tile is tapped; the yidong tile sets 1, liantong 2, dianxin 3, and the value is
     * sent as the first buyCard argument.
     */
    private int phonetype;//运营商
    /**
     * 1 for the fifty tile and 2 for the hundred tile; this, not money, is what the order request
     * carries.
     */
    private int moneytype;//充值花币面值
    /**
     * Payment method: 0 until chosen, 1 from the alipay tile, 3 from the huamaopay tile; buyCard
     * branches on it after the response.
     */
    private int paytype;

    /**
     * Per-carrier stock counts from the last getUserInfo response, read to set the carrier labels.
     */
    private int ydcard;
    private int ltcard;
    private int dxcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);

        // Starts with no tile selected, matching the zero values of phonetype and money.
        cardIvYidong.setSelected(false);
        cardIvLiantong.setSelected(false);
        cardIvDianxin.setSelected(false);

        cardTvHundred.setSelected(false);
        cardTvFifty.setSelected(false);

        // Both payment images start with the tpback border; the tapped one later switches to
        // tpblue to show which method is chosen.
        cardIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpback));
        cardIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not just the first, so balances and stock labels refresh after
        // returning from another activity such as MyCardActivity.
        getUserInfo();
    }

    @OnClick({R.id.card_iv_back, R.id.card_tv_mycard, R.id.card_iv_yidong,
            R.id.card_iv_liantong, R.id.card_iv_dianxin, R.id.card_iv_huamaopay,
            R.id.card_iv_alipay,R.id.card_tv_fifty, R.id.card_tv_hundred,R.id.card_tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_iv_back:
                finish();
                break;
            case R.id.card_tv_mycard:
                Intent mycardIntent = new Intent(this,MyCardActivity.class);
                startActivity(mycardIntent);
                break;
            case R.id.card_iv_yidong:
                // The three carrier tiles act as a single choice: each branch selects one tile and
                // clears the other two.
                cardIvYidong.setSelected(true);
                cardIvLiantong.setSelected(false);
                cardIvDianxin.setSelected(false);
                phonetype = 1;
                break;
            case R.id.card_iv_liantong:
                cardIvYidong.setSelected(false);
                cardIvLiantong.setSelected(true);
                cardIvDianxin.setSelected(false);
                phonetype = 2;
                break;
            case R.id.card_iv_dianxin:
                cardIvYidong.setSelected(false);
                cardIvLiantong.setSelected(false);
                cardIvDianxin.setSelected(true);
                phonetype = 3;
                break;
            case R.id.card_tv_fifty:
                cardTvHundred.setSelected(false);
                cardTvFifty.setSelected(true);
                // Picking the fifty tile sets money 60 while getcard is 50, so the charged amount
                // and the card value differ.
                money = 60;
                getcard = 50;
                moneytype = 1;
                break;
            case R.id.card_tv_hundred:
                cardTvHundred.setSelected(true);
                cardTvFifty.setSelected(false);
                money = 110;
                getcard = 100;
                moneytype = 2;
                break;
            case R.id.card_iv_huamaopay:
                cardIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpblue));
                cardIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));
                paytype = 3;
                break;
            case R.id.card_iv_alipay:
                cardIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpback));
                cardIvAlipay.setBorderColor(getResources().getColor(R.color.tpblue));
                paytype = 1;
                break;
            case R.id.card_tv_pay:
                // The checks run in this order, so the first missing choice is reported. Example:
                // a carrier and the fifty tile chosen, huamaopay selected, usecoin 55.5: 55.5 < 60
                // gives the low-balance message; with usecoin 80 the confirmation dialog opens
                // instead. With paytype still 0 every branch fails and the last message asks for a
                // payment method.
                if(phonetype==0){
                    Toast.makeText(this, "请选择运营商", Toast.LENGTH_SHORT).show();
                }else if(money==0){
                    Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                }else if(usecoin<money&&paytype==3){
                    Toast.makeText(this, "花币余额不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                }else if(paytype==1 ||paytype==2){
                    buyCard();
                }else if(paytype==3&&usecoin>=money){
                    showRe();
                }else {
                    Toast.makeText(this,"请选择支付方式",Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    private void getUserInfo() {
        RequestManager.getInstance(this)
                .getUser(new RequestCallBack<JSONObject>() {
                    @Override
                    public void onResult(JSONObject response) {
                        // The body is used only when msg is "0"; any other msg leaves the fields
                        // and labels unchanged and shows nothing.
                        if (response != null && response.optString("msg").equals("0")) {
                            // Coin balances come from the nested user object, while the stock
                            // counts are read from the top level of the response and default to 0
                            // when absent.
                            JSONObject object = response.optJSONObject("user");
                            icecoin = object.optDouble("donghuabi");
                            usecoin = object.optDouble("huabi");
                            ydcard = response.optInt("yidong",0);
                            ltcard = response.optInt("liantong",0);
                            dxcard = response.optInt("dianxin",0);
                            // Balances are shown with two decimals, so 12.5 appears as 12.50.
                            cardTvIcecoin.setText(String.format("%.2f", icecoin));
                            cardTvUsecoin.setText(String.format("%.2f", usecoin));
                            // A positive count clears the label; a count of 0 or less, including a
                            // missing key, shows the out-of-stock text.
                            if (ydcard > 0) {
                                cardTvYidong.setText("");
                            } else {
                                cardTvYidong.setText("暂无货源");
                            }
                            if (ltcard > 0) {
                                cardTvLiantong.setText("");
                            } else {
                                cardTvLiantong.setText("暂无货源");
                            }
                            if (dxcard > 0) {
                                cardTvDianxin.setText("");
                            } else {
                                cardTvDianxin.setText("暂无货源");
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(CardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReLogin() {
                        Toast.makeText(CardActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                        // Finishing after opening LoginActivity takes this screen off the back
                        // stack, so Back from the login screen does not return here.
                        Intent askLogin = new Intent(CardActivity.this, LoginActivity.class);
                        startActivity(askLogin);
                        finish();
                    }
                });
    }

    /**
     * paytype, money and getcard are kept as they were when the order was placed, so a tile tapped
     * while the response is pending does not change this order. A null response is ignored without
     * any message.
     */
    private void buyCard() {
        final int orderPaytype = paytype;
        final int orderMoney = money;
        final int orderGetcard = getcard;
        RequestManager.getInstance(this)
                .buyCard(phonetype, moneytype, orderPaytype, new RequestCallBack<JSONObject>() {
                    @Override
                    public void onResult(JSONObject response) {
                        if (response != null) {
                            String msg = response.optString("msg");
                            if (msg.equals("0")) {
                                String orderId = response.optString("orderNum");
                                // For coin payment (3) no further step follows on this screen:
                                // success opens MyCardActivity and closes this activity.
                                if (orderPaytype == 3) {
                                    Toast.makeText(CardActivity.this, "购买" + orderGetcard + "元充值卡成功", Toast.LENGTH_SHORT).show();
                                    Intent mycardIntent = new Intent(CardActivity.this, MyCardActivity.class);
                                    startActivity(mycardIntent);
                                    finish();
                                } else if (orderPaytype == 1) {
                                    Toast.makeText(CardActivity.this,"成功创建订单，请使用支付宝完成支付",Toast.LENGTH_SHORT).show();
                                    // The charged amount, a title, the method label and the
                                    // server's orderNum are passed to OrderInfoUtil2_0 before
                                    // payV2 is started; this screen stays open.
                                    OrderInfoUtil2_0.setHuamaoValue(orderMoney,"花猫交费-购买充值卡","支付宝",orderId);
                                    AliPayManager.getInstance(CardActivity.this).payV2();
                                }else if (orderPaytype == 2){
                                    Toast.makeText(CardActivity.this,"暂未开通该服务，敬请期待",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any msg other than "0" is shown to the user exactly as the
                                // server sent it.
                                Toast.makeText(CardActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(CardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReLogin() {
                        Toast.makeText(CardActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                        Intent askLogin = new Intent(CardActivity.this, LoginActivity.class);
                        startActivity(askLogin);
                        finish();
                    }
                });
    }

    /**
     * Asks for confirmation before a coin payment; Pay calls buyCard with the choices current at
     * that moment, Cancel only closes the dialog.
     */
    private void showRe(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("花猫交费-购买充值卡")
                .setMessage("是否使用花币进行支付")
                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buyCard();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Not cancelable, so the Back key or a tap outside cannot close it; one of the two buttons
        // must be pressed.
        builder.setCancelable(false);
        builder.show();
    }
}
