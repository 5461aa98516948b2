/*
 * Lets a logged-in user top up a mobile number: the user picks a carrier, a price tier from a
 * server-loaded grid and a payment method (Alipay or coin balance), then presses pay. onCreate
 * fills the number with the registered phone and requests the price list, and onStart refreshes
 * the coin balances each time the screen shows. The fields phonetype, price, realprice, payId and
 * paytype are shared state, set by separate taps and read together only when pay is pressed. Coin
 * payment asks for confirmation first, Alipay payment creates a server order and then hands it to
 * the Alipay SDK, and both go through phonePay.
 */
package com.lantanor.huamaopay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
import com.lantanor.huamaopay.adapter.PhonePriceAdapter;
import com.lantanor.huamaopay.manager.AliPayManager;
import com.lantanor.huamaopay.manager.RequestManager;
import com.lantanor.huamaopay.model.PriceBean;
import com.lantanor.huamaopay.request.RequestCallBack;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements PhonePriceAdapter.ClickPrice so that taps on grid cells come back through click(),
 * which records the chosen tier.
 */
public class PhonePayActivity extends AppCompatActivity implements PhonePriceAdapter.ClickPrice {

    @BindView(R.id.phonepay_iv_back)
    ImageView phonepayIvBack;
    @BindView(R.id.phonepay_iv_yidong)
    ImageView phonepayIvYidong;
    @BindView(R.id.phonepay_iv_liantong)
    ImageView phonepayIvLiantong;
    @BindView(R.id.phonepay_iv_dianxin)
    ImageView phonepayIvDianxin;
    @BindView(R.id.phonepay_et_phonenumber)
    TextView phonepayEtPhonenumber;
    @BindView(R.id.phonepay_et_phonenumber_zfb)
    EditText phonepayEtPhonenumberZfb;
    @BindView(R.id.phonepay_iv_huamaopay)
    RoundedImageView phonepayIvHuamaopay;
    @BindView(R.id.phonepay_iv_alipay)
    RoundedImageView phonepayIvAlipay;
    @BindView(R.id.phonepay_paygroup)
    LinearLayout phonepayPaygroup;
    @BindView(R.id.phonepay_tv_pay)
    TextView phonepayTvPay;
    @BindView(R.id.activity_phone_pay)
    LinearLayout activityPhonePay;
    @BindView(R.id.viewContainer)
    GridView viewContainer;
    @BindView(R.id.phonepay_tv_icecoin)
    TextView phonepayTvIcecoin;
    @BindView(R.id.phonepay_tv_usecoin)
    TextView phonepayTvUsecoin;
    @BindView(R.id.phonepay_phonegroup)
    LinearLayout phonepayPhonegroup;

    /**
     * Created in onCreate but only filled and attached to the grid once getPriceList gets a
     * successful response.
     */
    private PhonePriceAdapter phonePriceAdapter;

    // 运营商类型，1移动，2联通，3电信
    private int phonetype;
    // 用户输入手机号
    private String phonenumber;
    // 当前登录用户的手机号
    private String userPhoneNumber;

    private LayoutInflater inflater;
    private View mView;

    private List<ViewHolder> viewHolderList;
    /**
     * Null until the price list response arrives, and then indexed in the same order as the
     * adapter's positions, which click() relies on when it looks up payId.
     */
    private List<PriceBean> priceList;

    /**
     * Both stay 0 until getUserInfo returns, so any coin payment with a nonzero price fails the
     * balance check before then.
     */
    private double icecoin;
    private double usecoin;

    /**
     * Matches exactly 11 digits: a leading 1, a second digit with an allowed third digit (for
     * example 3x, 47, 59, 76, 8x), then eight more digits, so "13812345678" passes and
     * "12812345678" fails.
     */
    private String ALL_PHONE_NUMBER = "^1(3[0-9]|4[579]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";
    /**
     * Stays 0 until a grid cell is tapped and is sent to the server as the chosen tier in
     * phonePay.
     */
    private int payId;//选中的充值金额id
    private int paytype;//0代表未选中，1，2代表支付宝和微信，3代表花币支付
    private int mark = 0;//记录当前view的id，使用GridView添加显示业务类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_pay);
        ButterKnife.bind(this);
        // The registered number is kept separately so the coin option can compare the typed number
        // against it.
        userPhoneNumber = SharedPreferenceUtil.getSharedStringData(this, "sp_user_phoneNum");
        phonenumber = userPhoneNumber;
        phonepayEtPhonenumber.setText(userPhoneNumber);

