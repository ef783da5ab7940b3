package com.example.miaoyingx.function_page.ui.notifications.mybean;

//地址选择器
public class AddressBean {

}
