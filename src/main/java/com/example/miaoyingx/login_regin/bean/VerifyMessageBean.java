/*
 * Holds one string field, cipher, exposed through a plain getter and setter.
 */
package com.example.miaoyingx.login_regin.bean;

public class VerifyMessageBean {

    private String cipher;

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }
}
