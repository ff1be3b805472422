/*
 * Callbacks a calendar uses when a date is picked, the shown month changes, or one day's
 * aggregates are requested.
 */
package com.weldevik.harvestmarket.ui.cal;

import java.util.Date;

public interface CalendarListener {
    void onDateSelected(Date selectedDate);
    void onMonthChanged(Date currentMonth);
    void getDialyAggregates(Date currentDay);
}
