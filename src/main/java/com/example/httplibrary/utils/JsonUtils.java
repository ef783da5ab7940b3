/*
 * Converts JSON text or Gson trees into objects of a given class, using one Gson instance shared
 * by all calls.
 */
package com.example.httplibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T jsonToClass(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T jsonToClass(JsonElement json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Returns an empty list, never null, when json is null or not an array; each element is
     * converted on its own into clazz.
     */
    public static <T> List<T> jsonToClassList(JsonElement json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                list.add(GSON.fromJson(element, clazz));
            }
        }
        return list;
    }
}
