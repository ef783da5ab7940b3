package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_没收录
public class No_HarvestBean {

}
