package com.example.miaoyingx.function_page.ui.notifications.mybean;

//兑换码
public class RedeemCodeBean {

}
