package com.example.miaoyingx.function_page.ui.dashboard.review.reviewbean;

/**
 * Answer of addRecord (an answer recorded as right). The screens read nothing from it; a non-null
 * instance only tells them the record was accepted.
 */
public class AddRecordBean {}
