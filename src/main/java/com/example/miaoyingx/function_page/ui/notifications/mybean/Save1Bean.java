package com.example.miaoyingx.function_page.ui.notifications.mybean;

import com.google.gson.annotations.SerializedName;

/** The upload's whole answer (read with Gson, not through BaseHttpCallBack): type, errcode, msg and the image's address. */
public class Save1Bean {

    private String type;
    @SerializedName("errcode")
    private int code;
    @SerializedName("msg")
    private String content;
    private Data data;

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
