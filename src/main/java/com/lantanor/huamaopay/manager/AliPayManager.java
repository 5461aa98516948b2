package com.lantanor.huamaopay.manager;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.util.OrderInfoUtil2_0;

import java.util.Map;

/**
 * Hands the order that a pay screen kept in OrderInfoUtil2_0 to Alipay's PayTask off the main
 * thread and shows its result on the screen.
 */
public class AliPayManager {

    /** Alipay's result status for a paid order. */
    private static final String PAID = "9000";

    private final Activity activity;

    private AliPayManager(Activity activity) {
        this.activity = activity;
    }

    public static AliPayManager getInstance(Activity activity) {
        return new AliPayManager(activity);
    }

    public void payV2() {
        final String orderInfo = OrderInfoUtil2_0.buildOrderParam();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PAID.equals(result.get("resultStatus"))) {
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
