package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_地址
public class MyAdressBean {

}
