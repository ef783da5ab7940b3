package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的钱包—申请提现
public class WalletTXBean {

}
