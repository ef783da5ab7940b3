package com.example.miaoyingx.utils;

import java.security.MessageDigest;

public class MD5Util {

    /** The lower-case hex MD5 of text encoded in charset (the platform's default when null or empty). */
    public static String MD5Encode(String text, String charset) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = charset == null || charset.isEmpty() ? text.getBytes() : text.getBytes(charset);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
