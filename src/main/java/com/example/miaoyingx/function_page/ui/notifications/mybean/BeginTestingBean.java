package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_开始测试
public class BeginTestingBean {

}
