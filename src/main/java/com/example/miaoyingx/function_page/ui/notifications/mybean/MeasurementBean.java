package com.example.miaoyingx.function_page.ui.notifications.mybean;

//邮费测算
public class MeasurementBean {

}
