/*
 * Stand-in for the app's server (ApiUrl.BaseURL), which can't be had: a small working replacement
 * on the JDK's HttpServer. State lives in memory, seeded from the data files beside it; each
 * route computes its answer from that state and the request, in the envelope that
 * BaseHttpCallBack reads.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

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
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + ROOT;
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
            if (route == null) {
                throw new ApiError("error", "no such route: " + call.path, 404);
            }
            Object data;
            synchronized (store) {
                data = route.handle(call);
            }
            if (call.path.endsWith(".html") && data instanceof String) {
                // a web page that a WebView shows: sent as it is
                type = "text/html; charset=utf-8";
                body = ((String) data).getBytes(StandardCharsets.UTF_8);
            }
            envelope.put("code", 200);
            envelope.put("type", "success");
            envelope.put("msg", "操作成功");
            envelope.put("errcode", 0);
            envelope.put("data", data instanceof JsonElement ? data : GSON.toJsonTree(data));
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
}
