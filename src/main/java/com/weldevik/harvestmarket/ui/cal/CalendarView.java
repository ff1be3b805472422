/*
 * Draws a calendar of tappable day cells, either a whole month in up to six rows of seven or a
 * single week row. It tracks one selected day, per-day progress rings and highlighted date ranges.
 * Cells in the inflated layout are found by string tags ending in a cell number, and
 * refreshCalendar rebinds the shown cells from currentCalendar, then re-applies the selection when
 * the selected day is on screen. Month mode maps a date to its cell by adding the month's leading
 * offset to the day of month, while week mode looks cells up through calendarMap, which setWeek
 * refills on every week refresh. moveNext, moveBack and setSingleWeek change currentCalendar and
 * then refresh, and a CalendarListener hears about taps and page changes. Progress and ranges must
 * be supplied again through refreshCalendarProgress after each refresh, since refreshing empties
 * the progress map.
 */
package com.weldevik.harvestmarket.ui.cal;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.weldevik.harvestmarket.R;
import com.weldevik.harvestmarket.utils.DateOperations;
import com.weldevik.harvestmarket.variables.DateStyle;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private final Context mContext;
    /**
     * Shared by every in-month or in-week cell container; setWeek and setMonthlyView attach it
     * only to cells that should react to taps. The tapped view is the container, so its tag
     * carries the DAY_OF_MONTH_CONTAINER prefix.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parentView = (ViewGroup) v;
            String tag = (String) parentView.getTag();
            // Strips the container prefix so a tag such as dayOfMonthContainer12 leaves 12, which
            // then finds the matching dayOfMonthText12 day view inside the tapped container.
            tag = tag.substring(CalendarView.DAY_OF_MONTH_CONTAINER.length());
            CalendarDayView dayView = (CalendarDayView) v
                    .findViewWithTag(CalendarView.DAY_OF_MONTH_TEXT + tag);
            if (selectorEnabled) {
                // When the tapped date lies in the real current month, today's cell gets its
                // current-day colors again before the selection moves.
                if (CalendarUtils.isSameMonth(Calendar.getInstance().getTime(), dayView.getDate()))
                    markDayAsCurrentDay(Calendar.getInstance());
                // The old cell is cleared before the new one is marked, because markAsSelected
                // records the new date as lastSelectedDay and the old one could no longer be
                // found.
                markAsUnSelected(lastSelectedDay);
                markAsSelected(dayView.getDate());
            }

            // The listener is told about the tap even when selectorEnabled is false; only the
            // selection styling is skipped then.
            if (CalendarView.this.calendarListener != null) {
                CalendarView.this.calendarListener.onDateSelected(dayView.getDate());
            }
        }
    };
    /**
     * 86,400,000 ms; SIX_DAYS is 518,400,000 and WEEK is 604,800,000, all built as long
     * arithmetic.
     */
    public static final long DAY_MILLISECONDS = 24 * 60 * 60 * 1000L;
    public static final long SIX_DAYS_MILLISECONDS = 6 * 24 * 60 * 60 * 1000L;
    public static final long WEEK_MILLISECONDS = 7 * 24 * 60 * 60 * 1000L;
    /**
     * Layout tags are these prefixes plus a number: weekRow1 to weekRow6, dayOfWeek1 to
     * dayOfWeek7, and dayOfMonthContainer or dayOfMonthText 1 to 42 for the month grid.
     */
    private static final String WEEK_ROW = "weekRow";
    private static final String DAY_OF_MONTH_CONTAINER = "dayOfMonthContainer";
    private static final String DAY_OF_WEEK = "dayOfWeek";
    private static final String DAY_OF_MONTH_TEXT = "dayOfMonthText";

    /**
     * lastSelectedDay starts at the moment of construction; the week bounds stay null until
     * setWeek runs in single-week mode.
     */
    private Date lastSelectedDay = new Date(),
            firstWeekDayDate,
            lastWeekDayDate;
    /**
     * Progress keyed by Date; refreshCalendar replaces it with an empty map, and
     * refreshCalendarProgress installs the caller's map.
     */
    private HashMap<Date, Double> progressMap;
    /**
     * Maps a date string in DateStyle.DEFAULT_DATE form to the cell number of the shown week, so
     * single-week lookups can find a cell by date alone.
     */
    private HashMap<String, String> calendarMap = new HashMap<>();
    /**
     * Root returned by inflating with attachToRoot true, so it is this view itself; it stays null
     * if no inflater service is found.
     */
    private View view;

    private CalendarListener calendarListener;

    /**
     * ARGB color ints; any not set by an attribute or setter keep Java's default of 0.
     */
    private int progressColor;
    private int progressBackgroundColor;
    private int selectedDayBackgroundColor;
    private int selectedDayTextColor;
    private int dayOfWeekTextColor;
    private int dayOfMonthColor;
    private int dayOfMonthBackgroundColor;
    private int disabledDayTextColor;
    private int disabledDayBackgroundColor;
    private int currentDayOfMonthColor;
    private int currentDayOfMonthBackgroundColor;
    private int weekLayoutBackgroundColor;
    private int firstDayOfWeek = Calendar.SUNDAY;

    /**
     * Drawable resource ids that markRange draws behind the first, inner and last dates of a
     * range.
     */
    private int startBackground = R.drawable.cal_default_start_background;
    private int middleBackground = R.drawable.cal_default_middle_background;
    private int endBackground = R.drawable.cal_default_end_background;

    /**
     * Month or week being shown; refreshCalendar stores the caller's instance itself, and moveNext
     * and moveBack then change it in place.
     */
    private Calendar currentCalendar;
    private boolean singleWeek = false;
    private boolean selectorEnabled = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Returns true, so setMonthlyView keeps cells from neighbouring months visible, apart from the
     * sixth-row hiding rule there.
     */
    public boolean isOverflowDateVisible() {
        return true;
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // In the layout editor preview the attributes are not read and no layout is inflated.
        if (isInEditMode()) {
            return;
        }
        getAttributes(attrs);
        initializeCalendar();
    }

    // Reads colors and mode from the R.styleable.CalendarView attribute indices
    private void getAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet,
                R.styleable.CalendarView,
                0, 0);

        weekLayoutBackgroundColor = typedArray.getColor(13,
                getResources().getColor(R.color.transparent));
        dayOfWeekTextColor = typedArray.getColor(5,
                getResources().getColor(R.color.solid_gray_base));

        // Fields guarded by hasValue keep their current value, 0 at construction, when the
        // attribute is absent; the fallback color in getColor is then never used.
        if (typedArray.hasValue(9))
            progressColor = typedArray.getColor(9, ContextCompat.getColor(mContext, R.color.solid_gray_dark));

        if (typedArray.hasValue(8))
            progressBackgroundColor = typedArray.getColor(8, ContextCompat.getColor(mContext, R.color.solid_gray_medium));

        if (typedArray.hasValue(7))
            disabledDayTextColor = typedArray.getColor(7, ContextCompat.getColor(mContext, R.color.solid_gray_medium));

        if (typedArray.hasValue(6))
            disabledDayBackgroundColor = typedArray.getColor(6, ContextCompat.getColor(mContext, R.color.transparent));

        if (typedArray.hasValue(4))
            dayOfMonthColor = typedArray.getColor(4, ContextCompat.getColor(mContext, R.color.solid_gray_base));

        if (typedArray.hasValue(3))
            dayOfMonthBackgroundColor = typedArray.getColor(3, ContextCompat.getColor(mContext, R.color.transparent));

        if (typedArray.hasValue(2))
            currentDayOfMonthColor = typedArray.getColor(2, ContextCompat.getColor(mContext, R.color.solid_gray_medium));

        if (typedArray.hasValue(1))
            currentDayOfMonthBackgroundColor = typedArray.getColor(1, ContextCompat.getColor(mContext, R.color.solid_gray_medium));

        if (typedArray.hasValue(10))
            selectedDayBackgroundColor = typedArray.getColor(10, ContextCompat.getColor(mContext, R.color.primaryColor));

        if (typedArray.hasValue(11))
            selectedDayTextColor = typedArray.getColor(11, ContextCompat.getColor(mContext, R.color.white));

        if (typedArray.hasValue(12))
            singleWeek = typedArray.getBoolean(12, false);

        // A TypedArray must be recycled once read.
        typedArray.recycle();
    }

    private void initializeCalendar() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            view = layoutInflater.inflate(R.layout.calendar_view_layout, this, true);
        }
        Calendar calendar = Calendar.getInstance();
        // The first day of week is reset to Sunday before the first refresh, so the header and
        // grid start in Sunday-first order.
        setFirstDayOfWeek(Calendar.SUNDAY);
        refreshCalendar(calendar);
    }

    private void initializeWeekLayout() {
        view.findViewById(R.id.weekLayout).setBackgroundColor(weekLayoutBackgroundColor);
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(Locale.ROOT);
        // getShortWeekdays leaves index 0 empty and holds Sunday to Saturday at indices 1 to 7,
        // which is why the loop starts at 1.
        String[] dayNames = dateFormatSymbols.getShortWeekdays();

        for (int i = 1; i < dayNames.length; i++) {
            String dayOfWeek = dayNames[i].substring(0, 1).toUpperCase();
            // Each name is placed in its column for the current first day of week; with Monday
            // first, Sunday goes to dayOfWeek7.
            int index = getWeekIndex(i, currentCalendar);
            AppCompatTextView dayOfWeekTextView = view.findViewWithTag(DAY_OF_WEEK + index);
            dayOfWeekTextView.setText(dayOfWeek);
            dayOfWeekTextView.setTextColor(dayOfWeekTextColor);
        }

    }

    /**
     * Acts only when the given calendar falls on today, so callers may pass every shown day and
     * only today's cell is styled.
     */
    public void markDayAsCurrentDay(Calendar currentDay) {
        if (currentDay != null && CalendarUtils.isToday(currentDay)) {
            CalendarDayView currentDayView;
            // Week mode finds the cell through calendarMap; month mode computes the grid index
            // from the date's own month.
            if (singleWeek) currentDayView = (CalendarDayView) getView(
                    calendarMap.get(DateOperations.getDateFromString(
                            currentDay.getTime(), DateStyle.DEFAULT_DATE
                    )));
            else currentDayView = getDayOfMonthView(currentDay);
            if (currentDayView != null)
                currentDayView.setCurrentDay(currentDayOfMonthColor, currentDayOfMonthBackgroundColor);

        }
    }

    /**
     * Looks up the day's normalised Date in progressMap; a missing key, a null value or a negative
     * value all give 0.0, so an entry of -5 yields 0.0 and 42.5 stays 42.5.
     */
    private double getProgress(Calendar dateShowing) {
        Date date = DateOperations.getParseTimestamp(dateShowing.getTimeInMillis(), DateStyle.STYLE_1);
        Double progress;
        if (progressMap != null && progressMap.containsKey(date)) {
            // Both branches return the same value here, since containsKey has already been
            // checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progress = progressMap.getOrDefault(date, 0.0);
            } else {
                progress = progressMap.get(date);
            }

            if (progress != null) {
                if (progress < 0) {
                    progress = 0.0;
                }
            } else {
                progress = 0.0;
            }
        } else {
            progress = 0.0;
        }
        return progress;
    }

    /**
     * Marks one date range: a single date gets a full ring, and longer lists get start and end
     * backgrounds on the first and last entries plus a middle background on each entry between
     * them. The list must hold at least one date, since the last branch reads index 0. In month
     * mode dates outside the shown month are skipped, and in week mode cells are found through
     * calendarMap, which holds only the shown week.
     */
    public void markRange(ArrayList<Date> dates) {
        if (dates.size() == 1) {
            CalendarDayView dayOfMonthView;
            if (singleWeek)
                dayOfMonthView = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(dates.get(0), DateStyle.DEFAULT_DATE)));
            else {
                Calendar calendar = getTodayCalendar();
                calendar.setTime(dates.get(0));
                // The month check is needed because getDayOfMonthView indexes by the date's own
                // month and would otherwise land on a cell of the shown grid that holds another
                // date.
                dayOfMonthView = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;
            }
            if (dayOfMonthView != null) {
                dayOfMonthView.setDayOfMonthProgress(100.0, progressColor, progressBackgroundColor);
            }
        } else if (dates.size() == 2) {
            // A two-date range has only ends; the progress ring is reset to 0 before the range
            // background is drawn.
            CalendarDayView sideDateOne,
                    sideDateTwo;
            if (singleWeek) {
                sideDateOne = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(dates.get(0), DateStyle.DEFAULT_DATE)));
                sideDateTwo = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(dates.get(1), DateStyle.DEFAULT_DATE)));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dates.get(0));
                sideDateOne = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;

                calendar = Calendar.getInstance();
                calendar.setTime(dates.get(1));
                sideDateTwo = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;
            }
            if (sideDateOne != null) {
                sideDateOne.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                sideDateOne.setRangeBackground(startBackground, selectedDayBackgroundColor);
            }
            if (sideDateTwo != null) {
                sideDateTwo.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                sideDateTwo.setRangeBackground(endBackground, selectedDayBackgroundColor);
            }
        } else {
            // Three or more dates: the ends are handled as in the two-date case, then the loop
            // styles the inner entries.
            CalendarDayView sideDateOne,
                    sideDateTwo;
            if (singleWeek) {
                sideDateOne = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(dates.get(0), DateStyle.DEFAULT_DATE)));
                sideDateTwo = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(dates.get(dates.size() - 1), DateStyle.DEFAULT_DATE)));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dates.get(0));
                sideDateOne = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;

                calendar = Calendar.getInstance();
                calendar.setTime(dates.get(dates.size() - 1));
                sideDateTwo = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;
            }
            if (sideDateOne != null) {
                sideDateOne.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                sideDateOne.setRangeBackground(startBackground, selectedDayBackgroundColor);
            }
            if (sideDateTwo != null) {
                sideDateTwo.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                sideDateTwo.setRangeBackground(endBackground, selectedDayBackgroundColor);
            }

            // Inner entries run from index 1 to size minus 2; with five dates, indices 1, 2 and 3
            // get the middle background and 0 and 4 keep the ends.
            int lastIndex = dates.size() - 2;
            int index = 0;
            for (Date date : dates) {
                if (index >= 1 && index <= lastIndex) {
                    CalendarDayView middle;
                    if (singleWeek)
                        middle = (CalendarDayView) getView(calendarMap.get(DateOperations.getDateFromString(date, DateStyle.DEFAULT_DATE)));
                    else {
                        Calendar calendar = getTodayCalendar();
                        calendar.setTime(date);
                        middle = CalendarUtils.isSameMonth(currentCalendar, calendar) ? getDayOfMonthView(calendar) : null;
                    }
                    if (middle != null) {
                        middle.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                        middle.setRangeBackground(middleBackground, selectedDayBackgroundColor);
                    }
                }
                index++;
            }
        }
    }

    // set week calendar selected day progress ring color
    public void setDayOfMonthProgressColor(int progressColor, int progressBackgroundColor) {
        this.progressColor = progressColor;
        this.progressBackgroundColor = progressBackgroundColor;
    }

    // set week calendar today date color and background circle
    public void setCurrentDayColor(int textColor, int background) {
        this.currentDayOfMonthColor = textColor;
        this.currentDayOfMonthBackgroundColor = background;
    }

    // set week calendar selected day range background
    public void setRangeBackground(int start, int middle, int end) {
        this.startBackground = start;
        this.middleBackground = middle;
        this.endBackground = end;
    }

    //set month / week calendar selected day color
    public void setSelectedColor(int selectedDayTextColor, int selectedDayBackgroundColor) {
        this.selectedDayTextColor = selectedDayTextColor;
        this.selectedDayBackgroundColor = selectedDayBackgroundColor;
    }

    /**
     * Like the other color setters, this only stores the values; cells pick them up on the next
     * refresh or mark call.
     */
    public void setDayOfMonthColor(int textColor, int background) {
        this.dayOfMonthColor = textColor;
        this.dayOfMonthBackgroundColor = background;
    }


    /**
     * Restores a cell to the unselected look; if the date is today, the current-day background is
     * passed in place of the progress background so today keeps its highlight.
     */
    public void markAsUnSelected(Date date) {
        if (date != null) {
            CalendarDayView calendarDayView;
            if (singleWeek)
                calendarDayView = (CalendarDayView) getView(
                        calendarMap.get(
                                DateOperations.getDateFromString(date, DateStyle.DEFAULT_DATE
                                )));
            else {
                Calendar lastSelectedDayCalendar = getTodayCalendar();
                lastSelectedDayCalendar.setFirstDayOfWeek(getFirstDayOfWeek());
                lastSelectedDayCalendar.setTime(date);
                calendarDayView = getDayOfMonthView(lastSelectedDayCalendar);
            }

            if (calendarDayView != null) {
                if (CalendarUtils.isToday(date))
                    calendarDayView.setUnSelected(dayOfMonthColor,
                            dayOfMonthBackgroundColor, progressColor, currentDayOfMonthBackgroundColor);
                else calendarDayView.setUnSelected(dayOfMonthColor, dayOfMonthBackgroundColor, progressColor, progressBackgroundColor);
                // The cleared date is still recorded as lastSelectedDay, so refreshCalendar can
                // reselect it after the grid is rebuilt.
                storeLastValues(date, 2);
            }
        }
    }

    /**
     * Highlights the date's cell and records it as lastSelectedDay only when that cell is on
     * screen.
     */
    public void markAsSelected(Date date) {
        if (date != null) {
            CalendarDayView calendarDayView;
            if (singleWeek)
                calendarDayView = (CalendarDayView) getView(
                        calendarMap.get(
                                DateOperations.getDateFromString(
                                        date, DateStyle.DEFAULT_DATE)));
            else {
                Calendar lastSelectedDayCalendar = getTodayCalendar();
                lastSelectedDayCalendar.setFirstDayOfWeek(getFirstDayOfWeek());
                lastSelectedDayCalendar.setTime(date);
                calendarDayView = getDayOfMonthView(lastSelectedDayCalendar);
            }
            if (calendarDayView != null) {
                calendarDayView.setSelected(selectedDayTextColor, selectedDayBackgroundColor);
                storeLastValues(date, 1);
            }
            // Selecting another day of the real current month re-applies today's colors so today's
            // cell stays marked.
            if (CalendarUtils.isSameMonth(date, new Date()) && !CalendarUtils.isSameDay(date, new Date()))
                markDayAsCurrentDay(Calendar.getInstance());
        }
    }

    /**
     * Records the date as lastSelectedDay; the operation code does not change the result.
     */
    private void storeLastValues(Date currentDate, int operation) {
        lastSelectedDay = currentDate;
    }

    public Date getLastSelectedDay() {
        return lastSelectedDay;
    }

    /**
     * Null until a week has been shown in single-week mode.
     */
    public Date getFirstWeekDayDate() {
        return firstWeekDayDate;
    }

    /**
     * In month mode the shown month moves back by one in place, and the listener receives the
     * first day of the new month.
     */
    public void moveBack() {
        if (singleWeek) {
            prevWeek();
        } else {
            currentCalendar.add(Calendar.MONTH, -1);
            refreshCalendar(currentCalendar);
            Date firstDayOfMonth = getFirstDateOfMonth();
            if (calendarListener != null)
                calendarListener.onMonthChanged(firstDayOfMonth);
        }
    }

    public void moveNext() {
        if (singleWeek) {
            nextWeek();
        } else {
            currentCalendar.add(Calendar.MONTH, 1);
            refreshCalendar(currentCalendar);
            Date firstDayOfMonth = getFirstDateOfMonth();
            if (calendarListener != null) calendarListener.onMonthChanged(firstDayOfMonth);
        }
    }

    /**
     * Copies currentCalendar and moves it to day 1, keeping its time of day.
     */
    private Date getFirstDateOfMonth() {
        Calendar firstDayOfMonth = Calendar.getInstance();
        firstDayOfMonth.setTime(currentCalendar.getTime());
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, firstDayOfMonth.getActualMinimum(Calendar.DAY_OF_MONTH));
        return firstDayOfMonth.getTime();
    }

    private void nextWeek() {
        // One day past the shown week's last day is the first day of the next week; if the week
        // runs from the 10th to the 16th, the new date is the 17th.
        long nextDate = lastWeekDayDate.getTime();
        nextDate = nextDate + DAY_MILLISECONDS;
        Date newDate = DateOperations.getDate(nextDate);
        currentCalendar.setTime(newDate);
        refreshCalendar(currentCalendar);
        Date today = new Date();
        // The listener receives today when the new week contains today, otherwise the new week's
        // first day.
        if (CalendarUtils.isSameWeek(newDate, today, getFirstDayOfWeek()))
            newDate = today;

        if (CalendarUtils.isSameWeek(lastSelectedDay, new Date(), getFirstDayOfWeek()))
            markAsSelected(lastSelectedDay);

        if (calendarListener != null) calendarListener.onMonthChanged(newDate);

    }

    private void prevWeek() {
        long prevDate = firstWeekDayDate.getTime();
        // Seven days before the shown week's first day lands on the first day of the previous
        // week; from the 10th that gives the 3rd, and refreshCalendar realigns it to the week
        // start.
        prevDate = prevDate - WEEK_MILLISECONDS;
        Date newDate = DateOperations.getDate(prevDate);
        currentCalendar.setTime(newDate);
        refreshCalendar(currentCalendar);
        Date today = new Date();
        // The listener receives today only when the new week contains today, otherwise the new
        // date.
        if (!CalendarUtils.isSameWeek(newDate, today, getFirstDayOfWeek()))
            today = newDate;
        if (CalendarUtils.isSameWeek(newDate, new Date(), getFirstDayOfWeek()))
            markAsSelected(lastSelectedDay);
        if (calendarListener != null) calendarListener.onMonthChanged(today);
    }

    /**
     * Shows only the given week row, or all rows when week is not positive.
     */
    private void toggleRows(int week) {
        for (int i = 1; i < 7; i++) {
            ViewGroup dayOfMonthRow = view.findViewWithTag(WEEK_ROW + i);
            if (week > 0) {
                if (week == i) dayOfMonthRow.setVisibility(VISIBLE);
                else dayOfMonthRow.setVisibility(GONE);
            } else dayOfMonthRow.setVisibility(VISIBLE);
        }
    }

    // Applies ranges and progress values to the shown days
    public void refreshCalendarProgress(HashMap<Date, Double> progressMap, HashMap<Integer, HashMap<Integer, ArrayList<Date>>> rangeMap) {
        // The map is kept so getProgress can use it when cells are rebound; both maps must be
        // non-null, since each is iterated.
        this.progressMap = progressMap;
        // The outer and inner keys are not read; every range list is passed to markRange, and
        // progress values are applied after the ranges.
        for (Map.Entry<Integer, HashMap<Integer, ArrayList<Date>>> mp : rangeMap.entrySet()) {
            for (Map.Entry<Integer, ArrayList<Date>> range : mp.getValue().entrySet()) {
                markRange(range.getValue());
            }
        }
        // In month mode getView indexes each date by its own month, so the month checks below keep
        // other months' dates from being drawn on unrelated cells.
        for (Map.Entry<Date, Double> progressTracker : progressMap.entrySet()) {
            Calendar date = Calendar.getInstance();
            date.setTime(progressTracker.getKey());
            CalendarDayView view;
            if (singleWeek)
                view = (CalendarDayView) getView(
                        calendarMap.get(DateOperations.getDateFromString(date.getTime(),
                                DateStyle.DEFAULT_DATE
                        )));
            else
                view = (CalendarDayView) getView(date);
            if (view != null) {
                double progress = progressTracker.getValue();
                // Below 100 the ring shows partial progress, with today's cell keeping the
                // current-day background behind the ring.
                if (progress < 100.0) {
                    // Set progress
                    if (singleWeek) {
                        if (CalendarUtils.isToday(date))
                            view.setDayOfMonthProgress(progress, progressColor, currentDayOfMonthBackgroundColor);
                        else
                            view.setDayOfMonthProgress(progress, progressColor, progressBackgroundColor);
                    } else {
                        if (CalendarUtils.isSameMonth(currentCalendar, date)) {
                            if (CalendarUtils.isToday(date))
                                view.setDayOfMonthProgress(progress, progressColor, currentDayOfMonthBackgroundColor);
                            //just progress background
                            else
                                view.setDayOfMonthProgress(progress, progressColor, progressBackgroundColor);
                        }
                    }
                } else {
                    // Set completed
                    if (singleWeek) {
                        // A completed day is redrawn only when it is today, so other completed
                        // days keep the look markRange gave them.
                        if (CalendarUtils.isToday(date) && progress >= 100)
                            view.setDayOfMonthProgress(progress, progressColor, currentDayOfMonthBackgroundColor);
                    } else {
                        //else remains the same
                        if (CalendarUtils.isSameMonth(currentCalendar, date)
                                && CalendarUtils.isToday(date) && progress >= 100)
                            view.setDayOfMonthProgress(progress, progressColor, currentDayOfMonthBackgroundColor);
                    }
                }
            }

        }
    }

    /**
     * Binds the one grid row used in week mode, starting at newWeekDateStart, and records the
     * week's first and last dates for paging.
     */
    private void setWeek(Date newWeekDateStart) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(newWeekDateStart);
        currentCalendar = (Calendar) startCalendar.clone();
        firstWeekDayDate = newWeekDateStart;
        Calendar endCalendar = (Calendar) currentCalendar.clone();
        endCalendar.add(Calendar.DAY_OF_YEAR, 6);
        lastWeekDayDate = endCalendar.getTime();
        // The row comes from the week-of-month of the week's last day, counted in that day's
        // month, and a result below 1 is raised to 1 so a row always exists.
        int weekOfMonth = endCalendar.get(Calendar.WEEK_OF_MONTH);
        if (weekOfMonth <= 0)
            weekOfMonth = 1;
        toggleRows(weekOfMonth);
        View daysContainer = view.findViewById(R.id.daysContainer);
        ViewGroup week = daysContainer.findViewWithTag(WEEK_ROW + weekOfMonth);

        Calendar dayToShow = (Calendar) currentCalendar.clone();
        // The map is rebuilt for each week so lookups never find a cell of a previously shown
        // week.
        calendarMap = new HashMap<>();
        // the index only advances once a day view has been bound
        for (int c = 0; c < week.getChildCount(); ) {
            View container = week.getChildAt(c);
            String dayOfMonth = container.getTag().toString();
            dayOfMonth = dayOfMonth.replaceAll(DAY_OF_MONTH_CONTAINER, "");
            CalendarDayView child = this.view.findViewWithTag(
                    DAY_OF_MONTH_TEXT + dayOfMonth);

            // The entry is stored before the child check, so each visited container is mapped to
            // the date dayToShow currently holds.
            calendarMap.put(DateOperations.getDateFromString(dayToShow.getTime(), DateStyle.DEFAULT_DATE), dayOfMonth);

            // The old listener is dropped first, so a container without a day view stays
            // untappable.
            container.setOnClickListener(null);
            if (child != null) {
                child.bind(dayToShow.getTime());
                child.setVisibility(VISIBLE);
                child.clearRangeBackground();
                child.setDayOfMonthProgress(0.0, progressColor, progressBackgroundColor);
                child.setDayOfMonth(dayOfMonthColor, dayOfMonthBackgroundColor);
                // Each cell is first reset to plain unselected colors, clearing any range, ring or
                // selection left from the previous week.
                child.setUnSelected(dayOfMonthColor, dayOfMonthBackgroundColor, progressColor, selectedDayBackgroundColor);
                container.setOnClickListener(onClickListener);

                // Called from refreshCalendar this reads the map just emptied there, so the ring
                // starts at 0 until refreshCalendarProgress supplies values.
                double progress = getProgress(dayToShow);
                child.setDayOfMonthProgress(progress, progressColor, progressBackgroundColor);

                markDayAsCurrentDay(dayToShow);

                dayToShow.add(Calendar.DATE, 1);
                c++;
            }
        }
    }

    /**
     * Fills all 42 cells starting at the first day of the week that holds the 1st of
     * currentCalendar's month; only days of that month become tappable.
     */
    private void setMonthlyView() {
        toggleRows(-1);
        Calendar gridCal = Calendar.getInstance();
        gridCal.setTime(currentCalendar.getTime());
        gridCal.set(Calendar.DAY_OF_MONTH, 1);
        gridCal.setFirstDayOfWeek(getFirstDayOfWeek());
        // Column of the 1st from 1 to 7; with Sunday first, a Wednesday 1st gives 4.
        int firstDayOfMonth = getWeekIndex(gridCal.get(Calendar.DAY_OF_WEEK), gridCal);
        int daysInMonth = gridCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar dayToShow = (Calendar) gridCal.clone();
        // Steps back firstDayOfMonth minus 1 days so cell 1 is the start of the 1st's week; a
        // Wednesday 1st backs up 3 days.
        dayToShow.add(Calendar.DATE, -(firstDayOfMonth - 1));
        int maxCells = 7 * 6; //42
        // Trailing cells after the month's last day; a 30-day month starting in column 4 leaves 42
        // minus 33, which is 9.
        int cells = maxCells - (firstDayOfMonth + daysInMonth - 1);
        for (int c = 1; c < maxCells + 1; c++) {
            ViewGroup container = this.view.findViewWithTag(
                    DAY_OF_MONTH_CONTAINER + c
            );
            CalendarDayView child = this.view.findViewWithTag(
                    DAY_OF_MONTH_TEXT + c
            );
            if (child != null) {
                container.setOnClickListener(null);
                child.bind(dayToShow.getTime());
                child.setVisibility(VISIBLE);
                child.clearRangeBackground();
                // Days of other months get disabled colors, no click listener and no current-day
                // mark.
                if (CalendarUtils.isSameMonth(gridCal, dayToShow)) {
                    child.setDayOfMonth(dayOfMonthColor, dayOfMonthBackgroundColor);
                    markDayAsCurrentDay(dayToShow);
                    container.setOnClickListener(onClickListener);
                } else {
                    child.setDisabledDayOfMonth(disabledDayTextColor, disabledDayBackgroundColor);
                    if (!isOverflowDateVisible())
                        child.setVisibility(GONE);
                    else if (c >= 36 && cells / 7f >= 1) {
                        //Hide last row if not have days of current month
                        child.setVisibility(GONE);
                    }
                }

                dayToShow.add(Calendar.DATE, 1);
            }
        }

        // Cell 36 starts row 6, so the whole row is hidden exactly when that cell was hidden
        // above.
        ViewGroup lastWeek = this.view.findViewWithTag(WEEK_ROW + 6);
        CalendarDayView last = this.view.findViewWithTag(DAY_OF_MONTH_TEXT + 36);
        if (last.getVisibility() != VISIBLE)
            lastWeek.setVisibility(GONE);
        else lastWeek.setVisibility(VISIBLE);
    }

    // Refreshes calendar for new date
    public void refreshCalendar(Calendar calendar) {
        // Progress from the previous page is dropped so it cannot show on the newly bound dates.
        progressMap = new HashMap<>();
        this.currentCalendar = calendar;
        calendar.setFirstDayOfWeek(getFirstDayOfWeek());
        initializeWeekLayout();
        // The old selection is cleared on the current grid before cells are rebound.
        markAsUnSelected(lastSelectedDay);

        if (singleWeek) {
            Calendar referenceCalendar = Calendar.getInstance();
            Date firstDate = DateOperations.getDate(currentCalendar.getTime().getTime());
            referenceCalendar.setTime(firstDate);
            referenceCalendar.setFirstDayOfWeek(getFirstDayOfWeek());
            // Moves the reference to the first day of its week under the current first day of
            // week, so setWeek always starts on a week boundary.
            referenceCalendar.set(Calendar.DAY_OF_WEEK, referenceCalendar.getFirstDayOfWeek());
            setWeek(DateOperations.getDate(referenceCalendar.getTime().getTime()));
            // The selection is re-applied only when the selected day lies in the week just shown.
            if (CalendarUtils.isSameWeek(referenceCalendar.getTime(), lastSelectedDay, getFirstDayOfWeek()))
                markAsSelected(lastSelectedDay);

        } else {
            setMonthlyView();
            if (CalendarUtils.isSameMonth(calendar.getTime(), lastSelectedDay))
                markAsSelected(lastSelectedDay);
        }
    }

    /**
     * Switches mode, picks a date to show in the new mode, tells the listener and then refreshes,
     * so the listener hears of the change before the cells are rebound.
     */
    public void setSingleWeek(boolean singleWeek) {
        this.singleWeek = singleWeek;
        markAsUnSelected(lastSelectedDay);
        if (singleWeek) {
            // Into week mode: today if the shown month is the real current month, else the
            // selected day if it shares a month with the last shown week's end, else day 1 of the
            // shown month.
            if (CalendarUtils.isSameMonth(currentCalendar,
                    Calendar.getInstance()))
                currentCalendar.setTime(new Date());
            else if (CalendarUtils.isSameMonth(lastSelectedDay, lastWeekDayDate))
                currentCalendar.setTime(lastSelectedDay);
            else {
                int firstDayOfMonth = currentCalendar.getActualMinimum(Calendar.DAY_OF_MONTH);
                currentCalendar.set(Calendar.DAY_OF_MONTH, firstDayOfMonth);
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            if (CalendarUtils.isSameMonth(lastWeekDayDate, new Date()))
                calendar.setTime(new Date());
            else {
                calendar.setTime(lastWeekDayDate);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            }

            // The result here decides the month: the selected day's month when it differs from the
            // last shown week's month, today when that month is the current one, otherwise day 1
            // of that month.
            if (!CalendarUtils.isSameMonth(lastSelectedDay, lastWeekDayDate)) {
                calendar.setTime(lastSelectedDay);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            } else if (CalendarUtils.isSameMonth(lastWeekDayDate, new Date()))
                calendar.setTime(new Date());
            else {
                calendar.setTime(lastWeekDayDate);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
            }
            currentCalendar = calendar;
        }
        if (calendarListener != null)
            calendarListener.onMonthChanged(currentCalendar.getTime());
        refreshCalendar(currentCalendar);
    }

    private CalendarDayView getDayOfMonthView(Calendar calendar) {
        return (CalendarDayView) getView(calendar);
    }

    // Get day index by date at the grid
    private int getDayIndexByDate(Calendar currentDate) {
        // The grid index is the day plus the blank cells before day 1; with Sunday first and a
        // Wednesday 1st, day 15 is cell 18.
        int monthOffset = getMonthOffset(currentDate);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
        return currentDay + monthOffset;
    }

    //Returns offset at the grid according to first week day of month
    private int getMonthOffset(Calendar currentDate) {
        Calendar firstDayCalendar = Calendar.getInstance();
        firstDayCalendar.setFirstDayOfWeek(getFirstDayOfWeek());
        firstDayCalendar.setTime(currentDate.getTime());
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, 1);

        int calendarFirstDay = firstDayCalendar.getFirstDayOfWeek();
        int firstDayOfMonth = firstDayCalendar.get(Calendar.DAY_OF_WEEK);

        // With Sunday first the offset is DAY_OF_WEEK minus 1; any other first day is treated as
        // Monday first, so a Sunday 1st gives 6 and a Wednesday 1st gives 2.
        if (calendarFirstDay == Calendar.SUNDAY) return firstDayOfMonth - 1;
        else if (firstDayOfMonth == Calendar.SUNDAY) return 6;
        else return firstDayOfMonth - 2;
    }

    // Retrieves week index
    private int getWeekIndex(int weekIndex, Calendar calendar) {
        // Converts a Calendar DAY_OF_WEEK to a column from 1 to 7; any first day other than Sunday
        // is handled as Monday first, moving Sunday to 7 and every other day one column left.
        if (calendar.getFirstDayOfWeek() == Calendar.SUNDAY)
            return weekIndex;
        else {
            if (weekIndex == 1) return 7;
            else return weekIndex - 1;
        }
    }

    public CalendarListener getCalendarListener() {
        return calendarListener;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Returns the span a full six-week month grid would cover, for the shown month or, in week
     * mode, for the month of the shown week's last day.
     */
    public Pair<Date, Date> getCalendarStartEnd() {
        Calendar start = (Calendar) currentCalendar.clone();
        if (singleWeek)
            start.setTime(lastWeekDayDate);
        // Start is day 1 moved back to the start of its week and set to midnight, matching cell 1
        // of setMonthlyView.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.setFirstDayOfWeek(getFirstDayOfWeek());
        start.add(Calendar.DATE, -(getWeekIndex(start.get(Calendar.DAY_OF_WEEK)
                , start) - 1));
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Date startDate = start.getTime();
        Calendar end = (Calendar) start.clone();
        int maxCells = 7 * 6; // Six weeks max.
        // End is 42 days after start at its last millisecond; a start on the 29th of a 31-day
        // month gives an end 42 days later at 23:59:59.999.
        end.add(Calendar.DATE, maxCells);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        Date endDate = end.getTime();
        return new Pair<>(startDate, endDate);
    }

    private View getView(Calendar calendar) {
        int dayIndex = getDayIndexByDate(calendar);
        return getView("" + dayIndex);
    }

    /**
     * Turns a cell number into its day view tag, so "12" looks up dayOfMonthText12.
     */
    private View getView(String tagNumber) {
        return this.view.findViewWithTag(DAY_OF_MONTH_TEXT + tagNumber);
    }

    /**
     * A Calendar for the current moment that follows this view's first day of week.
     */
    private Calendar getTodayCalendar() {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setFirstDayOfWeek(getFirstDayOfWeek());
        return todayCalendar;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /**
     * Only stores the value; the header and grid follow it on the next refreshCalendar.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * Returns the live instance, so changing it changes what moveNext, moveBack and refreshes
     * start from.
     */
    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public boolean isSingleWeek() {
        return singleWeek;
    }

    /**
     * When false, taps still reach the listener but no longer move the selection highlight.
     */
    public void setSelectorEnabled(boolean selectorEnabled) {
        this.selectorEnabled = selectorEnabled;
    }

    public boolean isSelectorEnabled() {
        return selectorEnabled;
    }
}
