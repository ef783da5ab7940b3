package com.example.miaoyingx.function_page.ui.notifications.mybean;

//保存至素材库
public class Save2Bean {

}
