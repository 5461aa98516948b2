package com.lantanor.huamaopay.model;

import org.json.JSONObject;

/**
 * The logged-in user as the server sends it: id, phone number and the two huabi balances.
 */
public class UserBean {

    private int userId;
    private String phone;
    private double huabi;
    private double donghuabi;

    public void parse(JSONObject object) {
        if (object == null) {
            return;
        }
        userId = object.optInt("userId");
        phone = object.optString("phone");
        huabi = object.optDouble("huabi");
        donghuabi = object.optDouble("donghuabi");
    }

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public double getHuabi() {
        return huabi;
    }

    public double getDonghuabi() {
        return donghuabi;
    }
}
