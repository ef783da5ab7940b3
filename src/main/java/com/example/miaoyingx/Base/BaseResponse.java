package com.example.miaoyingx.Base;

import com.google.gson.JsonElement;

/** The server's envelope: {"code":…, "type":"success" or an error type, "msg", "errcode", "data"}. */
public class BaseResponse {

    private int code;
    private String type;
    private String msg;
    private int errcode;
    private JsonElement data;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrcode() {
        return errcode;
    }

    public JsonElement getData() {
        return data;
    }
}
