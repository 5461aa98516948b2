package com.lantanor.huamaopay.model;

import org.json.JSONObject;

/**
 * One top-up tile: its id, the face value in yuan and the sale price.
 */
public class PriceBean {

    private int id;
    private int price;
    private double realPrice;

    public void parse(JSONObject object) {
        if (object != null) {
            id = object.optInt("id");
            price = object.optInt("price");
            realPrice = object.optDouble("realPrice");
        }
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }
}
