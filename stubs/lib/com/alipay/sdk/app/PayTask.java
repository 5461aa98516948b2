/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing service that is not served here.
 * It keeps the order string it was handed and answers unpaid; only a test's own call to
 * answerPaidForTest makes it answer paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        // 6001: the payment was not completed.
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        result.put("result", "");
        return result;
    }

    /** The order string of the last payV2 call. */
    public static String lastOrderInfo() {
        return lastOrderInfo;
    }

    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
