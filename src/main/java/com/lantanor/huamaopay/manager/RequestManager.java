/*
 * Sends each named server call as a URL-encoded form POST to server_url plus the call name, on a
 * new thread for each call, with the stored sessionId as the first field. The public methods only
 * turn their arguments into name, value strings for post. The reply body is parsed as JSON and
 * handed back on the main thread to exactly one of the callback's three methods. One shared
 * instance is kept, tied to the application context.
 */
package com.lantanor.huamaopay.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.request.RequestCallBack;
import com.lantanor.huamaopay.util.SharedPreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Every server call: posts form fields with the saved sessionId to server_url + the call's name
 * off the main thread, and hands the JSON reply back on the main thread.
 */
public class RequestManager {

    private static RequestManager instance;

    private final Context context;

    private RequestManager(Context context) {
        this.context = context;
    }

    public static synchronized RequestManager getInstance(Context context) {
        // Holding the application context rather than an activity lets the shared instance outlive
        // the screen that first asked for it.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new RequestManager(appContext);
        }
        return instance;
    }

    public void login(String phone, String password, RequestCallBack<JSONObject> callBack) {
        post("login", callBack, "phone", phone, "password", password);
    }

    public void getCode(String phone, int type, RequestCallBack<JSONObject> callBack) {
        post("getCode", callBack, "phone", phone, "type", String.valueOf(type));
    }

    public void register(String phone, String password, String code, RequestCallBack<JSONObject> callBack) {
        post("register", callBack, "phone", phone, "password", password, "code", code);
    }

    public void resetPassword(String phone, String password, String code, RequestCallBack<JSONObject> callBack) {
        post("resetPassword", callBack, "phone", phone, "password", password, "code", code);
    }

    public void getHomeData(RequestCallBack<JSONObject> callBack) {
        post("getHomeData", callBack);
    }

    public void getUser(RequestCallBack<JSONObject> callBack) {
        post("getUser", callBack);
    }

    public void sign(RequestCallBack<JSONObject> callBack) {
        post("sign", callBack);
    }

    public void logout(RequestCallBack<JSONObject> callBack) {
        post("logout", callBack);
    }

    public void getVersion(int type, String version, RequestCallBack<JSONObject> callBack) {
        post("getVersion", callBack, "type", String.valueOf(type), "version", version);
    }

    public void getPriceList(RequestCallBack<JSONObject> callBack) {
        post("getPriceList", callBack);
    }

    /**
     * Ints go over the wire as their decimal text; for example, payId 3 becomes payId=3.
     */
    public void phonePay(int phonetype, String phonenumber, int payId, int paytype, RequestCallBack<JSONObject> callBack) {
        post("phonePay", callBack, "phonetype", String.valueOf(phonetype), "phonenumber", phonenumber,
                "payId", String.valueOf(payId), "paytype", String.valueOf(paytype));
    }

    public void buyCard(int phonetype, int moneytype, int paytype, RequestCallBack<JSONObject> callBack) {
        post("buyCard", callBack, "phonetype", String.valueOf(phonetype), "moneytype", String.valueOf(moneytype),
                "paytype", String.valueOf(paytype));
    }

    public void teamPay(String toPhone, int paytype, RequestCallBack<JSONObject> callBack) {
        post("teamPay", callBack, "toPhone", toPhone, "paytype", String.valueOf(paytype));
    }

    /**
     * fields holds name, value pairs. A reply whose msg is "-1" means the session is unknown.
     */
    private void post(String call, final RequestCallBack<JSONObject> callBack, final String... fields) {
        // The URL and the session are read on the calling thread before the worker starts, so a
        // session saved later does not reach this request.
        final String url = context.getString(R.string.server_url) + call;
        final String sessionId = SharedPreferenceUtil.getSharedStringData(context, "sp_user_sessionId");
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    // Only values are URL-encoded; names are appended as given. For login with
                    // phone 13912345678, password secret1 and session abc, the body is
                    // sessionId=abc&phone=13912345678&password=secret1.
                    StringBuilder body = new StringBuilder("sessionId=").append(URLEncoder.encode(sessionId, "UTF-8"));
                    // Fields are read two at a time; an odd count makes fields[i + 1] throw, which
                    // the catch below turns into onError.
                    for (int i = 0; i < fields.length; i += 2) {
                        body.append('&').append(fields[i]).append('=')
                                .append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading may each take up to 10 seconds before the attempt
                    // fails into onError.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // getInputStream throws for an HTTP error status, so such replies also end in
                    // onError rather than being parsed.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        text.write(buffer, 0, n);
                    }
                    in.close();
                    // A body that is not a JSON object throws JSONException here and counts as no
                    // answer.
                    reply = new JSONObject(text.toString("UTF-8"));
                } catch (Exception e) {
                    // Any failure, whether network, status or parse, leaves reply null, which
                    // selects onError below.
                    reply = null;
                }
                final JSONObject result = reply;
                // Posting to the main looper lets the callbacks touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callBack.onError();
                        } else if ("-1".equals(result.optString("msg"))) {
                            callBack.onReLogin();
                        } else {
                            callBack.onResult(result);
                        }
                    }
                });
            }
        }).start();
    }
}
