/*
 * Declares an empty bean class with no fields or methods.
 */
package com.example.miaoyingx.login_regin.bean;

public class MessageBean {

}
