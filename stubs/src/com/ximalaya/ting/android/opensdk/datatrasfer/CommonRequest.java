/*
 * Stand-in for the Ximalaya open SDK's CommonRequest (the SDK is served by no registry). The
 * audio platform is played by the app's server stand-in, at the app's own server address
 * (ApiUrl.BaseURL): getAlbumList asks "xmly/albums/list" and getTracks "xmly/albums/browse",
 * passing the caller's parameters (category_id, calc_dimension, album_id, sort, page, count) as
 * they are, and answers on the main thread.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.example.miaoyingx.Base.ApiUrl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls need no earlier init with an app key and send no signature, unlike the Ximalaya SDK, which
 * must be initialised before any request; here each call goes out as soon as it is made.
 */
public class CommonRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callBack) {
        get("xmly/albums/list", params, AlbumList.class, callBack);
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callBack) {
        get("xmly/albums/browse", params, TrackList.class, callBack);
    }

    private static <T> void get(String path, Map<String, String> params, final Class<T> type,
                                final IDataCallBack<T> callBack) {
        HttpUrl base = HttpUrl.parse(ApiUrl.BaseURL);
        if (base == null) {
            deliverError(callBack, -1, "bad server address");
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addPathSegments(path);
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final T result;
                String msg;
                int code;
                try {
                    JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if ("success".equals(envelope.get("type").getAsString())) {
                        result = GSON.fromJson(envelope.get("data"), type);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(result);
                            }
                        });
                        return;
                    }
                    code = envelope.get("errcode").getAsInt();
                    msg = envelope.get("msg").getAsString();
                } catch (RuntimeException e) {
                    code = response.code();
                    msg = String.valueOf(e.getMessage());
                } finally {
                    response.close();
                }
                deliverError(callBack, code, msg);
            }
        });
    }

    private static void deliverError(final IDataCallBack<?> callBack, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(code, msg);
            }
        });
    }
}
