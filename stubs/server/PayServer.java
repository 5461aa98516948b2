/*
 * Stand-in for the app's server, which can't be had here (and for its SMS gateway: getCode prints
 * the code it would send). It answers every call the app posts to /user/phone/<call>, with data
 * kept in memory and JDK classes only. Run it alone with
 *   java stubs/server/PayServer.java [port] [latest-version]
 * or start it in-process, as the tests do.
 */
package com.lantanor.huamaopay.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PayServer {

    public static final String PATH = "/user/phone/";
    /** The huabi a new user gets (粉丝注册即赠送30花币). */
    static final double REGISTER_GIFT = 30;
    static final double SIGN_GIFT = 1;
    static final double TEAM_HUABI = 100;
    static final double TEAM_PRICE = 150;

    public static class User {
        public final int userId;
        public final String phone;
        String password;
        public double huabi = REGISTER_GIFT;
        public double donghuabi;
        String signedOn;

        User(int userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Card stock by carrier: 1 yidong, 2 liantong, 3 dianxin. */
    public final int[] cardStock = {0, 10, 10, 0};
    /** Price tiles: id, face value, sale price. */
    private final double[][] prices = {{1, 30, 29.85}, {2, 50, 49.75}, {3, 100, 99.5}, {4, 200, 199}};
    private final List<String> images = List.of("upload/banner1.jpg", "upload/banner2.jpg");
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Random random = new Random();
    public volatile String latestVersion;
    private HttpServer http;

    public PayServer(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new PayServer(args.length > 1 ? args[1] : "1.0").start(port);
        System.out.println("Server stand-in at http://localhost:" + port + PATH);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext(PATH, this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User addUser(String phone, String password) {
        User user = new User(users.size() + 1, phone, password);
        users.put(phone, user);
        return user;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        Object answer;
        synchronized (this) {
            answer = answer(call, form);
        }
        byte[] reply = answer == null ? new byte[0] : json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.length == 0 ? 404 : 200, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Object answer(String call, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        switch (call) {
            case "getCode":
                return getCode(phone, form.get("type"));
            case "register":
                if (!checkCode("1", phone, form.get("code"))) {
                    return message("验证码错误");
                }
                if (users.containsKey(phone)) {
                    return message("该手机号已注册");
                }
                addUser(phone, form.get("password"));
                return ok();
            case "resetPassword":
                if (!checkCode("2", phone, form.get("code")) || !users.containsKey(phone)) {
                    return message("验证码错误");
                }
                users.get(phone).password = form.get("password");
                return ok();
            case "login":
                User found = users.get(phone);
                if (found == null || !found.password.equals(form.get("password"))) {
                    return message("手机号或密码错误");
                }
                String sessionId = UUID.randomUUID().toString();
                sessions.put(sessionId, found);
                return ok("sessionId", sessionId);
            case "getVersion":
                boolean newer = compareVersions(latestVersion, form.getOrDefault("version", "")) > 0;
                return ok("isUpdate", newer ? "1" : "0", "content", newer ? "新版本 " + latestVersion + " 已发布" : "");
            default:
                break;
        }
        User user = sessions.get(form.getOrDefault("sessionId", ""));
        if (user == null) {
            return call.matches("getHomeData|getUser|sign|logout|getPriceList|phonePay|buyCard|teamPay")
                    ? message("-1") : null;
        }
        switch (call) {
            case "getHomeData":
                List<Object> imgList = new ArrayList<>();
                for (String img : images) {
                    imgList.add(ok("img", img));
                }
                return ok("imgList", imgList, "user", userJson(user));
            case "getUser":
                return ok("user", userJson(user), "yidong", cardStock[1], "liantong", cardStock[2],
                        "dianxin", cardStock[3]);
            case "sign":
                String today = LocalDate.now().toString();
                if (today.equals(user.signedOn)) {
                    return message("今天已经签到过了");
                }
                user.signedOn = today;
                user.huabi += SIGN_GIFT;
                return ok();
            case "logout":
                sessions.values().remove(user);
                return message("2");
            case "getPriceList":
                List<Object> priceList = new ArrayList<>();
                for (double[] price : prices) {
                    priceList.add(ok("id", (int) price[0], "price", (int) price[1], "realPrice", price[2]));
                }
                return ok("priceList", priceList);
            case "phonePay":
                return phonePay(user, form);
            case "buyCard":
                return buyCard(user, form);
            case "teamPay":
                return teamPay(user, form);
            default:
                return null;
        }
    }

    private Object getCode(String phone, String type) {
        if ("1".equals(type) && users.containsKey(phone)) {
            return message("该手机号已注册");
        }
        if ("2".equals(type) && !users.containsKey(phone)) {
            return message("该手机号未注册");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return message("验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok();
    }

    private boolean checkCode(String type, String phone, String code) {
        String key = type + ":" + phone;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private Object phonePay(User user, Map<String, String> form) {
        double[] tile = null;
        for (double[] price : prices) {
            if (String.valueOf((int) price[0]).equals(form.get("payId"))) {
                tile = price;
            }
        }
        int carrier = parse(form.get("phonetype"));
        if (tile == null || carrier < 1 || carrier > 3) {
            return message("请选择运营商和充值金额");
        }
        return pay(user, form.get("paytype"), tile[2], "手机交费 " + form.get("phonenumber") + " " + (int) tile[1] + "元");
    }

    private Object buyCard(User user, Map<String, String> form) {
        int moneytype = parse(form.get("moneytype"));
        int carrier = parse(form.get("phonetype"));
        if (moneytype < 1 || moneytype > 2 || carrier < 1 || carrier > 3) {
            return message("请选择运营商和充值金额");
        }
        if (cardStock[carrier] <= 0) {
            return message("该运营商充值卡暂无货源");
        }
        Map<String, Object> reply = pay(user, form.get("paytype"), moneytype == 1 ? 60 : 110,
                "充值卡 " + (moneytype == 1 ? 50 : 100) + "元");
        if ("3".equals(form.get("paytype")) && reply.containsKey("orderNum")) {
            cardStock[carrier]--;
        }
        return reply;
    }

    private Object teamPay(User user, Map<String, String> form) {
        String toPhone = form.getOrDefault("toPhone", "");
        if (!toPhone.isEmpty() && !toPhone.equals("0415") && !users.containsKey(toPhone)) {
            return message("推荐码不存在");
        }
        if ("3".equals(form.get("paytype"))) {
            if (user.huabi < TEAM_HUABI) {
                return message("花币余额不足");
            }
            user.huabi -= TEAM_HUABI;
            return order(user, true, TEAM_HUABI, "抱团活动");
        }
        return "1".equals(form.get("paytype")) ? order(user, false, TEAM_PRICE, "抱团活动") : message("暂不支持该支付方式");
    }

    /** Pay type 3 takes the amount from huabi; pay type 1 records an unpaid Alipay order. */
    private Map<String, Object> pay(User user, String paytype, double amount, String what) {
        if ("3".equals(paytype)) {
            if (user.huabi < amount) {
                return message("可用花币余额不足");
            }
            user.huabi -= amount;
            return order(user, true, amount, what);
        }
        return "1".equals(paytype) ? order(user, false, amount, what) : message("暂不支持该支付方式");
    }

    private Map<String, Object> order(User user, boolean paid, double amount, String what) {
        String orderNum = String.format("HM%08d", orders.size() + 1);
        orders.add(ok("orderNum", orderNum, "userId", user.userId, "paid", paid, "amount", amount, "what", what));
        return ok("orderNum", orderNum);
    }

    private static Map<String, Object> userJson(User user) {
        return ok("userId", user.userId, "phone", user.phone, "huabi", user.huabi, "donghuabi", user.donghuabi);
    }

    private static Map<String, Object> message(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", msg);
        return reply;
    }

    /** msg "0" with the given name, value pairs. */
    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> reply = message("0");
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], pairs[i + 1]);
        }
        return reply;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? parse(x[i]) : 0) - (i < y.length ? parse(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }
}
