package com.example.miaoyingx.function_page.ui.stackroom.bean;

import com.google.gson.annotations.SerializedName;

/** The answer of upload/uploadMp3, read whole with Gson: type ("success"), errcode, msg and the recording's address. */
public class UploadMp3Bean {

    private String type;
    @SerializedName("errcode")
    private int code;
    @SerializedName("msg")
    private String content;
    private DataBean data;

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    /** The stored recording. */
    public static class DataBean {

        private String mp3Url;

        public String getMp3Url() {
            return mp3Url;
        }
    }
}
