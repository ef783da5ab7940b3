package com.example.miaoyingx.function_page.ui.home.homebean;

/**
 * 替换词
 */
public class HomeReplacementBean {
}
