/*
 * Declares an empty class with no fields or methods.
 */
package com.example.miaoyingx.function_page.ui.stackroom.adapter;

public class DeskListenAdapter {
}
