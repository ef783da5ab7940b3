package com.example.miaoyingx.function_page.ui.stackroom.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The answer of upload/uploadImgs, read whole with Gson: errcode (0 = stored), msg and the pictures' addresses. */
public class FilesBean {

    @SerializedName("errcode")
    private int code;
    @SerializedName("msg")
    private String content;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    /** The stored pictures. */
    public static class DataBean {

        private List<String> imgUrl;

        public List<String> getImgUrl() {
            return imgUrl;
        }
    }
}
