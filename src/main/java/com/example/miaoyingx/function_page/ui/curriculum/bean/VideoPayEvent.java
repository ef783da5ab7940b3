/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class VideoPayEvent {
}
