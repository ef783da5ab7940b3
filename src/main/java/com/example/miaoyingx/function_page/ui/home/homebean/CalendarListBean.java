package com.example.miaoyingx.function_page.ui.home.homebean;

import java.util.List;

/** A month of the check-in calendar: its length and the days that have a record. */
public class CalendarListBean {

    private int dayNum;
    private List<DayDetailBean> dayDetail;

    public int getDayNum() {
        return dayNum;
    }

    public List<DayDetailBean> getDayDetail() {
        return dayDetail;
    }

    public static class DayDetailBean {
        /** Day of the month. */
        private int day;
        /** 0 not studied (can be made up), 1 studied, 2 tutorial. */
        private int status;

        public int getDay() {
            return day;
        }

        public int getStatus() {
            return status;
        }
    }
}
