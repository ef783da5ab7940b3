package com.example.miaoyingx.function_page.ui.notifications.mybean;

//活动中心
public class ActivityCenterBean {

}
