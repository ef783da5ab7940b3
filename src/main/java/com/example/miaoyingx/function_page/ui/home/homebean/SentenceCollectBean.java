package com.example.miaoyingx.function_page.ui.home.homebean;

/**
 * 收藏
 */
public class SentenceCollectBean {
}
