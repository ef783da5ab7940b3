package com.example.miaoyingx.function_page.ui.home.homebean;

//学习提醒
public class RemindBean {
}
