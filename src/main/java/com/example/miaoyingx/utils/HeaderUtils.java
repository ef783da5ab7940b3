package com.example.miaoyingx.utils;

import com.example.miaoyingx.Base.Baseacivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers of a signed-in call: the "token" that log-in stored in the "mygx" preferences, and
 * the app's "versionNum" that the start stored there.
 */
public class HeaderUtils {

    public static Map<String, Object> getInstance() {
        Map<String, Object> headers = new HashMap<>();
        String token = Baseacivity.mygxsp == null ? "" : Baseacivity.mygxsp.getString("token", "");
        headers.put("token", token);
        headers.put("versionNum", Baseacivity.mygxsp == null ? "" : Baseacivity.mygxsp.getString("versionNum", ""));
        return headers;
    }
}
