/*
 * Declares an empty type; only the implicit no-argument constructor exists.
 */
package com.example.miaoyingx.function_page.ui.stackroom.bean;

public class LangFragmnetBean {
}
