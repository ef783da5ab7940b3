package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request as a route sees it: its path, its parameters (query, form or JSON) and its caller. */
public class Call {

    /** The path below the stand-in's root, doubled slashes read as one. */
    public final String path;
    public final String method;
    public final Map<String, String> params = new HashMap<>();
    public final String token;
    /** The app's version (its versionName), which its calls carry as a header. */
    public final String versionNum;
    /** The request's body as sent, and its Content-Type (multipart uploads are read from these). */
    public final byte[] body;
    public final String contentType;
    private final Store store;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/" + StubServer.ROOT, "");
        token = exchange.getRequestHeaders().getFirst("token");
        versionNum = exchange.getRequestHeaders().getFirst("versionNum");
        parse(exchange.getRequestURI().getRawQuery());
        body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type;
        if (type != null && type.startsWith("application/json") && !text.isEmpty()) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type == null || !type.startsWith("multipart/")) {
            parse(text);
        }
    }

    /** The signed-in user that the token header names, or null. */
    public JsonObject user() {
        return token == null ? null : store.userByToken(token);
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The parameter as a number, or def when it is missing or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter that must be there: a missing one refuses the call. */
    public String required(String name) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new ApiError("参数" + name + "不能为空");
        }
        return value;
    }

    /** One page of items, by whichever of page/pageNum/pageNo and limit/pageSize/size the caller sent. */
    public <T> List<T> page(List<T> items) {
        int page = intParam("page", intParam("pageNum", intParam("pageNo", 1)));
        int size = intParam("limit", intParam("pageSize", intParam("size", 10)));
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private void parse(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
