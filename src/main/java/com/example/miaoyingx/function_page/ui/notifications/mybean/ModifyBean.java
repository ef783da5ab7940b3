package com.example.miaoyingx.function_page.ui.notifications.mybean;

//修改地址
public class ModifyBean {

}
