package com.example.miaoyingx.function_page.ui.home.homebean;

//掌握状态
public class MasterBean {
}
