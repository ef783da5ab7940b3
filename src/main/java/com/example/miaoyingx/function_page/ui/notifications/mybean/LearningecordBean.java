/*
 * Summarises one day. date and latestTime stay as the strings received, without parsing. learnTime
 * and the three counts are ints that read 0 when absent, and this class fixes no unit for
 * learnTime.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** One day of the learning record. */
public class LearningecordBean {

    private String date;
    private String latestTime;
    private int learnTime;
    private int learnSentenceNum;
    private int reviewNum;
    private int allLearnNum;

    public String getDate() {
        return date;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public int getLearnSentenceNum() {
        return learnSentenceNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public int getAllLearnNum() {
        return allLearnNum;
    }

}
