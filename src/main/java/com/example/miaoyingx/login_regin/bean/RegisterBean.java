package com.example.miaoyingx.login_regin.bean;

/** The answer of user/register: nothing in it is read. */
public class RegisterBean {
}
