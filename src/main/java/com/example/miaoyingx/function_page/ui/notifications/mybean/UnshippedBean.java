package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_待发货
public class UnshippedBean {

}
