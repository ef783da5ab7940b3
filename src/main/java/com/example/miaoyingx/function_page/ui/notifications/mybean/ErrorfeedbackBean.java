/*
 * Carries one feedback entry: a type label, the sentence it concerns, a status code, two text
 * fields, the sender's userId and a list of image addresses. imgUrl is null when no list came, and
 * status and userId read 0 when absent.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

import java.util.List;

/** One error feedback the user sent, with the reply. */
public class ErrorfeedbackBean {

    private String type;
    private String sentenceName;
    private int status;
    private String feedBackContent;
    private int userId;
    private String content;
    private List<String> imgUrl;

    public String getType() {
        return type;
    }

    public String getSentenceName() {
        return sentenceName;
    }

    public int getStatus() {
        return status;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public int getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

}
