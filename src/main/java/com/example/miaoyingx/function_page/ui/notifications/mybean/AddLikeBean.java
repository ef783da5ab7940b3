package com.example.miaoyingx.function_page.ui.notifications.mybean;

//添加常用项
public class AddLikeBean {

}
