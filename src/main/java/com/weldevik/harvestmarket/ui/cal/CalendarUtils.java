package com.weldevik.harvestmarket.ui.cal;

import java.util.Calendar;
import java.util.Date;

/**
 * Date comparisons for the calendar views. Days, weeks and months are compared in the default
 * time zone.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isToday(Calendar calendar) {
        return isToday(calendar.getTime());
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = toCalendar(first);
        Calendar b = toCalendar(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Date first, Date second) {
        return isSameMonth(toCalendar(first), toCalendar(second));
    }

    public static boolean isSameMonth(Calendar first, Date second) {
        return isSameMonth(first, toCalendar(second));
    }

    public static boolean isSameMonth(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }

    /**
     * Both dates fall in the same week when they share its first day, with weeks starting on
     * firstDayOfWeek (a Calendar.SUNDAY to Calendar.SATURDAY value).
     */
    public static boolean isSameWeek(Date first, Date second, int firstDayOfWeek) {
        return isSameDay(weekStart(first, firstDayOfWeek), weekStart(second, firstDayOfWeek));
    }

    private static Date weekStart(Date date, int firstDayOfWeek) {
        Calendar calendar = toCalendar(date);
        int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return calendar.getTime();
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
