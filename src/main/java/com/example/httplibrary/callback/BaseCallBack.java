package com.example.httplibrary.callback;

import com.google.gson.JsonElement;

/**
 * Receives one request's result. HttpClient hands the body to onConvert on the main thread, so
 * error and onSucess run there too; onSucess gets what onConvert returned, unless that is null
 * (onConvert has then reported the error itself).
 */
public abstract class BaseCallBack<T> {

    protected abstract T onConvert(String json);

    public abstract T convert(JsonElement data);

    public abstract void error(String msg, int code);

    public abstract void onSucess(T t);

    public abstract boolean isCodeSuccess();

    public void onResponse(String json) {
        T t = onConvert(json);
        if (t != null) {
            onSucess(t);
        }
    }
}
