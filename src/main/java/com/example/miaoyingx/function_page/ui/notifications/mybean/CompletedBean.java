package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_已完成
public class CompletedBean {

}
