/*
 * The constructor picks the current year and month and draws the grid. Every setter and each month
 * change updates state and then calls build(), which throws away all child views and draws the
 * header and day cells again. Marks are day numbers of the month shown. Changing month clears
 * them, so the caller must supply them again after onLeftClick or onRightClick. Today's mark is
 * kept separately and is checked again on every draw.
 */
package com.example.miaoyingx.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The home check-in calendar: a month as rows of seven day cells (Sunday first), starting at the
 * current month. onLeftClick/onRightClick move a month back or on; the set*HasThingList calls
 * mark days of the month shown; a tap on a day reports its day of month to the DateClick.
 */
public class MonthCalendarView extends LinearLayout {

    public interface DateClick {
        void onClickOnDate(int day);
    }

    /**
     * Colours for day cells as ARGB: text for not-studied and tutorial days, the background of
     * studied days, and today's text.
     */
    private static final int COLOR_NOT_STUDIED = 0xFFFF8A65;
    private static final int COLOR_STUDIED = 0xFF47B3FE;
    private static final int COLOR_TUTORIAL = 0xFFB39DDB;
    private static final int COLOR_TODAY = 0xFF22A5F8;

    /**
     * Year and month on show; month is 0-based as in Calendar, 0 being January.
     */
    private int year;
    private int month;
    private DateClick dateClick;
    /**
     * Day-of-month numbers for the month shown, copied in by replace().
     */
    private final List<Integer> notStudiedDays = new ArrayList<>();
    private final List<Integer> studiedDays = new ArrayList<>();
    private final List<Integer> tutorialDays = new ArrayList<>();
    private final List<Integer> plainDays = new ArrayList<>();
    private int today;
    private int todayState;
    /**
     * -1 matches no year + month sum, so no day is treated as today until setToDaysHasThingList is
     * called.
     */
    private int todayYearMonth = -1;
    private int todayYear;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        // Builds once here, so an empty grid for the current month shows before any marks arrive.
        build();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    /** Days not studied, which can be made up. */
    public void setLiveDaysHasThingList(List<Integer> days) {
        // The list is copied, so later changes to the caller's list show only when this is called
        // again; a null list makes addAll throw NullPointerException.
        replace(notStudiedDays, days);
    }

    /** Days studied. */
    public void setWorkDaysHasThingList(List<Integer> days) {
        replace(studiedDays, days);
    }

    /** Tutorial days. */
    public void setSickDaysHasThingList(List<Integer> days) {
        replace(tutorialDays, days);
    }

    /** Days without a record. */
    public void setDaysHasThingList(List<Integer> days) {
        replace(plainDays, days);
    }

    /**
     * Today's mark: state 0 none, 1 studied, 2 not studied. yearMonth is year + month (0-based) of
     * today; the mark shows only while the calendar shows that month.
     */
    public void setToDaysHasThingList(List<Integer> days, int state, int yearMonth, int day) {
        today = day;
        todayState = state;
        todayYearMonth = yearMonth;
        // The year comes from the clock at call time, so isToday can tell apart two months whose
        // year + month sums are equal.
        todayYear = Calendar.getInstance().get(Calendar.YEAR);
        build();
    }

    /** Shows the month before. */
    public void onLeftClick() {
        // Wraps across the year: month 0 of year Y becomes month 11 of year Y−1. onRightClick does
        // the reverse.
        month--;
        if (month < 0) {
            month = 11;
            year--;
        }
        // Marks belong to the month that was shown, so they are dropped here. The today fields
        // stay and match again when that month returns.
        clearMarks();
    }

    /** Shows the month after. */
    public void onRightClick() {
        month++;
        if (month > 11) {
            month = 0;
            year++;
        }
        clearMarks();
    }

    private void clearMarks() {
        notStudiedDays.clear();
        studiedDays.clear();
        tutorialDays.clear();
        plainDays.clear();
        build();
    }

    private void replace(List<Integer> target, List<Integer> days) {
        target.clear();
        target.addAll(days);
        // Each call rebuilds the whole grid, so setting four lists in a row draws it four times.
        build();
    }

    private void build() {
        removeAllViews();
        LinearLayout header = row();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView cell = cell(name);
            cell.setTextColor(Color.GRAY);
            header.addView(cell);
        }
        Calendar first = Calendar.getInstance();
        // clear() removes the current time and day carried over from getInstance(), so the set()
        // call below gives exactly the first of the month shown.
        first.clear();
        first.set(year, month, 1);
        // Blank cells before day 1: DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a month
        // starting on Wednesday (4) gets 3 blanks.
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // 28 to 31, leap years included.
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = row();
        for (int i = 0; i < lead; i++) {
            week.addView(cell(""));
        }
        for (int day = 1; day <= days; day++) {
            // A new row starts when the current one is full. With 3 blanks and 31 days the rows
            // hold 4, 7, 7, 7 and 6 days.
            if (week.getChildCount() == 7) {
                week = row();
            }
            week.addView(dayCell(day));
        }
        // Pads the last row to seven cells so its weighted cells line up with the columns above;
        // in the example, one blank follows day 31.
        while (week.getChildCount() < 7) {
            week.addView(cell(""));
        }
    }

    private TextView dayCell(final int day) {
        TextView cell = cell(String.valueOf(day));
        // Compares the sum year + month with the stored sum; the year check stops, for example,
        // month 1 of Y from matching month 0 of Y+1.
        boolean isToday = year == todayYear && year + month == todayYearMonth && day == today;
        // The first match wins: not studied (or today in state 2) over studied (or today in state
        // 1) over tutorial, so a day in several lists takes the earlier colour.
        if (notStudiedDays.contains(day) || (isToday && todayState == 2)) {
            cell.setTextColor(COLOR_NOT_STUDIED);
        } else if (studiedDays.contains(day) || (isToday && todayState == 1)) {
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(COLOR_STUDIED);
        } else if (tutorialDays.contains(day)) {
            cell.setTextColor(COLOR_TUTORIAL);
        } else {
            cell.setTextColor(Color.DKGRAY);
        }
        if (isToday) {
            cell.setTypeface(null, android.graphics.Typeface.BOLD);
            // With state 0, today's text takes COLOR_TODAY even when a list gave it another
            // colour; a studied background stays.
            if (todayState == 0) {
                cell.setTextColor(COLOR_TODAY);
            }
        }
        // Reports only the day number; it belongs to the month shown at the time of the tap.
        cell.setOnClickListener(v -> {
            if (dateClick != null) {
                dateClick.onClickOnDate(day);
            }
        });
        return cell;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row attaches itself at creation, so the order of calls is the order on screen.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        // Width 0 with weight 1 splits each row into seven equal columns.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
