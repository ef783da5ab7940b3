/*
 * Write-only carrier: setters fill the five fields and there are no getters, so the values leave
 * only when the object is serialised into the request body, and any field not set stays null.
 */
package com.example.miaoyingx.login_regin.bean;

/** The JSON body of user/register. */
public class ReginGson {

    private String code;
    private String nickname;
    private String password;
    private String phone;
    private String registerChanner;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterChanner(String registerChanner) {
        this.registerChanner = registerChanner;
    }
}
