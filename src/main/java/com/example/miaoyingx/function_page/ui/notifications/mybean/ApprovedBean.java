package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_已通过
public class ApprovedBean {

}
