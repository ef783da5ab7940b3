/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

public class PhraseBean {}
