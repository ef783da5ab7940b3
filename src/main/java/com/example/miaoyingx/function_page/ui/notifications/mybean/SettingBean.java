package com.example.miaoyingx.function_page.ui.notifications.mybean;

//设置
public class SettingBean {

}
