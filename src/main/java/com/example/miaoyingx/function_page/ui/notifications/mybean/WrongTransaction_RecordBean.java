/*
 * Holds one coin record's title, time and count as read-only strings.
 */
package com.example.miaoyingx.function_page.ui.notifications.mybean;

/** A miaoyin-coin record. */
public class WrongTransaction_RecordBean {

    private String title;
    private String time;
    /**
     * Kept as a String, not a number, so any arithmetic needs parsing first.
     */
    private String count;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }

}
