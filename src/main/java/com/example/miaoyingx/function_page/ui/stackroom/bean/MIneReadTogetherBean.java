package com.example.miaoyingx.function_page.ui.stackroom.bean;

/*
共读分享页面的数据
 */
public class MIneReadTogetherBean {
}
