/*
 * Builds an OkHttp request from the settings gathered in Buidler, sends it asynchronously, and
 * hands the result back on the main thread. build() wraps the Buidler in an HttpClient, and
 * enqueue() turns it into a Request and lets OkHttp run it on its own threads. Every outcome goes
 * through deliver, which posts to the main looper. A null body means failure and calls error with
 * code -1, while any body that was read, even an empty one, goes to the callback's onResponse. The
 * Buidler is held by reference, so changing it after build() changes the next enqueue.
 */
package com.example.httplibrary.client;

import android.os.Handler;
import android.os.Looper;

import com.example.httplibrary.callback.BaseCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One request to the app's server, built with Buidler and sent with enqueue over OkHttp. */
public class HttpClient {

    /**
     * Shared by every HttpClient, so all requests reuse one OkHttp dispatcher and connection pool.
     */
    private static final OkHttpClient OK_HTTP = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback posted through deliver runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Buidler buidler;

    private HttpClient(Buidler buidler) {
        this.buidler = buidler;
    }

    public <T> void enqueue(final BaseCallBack<T> callBack) {
        Request request;
        // Building the request can throw IllegalArgumentException, for example when baseUrl +
        // apiUrl is not a valid http or https URL; that is reported through error with the
        // exception's message instead of reaching the caller.
        try {
            request = buidler.request();
        } catch (IllegalArgumentException e) {
            deliver(callBack, null, e.getMessage());
            return;
        }
        OK_HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so error statuses also reach the
                // callback's onResponse with their body; a missing body becomes "" so it still
                // takes the success path.
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(callBack, null, "网络请求失败");
                    return;
                } finally {
                    // Closing in finally releases the connection whether reading the body
                    // succeeded or threw.
                    response.close();
                }
                deliver(callBack, body, null);
            }
        });
    }

    /**
     * The body doubles as the outcome flag: null means failure, with failure holding the message,
     * and anything else is passed to onResponse.
     */
    private static <T> void deliver(final BaseCallBack<T> callBack, final String body, final String failure) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    callBack.error(failure, -1);
                } else {
                    callBack.onResponse(body);
                }
            }
        });
    }

    public static class Buidler {
        private String baseUrl = "";
        private String apiUrl = "";
        /**
         * setParamser and setHeadres replace these maps wholesale rather than merging into them.
         */
        private Map<String, Object> params = new HashMap<>();
        private Map<String, Object> headers = new HashMap<>();
        private boolean post;
        private boolean json;
        private String jsonBody = "";

        public Buidler setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Buidler setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Buidler setParamser(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Buidler setHeadres(Map<String, Object> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Only a flag is set; the last of get() or post() wins, and GET is the default.
         */
        public Buidler get() {
            post = false;
            return this;
        }

        public Buidler post() {
            post = true;
            return this;
        }

        /**
         * Read only for POST; a GET ignores json and jsonBody.
         */
        public Buidler setJson(boolean json) {
            this.json = json;
            return this;
        }

        public Buidler setJsonbody(String jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }

        /**
         * Joins baseUrl and apiUrl with no separator added. A GET appends each param to the query,
         * so {page=2} adds "?page=2". A JSON POST sends jsonBody and leaves params out, and a form
         * POST sends params as fields. Values pass through String.valueOf, so a null value goes
         * out as the text "null".
         */
        private Request request() {
            HttpUrl.Builder url = HttpUrl.get(baseUrl + apiUrl).newBuilder();
            Request.Builder request = new Request.Builder();
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
            if (!post) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
                return request.url(url.build()).get().build();
            }
            RequestBody body;
            if (json) {
                body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
                body = form.build();
            }
            return request.url(url.build()).post(body).build();
        }
    }
}
