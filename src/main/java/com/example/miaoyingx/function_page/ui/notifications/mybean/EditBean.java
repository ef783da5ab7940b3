package com.example.miaoyingx.function_page.ui.notifications.mybean;

//编辑地址
public class EditBean {

}
