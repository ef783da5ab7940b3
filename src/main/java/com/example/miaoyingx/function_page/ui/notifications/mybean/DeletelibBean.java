package com.example.miaoyingx.function_page.ui.notifications.mybean;

//删除库
public class DeletelibBean {

}
