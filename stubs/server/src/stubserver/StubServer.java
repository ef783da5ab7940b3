/*
 * Stand-in for the app's server (ApiUrl.BaseURL), which can't be had: a small working replacement
 * on the JDK's HttpServer. State lives in memory, seeded from the data files beside it; each
 * route computes its answer from that state and the request, in the envelope that
 * BaseHttpCallBack reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One route: what it answers as data, or an ApiError. */
    public interface Route {
        Object handle(Call call);
    }

    private static final Gson GSON = new Gson();
    /**
     * The folder the app's routes live under. Some callers add "/page" to BaseURL: below a folder
     * that gives ".../api//page", which reads as one path, where "host//page" would not.
     */
    static final String ROOT = "api/";
    /** The kinds of file that the stand-in serves, by extension: a text of these is an address. */
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("html", "text/html; charset=utf-8");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("apk", "application/vnd.android.package-archive");
        TYPES.put("otf", "font/otf");
        TYPES.put("ttf", "font/ttf");
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    /** What start() gave: the addresses in the answers are made absolute under it. */
    private String base;

    public StubServer() {
        route("", call -> new JsonObject());
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ReviewRoutes.register(this);
        CourseRoutes.register(this);
        LibraryRoutes.register(this);
        ReadingRoutes.register(this);
        MineRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free loopback port and gives the base URL that ApiUrl.BaseURL takes. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + ROOT;
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        try {
            Call call = new Call(exchange, store);
            if (("/" + call.path).contains("/token/") && call.user() == null) {
                throw new ApiError("error", "登录已失效，请重新登录", 1118);
            }
            Route route = routes.get(call.path);
            Object data;
            synchronized (store) {
                data = route == null ? file(call) : route.handle(call);
            }
            if (call.path.endsWith(".html") && data instanceof String) {
                data = ((String) data).getBytes(StandardCharsets.UTF_8);
            }
            if (data instanceof byte[]) {
                // a web page that a WebView shows, or a file: sent as it is
                type = TYPES.getOrDefault(extension(call.path), "application/octet-stream");
                body = (byte[]) data;
            }
            envelope.put("code", 200);
            envelope.put("type", "success");
            envelope.put("msg", "操作成功");
            envelope.put("errcode", 0);
            envelope.put("data", absolute(data instanceof JsonElement ? ((JsonElement) data).deepCopy() : GSON.toJsonTree(data)));
        } catch (ApiError e) {
            envelope.put("code", 200);
            envelope.put("type", e.type);
            envelope.put("msg", e.getMessage());
            envelope.put("errcode", e.errcode);
            envelope.put("data", new JsonObject());
        }
        if (body == null) {
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A path that no route answers: an upload (ReadingRoutes keeps them in reading.json's "files")
     * or a file of the data folder, which is on the class path.
     */
    private Object file(Call call) throws IOException {
        JsonObject upload = Store.first(store.table("reading.json", "files"), "url", call.path);
        if (upload != null) {
            return Base64.getDecoder().decode(upload.get("data").getAsString());
        }
        try (InputStream in = TYPES.containsKey(extension(call.path)) ? StubServer.class.getResourceAsStream("/" + call.path) : null) {
            if (in == null) {
                throw new ApiError("error", "no such route: " + call.path, 404);
            }
            return Call.readAll(in);
        }
    }

    /** The answer with each address in it (a relative path of a kind in TYPES) made absolute under the base. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : e.getAsJsonObject().entrySet()) {
                member.setValue(absolute(member.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !e.getAsString().contains(":")
                && TYPES.containsKey(extension(e.getAsString()))) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static String extension(String path) {
        return path.contains(".") ? path.substring(path.lastIndexOf('.') + 1).toLowerCase() : "";
    }
}
