/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.example.miaoyingx.function_page.ui.home.homebean;

public class StudyErrorBean {

}
