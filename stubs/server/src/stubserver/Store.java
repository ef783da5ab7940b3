package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The stand-in's state, in memory: each area's data file as loaded, users, their tokens, SMS codes. */
public class Store {

    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The SMS gateway: each phone's last code. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 1000;

    /** The data file of that name (stubs/server/data), loaded once and changed in memory after. */
    public synchronized JsonObject data(String file) {
        JsonObject data = files.get(file);
        if (data == null) {
            InputStream in = Store.class.getResourceAsStream("/" + file);
            data = in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            files.put(file, data);
        }
        return data;
    }

    /** A list in a data file, made empty when the file has none. */
    public synchronized JsonArray table(String file, String name) {
        JsonObject data = data(file);
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized int newId() {
        return nextId++;
    }

    public JsonArray users() {
        return table("accounts.json", "users");
    }

    public synchronized JsonObject userByPhone(String phone) {
        return first(users(), "phone", phone);
    }

    public synchronized JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : first(users(), "id", id);
    }

    /** A new token that signs the user in; the user's earlier tokens stop working. */
    public synchronized String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(user.get("id").getAsString()::equals);
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    /** The first object in the list whose field has the value (compared as text), or null. */
    public static JsonObject first(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The objects in the list whose field has the value (compared as text). */
    public static List<JsonObject> where(JsonArray list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                found.add(o);
            }
        }
        return found;
    }
}
