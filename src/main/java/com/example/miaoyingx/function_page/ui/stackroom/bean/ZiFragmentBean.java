/*
 * An empty class with no fields or methods; instances carry only their type.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class ZiFragmentBean {
}
