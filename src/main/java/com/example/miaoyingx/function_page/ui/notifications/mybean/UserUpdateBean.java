package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** The body of user/token/update, sent as JSON. */
public class UserUpdateBean {

    private String nickname;
    private String headImg;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
