package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的_所有订单
public class All_OrdersBean {

}
