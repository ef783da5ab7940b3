/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class VideoBackEvent {
}
