package com.example.miaoyingx.function_page.ui.notifications.mybean;

//积分商城--->兑换商城
public class ExchangeShopBean {

}
