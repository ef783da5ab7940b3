package com.example.miaoyingx.function_page.ui.notifications.mybean;

//添加提现
public class AddWithdrawalBean {

}
