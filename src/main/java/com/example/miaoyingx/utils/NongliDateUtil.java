package com.example.miaoyingx.utils;

import com.nlf.calendar.Lunar;

import java.util.Calendar;

/** The lunar (农历) date of a day: its cyclical year and its month and day, worked out by cn.6tail lunar. */
public class NongliDateUtil {

    private final Lunar lunar;

    public NongliDateUtil(Calendar calendar) {
        lunar = Lunar.fromDate(calendar.getTime());
    }

    /** The year in the sixty-year cycle, e.g. "丙午年". */
    public String cyclical() {
        return lunar.getYearInGanZhi() + "年";
    }

    /** The lunar month and day, e.g. "冬月廿八". */
    @Override
    public String toString() {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
