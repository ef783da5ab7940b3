package com.example.miaoyingx.function_page.ui.notifications.mybean;

//下订单成功Bean
public class IndentBean {

}
