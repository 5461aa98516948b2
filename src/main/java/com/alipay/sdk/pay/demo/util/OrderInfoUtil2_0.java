package com.alipay.sdk.pay.demo.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * The app's order-string helper: a pay screen hands over the order the server made, and
 * AliPayManager builds from it the order string it passes to Alipay.
 */
public class OrderInfoUtil2_0 {

    private static float amount;
    private static String subject;
    private static String body;
    private static String orderNum;

    public static void setHuamaoValue(float amount, String subject, String body, String orderNum) {
        OrderInfoUtil2_0.amount = amount;
        OrderInfoUtil2_0.subject = subject;
        OrderInfoUtil2_0.body = body;
        OrderInfoUtil2_0.orderNum = orderNum;
    }

    /**
     * The kept order as out_trade_no, total_amount (two decimals), subject and body, each value
     * URL-encoded.
     */
    public static String buildOrderParam() {
        return "out_trade_no=" + encode(orderNum)
                + "&total_amount=" + encode(String.format(Locale.US, "%.2f", amount))
                + "&subject=" + encode(subject)
                + "&body=" + encode(body);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