        viewHolderList = new ArrayList<>();
        inflater = LayoutInflater.from(getApplicationContext());
        mView = inflater.inflate(R.layout.phonecharge, null);
        getPriceList();


        // Starts with no carrier and no payment method highlighted, which matches phonetype and
        // paytype both being 0.
        phonepayIvYidong.setSelected(false);
        phonepayIvLiantong.setSelected(false);
        phonepayIvDianxin.setSelected(false);
        phonepayIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpback));
        phonepayIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));
        phonePriceAdapter = new PhonePriceAdapter(this);

    }

    /**
     * 初始化添加业务类型view
     *
     * @param position
     */
    private void addView(int position) {
        mark = position;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(PhonePayActivity.dip2px(this, 12), 0, 0, PhonePayActivity.dip2px(this, 10));
        mView = inflater.inflate(R.layout.phonecharge, null);
        mView.setLayoutParams(lp);
        mView.setTag(mark);
        viewContainer.addView(mView, mark);
        saveViewInstance(mView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start rather than once, so balances are fetched again when the user comes
        // back from Alipay or another screen.
        getUserInfo();
    }

    /**
     * 使用正则表达式判断输入的手机号码是否合法
     */
    public boolean isMobileNO(String mobiles) {
        // The pattern is compiled again on every call. It is only used from the pay button, so
        // this cost arises once per press.
        Pattern p = Pattern.compile(ALL_PHONE_NUMBER);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @OnClick({R.id.phonepay_iv_back, R.id.phonepay_iv_yidong, R.id.phonepay_iv_liantong, R.id.phonepay_iv_dianxin, R.id.phonepay_iv_huamaopay,
            R.id.phonepay_iv_alipay, R.id.phonepay_tv_pay})
    public void onClick(View view) {
        // Carrier and payment taps only record state and update highlights, and all checks wait
        // until the pay button.
        switch (view.getId()) {
            case R.id.phonepay_iv_back:
                finish();
                break;
            case R.id.phonepay_iv_yidong:
                // Exactly one carrier icon is selected at a time, and phonetype records which one
                // for the request.
                phonepayIvYidong.setSelected(true);
                phonepayIvLiantong.setSelected(false);
                phonepayIvDianxin.setSelected(false);
                phonetype = 1;
                break;

            case R.id.phonepay_iv_liantong:
                phonepayIvYidong.setSelected(false);
                phonepayIvLiantong.setSelected(true);
                phonepayIvDianxin.setSelected(false);
                phonetype = 2;
                break;
            case R.id.phonepay_iv_dianxin:
                phonepayIvYidong.setSelected(false);
                phonepayIvLiantong.setSelected(false);
                phonepayIvDianxin.setSelected(true);
                phonetype = 3;
                break;
            case R.id.phonepay_iv_huamaopay:
                phonepayIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpblue));
                phonepayIvAlipay.setBorderColor(getResources().getColor(R.color.tpback));
                paytype = 3;
                // Coin mode shows the fixed registered-number field and hides the editable one.
                phonepayEtPhonenumber.setVisibility(View.VISIBLE);
                phonepayEtPhonenumberZfb.setVisibility(View.GONE);
                // Reads the editable field as it was before hiding it, so the warning appears when
                // the user typed some other number there.
                phonenumber = phonepayEtPhonenumberZfb.getText().toString();
                if (!phonenumber.equals(userPhoneNumber)) {
                    Toast.makeText(PhonePayActivity.this, "花币支付只能充值注册手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phonepay_iv_alipay:
                phonepayIvHuamaopay.setBorderColor(getResources().getColor(R.color.tpback));
                phonepayIvAlipay.setBorderColor(getResources().getColor(R.color.tpblue));
                paytype = 1;
                phonepayEtPhonenumber.setVisibility(View.GONE);
                phonepayEtPhonenumberZfb.setVisibility(View.VISIBLE);
                break;
            case R.id.phonepay_tv_pay:
                // The number is taken from the field that matches the chosen method. With paytype
                // 0, phonenumber keeps its last value, which starts as the registered number.
                if (paytype == 1) {
                    phonenumber = phonepayEtPhonenumberZfb.getText().toString();
                } else if (paytype == 3) {
                    phonenumber = phonepayEtPhonenumber.getText().toString();
                }

                if (phonetype == 0) {
                    Toast.makeText(PhonePayActivity.this, "请选择手机运营商", Toast.LENGTH_SHORT).show();
                } else {
                    // Checks run in order: carrier, number format, tier chosen, coin balance,
                    // payment method, so only the first failing check shows a message.
                    if (phonenumber.length() == 11 && isMobileNO(phonenumber)) {
                        if (price > 0) {
                            // The face value, not the sale price, is compared with the usable
                            // balance. For example, a 50 tier against a balance of 30.00 shows
                            // this message.
                            if (paytype==3&&price > usecoin) {
                                Toast.makeText(this, "可用花币余额不足，请更换其他支付方式", Toast.LENGTH_SHORT).show();
                            } else {
                                // With a tier chosen and no method picked (paytype 0), the final
                                // else shows the choose-a-method message.
                                if (paytype == 1 || paytype == 2) {
                                    phonePay();
                                } else if (paytype == 3 && price <= usecoin) {
                                    showRe();
                                } else {
                                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(PhonePayActivity.this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PhonePayActivity.this, "请输入正确格式的手机号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        RequestManager.getInstance(this).getUser(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject result) {
                if (result != null) {
                    String msg = result.optString("msg");
                    // A "msg" of "0" marks success here. Any other value leaves the balances shown
                    // unchanged.
                    if (msg.equals("0")) {
                        JSONObject jsonObject = result.optJSONObject("user");
                        // optDouble yields NaN for a missing key, which would make the balance
                        // comparison in onClick false.
                        icecoin = jsonObject.optDouble("donghuabi");
                        usecoin = jsonObject.optDouble("huabi");
                        // Shows two decimal places, so 12.5 is shown as "12.50".
                        phonepayTvIcecoin.setText(String.format("%.2f", icecoin));
                        phonepayTvUsecoin.setText(String.format("%.2f", usecoin));
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(PhonePayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                // On a login problem the user is sent to LoginActivity and this screen is closed,
                // so the user cannot pay with stale balances.
                Toast.makeText(PhonePayActivity.this, "账户状态异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(PhonePayActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });
    }


    /**
     * 获取充值金额销售价格
     */
    private void getPriceList() {
        RequestManager.getInstance(this).getPriceList(new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject result) {
                if (result != null) {
                    String msg = result.optString("msg");
                    // On success the list is rebuilt from scratch, so a second response replaces
                    // rather than appends.
                    if (msg.equals("0")) {
                        JSONArray jsonArray = result.optJSONArray("priceList");
                        if (jsonArray != null) {
                            priceList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                PriceBean priceBean = new PriceBean();
                                priceBean.parse(jsonArray.optJSONObject(i));
                                priceList.add(priceBean);
                            }
                            // The adapter is attached to the grid only here, so the grid is empty
                            // until the first successful response.
                            phonePriceAdapter.setList(priceList);
                            viewContainer.setAdapter(phonePriceAdapter);
                            phonePriceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any non-"0" msg is shown to the user as is.
                        Toast.makeText(PhonePayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(PhonePayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 手机充值
     */
    private void phonePay() {
        // Copies the method and sale price into finals so that taps made while the request is in
        // flight cannot change what the callback charges.
        final int orderPaytype = paytype;
        final double orderRealprice = realprice;
        // Sends carrier, number, tier id and method. The server answers with an order number on
        // success.
        RequestManager.getInstance(this).phonePay(phonetype, phonenumber, payId, orderPaytype, new RequestCallBack<JSONObject>() {
            @Override
            public void onResult(JSONObject result) {
                if (result != null) {
                    String msg = result.optString("msg");
                    if (msg.equals("0")) {
                        String orderId = result.optString("orderNum");
                        // For coin payment the server finishes the charge itself, so success
                        // simply closes the screen.
                        if (orderPaytype == 3) {
                            Toast.makeText(PhonePayActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (orderPaytype == 1) {
                            Toast.makeText(PhonePayActivity.this, "成功创建订单，请使用支付宝完成支付", Toast.LENGTH_SHORT).show();
                            // Alipay is charged the order's sale price, narrowed to float,
                            // against the server's order number.
                            OrderInfoUtil2_0.setHuamaoValue((float) orderRealprice, "花猫交费-手机交费", "支付宝", orderId);
                            AliPayManager.getInstance(PhonePayActivity.this).payV2();
                        } else if (orderPaytype == 2) {
                            Toast.makeText(PhonePayActivity.this, "暂未开通该服务，敬请期待", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PhonePayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(PhonePayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReLogin() {
                Toast.makeText(PhonePayActivity.this, "用户账户异常", Toast.LENGTH_SHORT).show();
                Intent askLogin = new Intent(PhonePayActivity.this, LoginActivity.class);
                startActivity(askLogin);
                finish();
            }
        });
    }

    /**
     * Face value of the chosen tier. 0 means no tier chosen, which the pay button checks.
     */
    private int price;
    /**
     * Sale price of the chosen tier. It is the amount passed to Alipay, while price is only used
     * for checks.
     */
    private double realprice;

    /**
     * 初始化添加View，包括每步选中的效果
     *
     * @param mView
     */
    private void saveViewInstance(View mView) {
        ViewHolder vh = new ViewHolder();
        vh.setId(mark);
        final LinearLayout price_ll = mView.findViewById(R.id.phonecharge);
        TextView price_normal = mView.findViewById(R.id.phonecharge_normal);
        TextView price_real = mView.findViewById(R.id.phonecharge_real);
        price_normal.setText(priceList.get(mark).getPrice() + "元");
        price_real.setText("售价：" + String.format("%.2f", priceList.get(mark).getRealPrice()) + "元");
        vh.setPrice_ll(price_ll);
        vh.setPrice(price_normal);
        vh.setPrice_real(price_real);
        viewHolderList.add(vh);

        price_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = priceList.get((int) v.getTag()).getPrice();
                realprice = priceList.get((int) v.getTag()).getRealPrice();
                for (int i = 0; i < viewHolderList.size(); i++) {
                    if (viewHolderList.get(i).getId() == (int) v.getTag()) {
                        viewHolderList.get(i).getPrice_ll().setSelected(true);
                        viewHolderList.get(i).getPrice().setSelected(true);
                        viewHolderList.get(i).getPrice_real().setSelected(true);
                    } else {
                        viewHolderList.get(i).getPrice_ll().setSelected(false);
                        viewHolderList.get(i).getPrice().setSelected(false);
                        viewHolderList.get(i).getPrice_real().setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * 用于接口回调，区分gridview的点击效果
     *
     * @param price
     */
    @Override
    public void click(int pos, int price, double realPrice) {
        // Adapter callback for a grid tap. It records the face value, sale price and server id of
        // the tapped tier.
        this.price = price;
        this.realprice = realPrice;
        int count = viewContainer.getChildCount();
        // The tier id comes from priceList by position, so pos must index that same list.
        payId = priceList.get(pos).getId();
        // Highlights the child view whose index equals pos and clears every other child, so at
        // most one tier looks selected.
        for (int i = 0; i < count; i++) {
            View temp = viewContainer.getChildAt(i);
            LinearLayout price_ll = temp.findViewById(R.id.phonecharge);
            TextView price_normal = temp.findViewById(R.id.phonecharge_normal);
            TextView price_real = temp.findViewById(R.id.phonecharge_real);
            if (pos == i) {
                price_ll.setSelected(true);
                price_normal.setSelected(true);
                price_real.setSelected(true);
            } else {
                price_ll.setSelected(false);
                price_normal.setSelected(false);
                price_real.setSelected(false);
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels, rounding to nearest by adding 0.5 before
     * truncation. At density 3.0, 12dp gives 36.5, which becomes 36.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: at density 2.0, 100px gives 50.5, which becomes
     * 50.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private class ViewHolder implements Serializable {
        private static final long serialVersionUID = 1L;
        public int id;//当前view的id值
        public LinearLayout price_ll;
        public TextView price;
        public TextView price_real;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public LinearLayout getPrice_ll() {
            return price_ll;
        }

        public void setPrice_ll(LinearLayout price_ll) {
            this.price_ll = price_ll;
        }

        public TextView getPrice() {
            return price;
        }

        public void setPrice(TextView price) {
            this.price = price;
        }

        public TextView getPrice_real() {
            return price_real;
        }

        public void setPrice_real(TextView price_real) {
            this.price_real = price_real;
        }
    }


    /**
     * 询问是否使用花币支付
     */
    private void showRe() {
        // Confirmation step before a coin charge. Only the positive button places the order,
        // through phonePay.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("花猫交费-手机交费").setMessage("是否使用花币进行支付").setPositiveButton("支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phonePay();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Not cancelable, so back or an outside tap cannot dismiss it, and the user must choose
        // pay or cancel.
        builder.setCancelable(false);
        builder.show();
    }
}
