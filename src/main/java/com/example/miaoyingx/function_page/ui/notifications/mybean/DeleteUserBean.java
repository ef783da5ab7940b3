package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_注销用户
public class DeleteUserBean {

}
