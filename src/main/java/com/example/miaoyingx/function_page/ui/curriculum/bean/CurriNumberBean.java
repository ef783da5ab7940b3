/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.example.miaoyingx.function_page.ui.curriculum.bean;

public class CurriNumberBean {
}
