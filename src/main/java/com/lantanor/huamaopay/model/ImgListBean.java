package com.lantanor.huamaopay.model;

import org.json.JSONObject;

/**
 * One banner image of the home screen: its path on the server.
 */
public class ImgListBean {

    private String img;

    public void parse(JSONObject object) {
        if (object != null) {
            img = object.optString("img");
        }
    }

    public String getImg() {
        return img;
    }
}
