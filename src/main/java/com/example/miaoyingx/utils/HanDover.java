package com.example.miaoyingx.utils;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/** Converts text between simplified and traditional Chinese characters (opencc4j does the work). */
public class HanDover {

    /** To traditional characters (繁体). */
    public static String F_Change(String text) {
        return text == null ? null : ZhConverterUtil.toTraditional(text);
    }

    /** To simplified characters (简体). */
    public static String J_Change(String text) {
        return text == null ? null : ZhConverterUtil.toSimple(text);
    }
}
