/*
 * One day cell in a calendar grid: it inflates calendar_cell_view into itself, shows the
 * day-of-month number and tints the text view's background drawable. Callers bind a Date first,
 * because the progress methods pass it to CalendarUtils.isToday. setDayOfMonthProgress and
 * setRangeBackground record a progress value, and setUnSelected uses that value to decide which
 * colours to restore. bind sets progress back to 0, so a reused cell does not keep the previous
 * day's state.
 */
package com.weldevik.harvestmarket.ui.cal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.weldevik.harvestmarket.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarDayView extends FrameLayout {

    private AppCompatTextView dayOfMonth;
    private FrameLayout backgroundLayout;
    private static final int DEFAULT_LAYOUT = R.layout.calendar_cell_view;
    private final Context mContext;
    /**
     * Set by bind; setUnSelected and setDayOfMonthProgress read it, so they need bind to have run
     * first.
     */
    private Date date;
    /**
     * Treated as a 0 to 100 scale: 0 means no progress styling, values from 1 to 99 are partial
     * and 100 or more is full.
     */
    private double progress;

    public CalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = 0;
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (li != null) {
            // Passing true attaches the inflated layout to this frame, so the views are looked up
            // among this view's children.
            View view = li.inflate(DEFAULT_LAYOUT, this, true);
            dayOfMonth = (AppCompatTextView) view.findViewById(R.id.tv_cal_cell_view);
            backgroundLayout = (FrameLayout) view.findViewById(R.id.fl_cal_cell_view);
        }
    }

    public void bind(Date date) {
        this.date = date;
        // Locale.ROOT with "dd" gives two ASCII digits in the default time zone, e.g. "07";
        // parsing to int drops the leading zero, so the cell shows "7".
        int day = Integer.parseInt(new SimpleDateFormat("dd", Locale.ROOT).format(date));
        dayOfMonth.setText(String.valueOf(day));
        progress =  0;
    }

    public void setDisabledDayOfMonth(int textColor, int backgroundColor) {
        Drawable drawable = dayOfMonth.getBackground();
        // PorterDuff SRC mode paints backgroundColor in place of the drawable's own colours, so
        // earlier tints are fully replaced rather than blended.
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC));
        dayOfMonth.setTextColor(textColor);
    }

    public void setDayOfMonth(int textColor, int backgroundColor) {
        Drawable drawable = dayOfMonth.getBackground();
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC));
        dayOfMonth.setTextColor(textColor);
    }

    public void setRangeBackground(int background, int textColor) {
        // Marks the cell as fully in range, so a later setUnSelected restores the progress colours
        // instead of the plain ones.
        progress = 100;
        backgroundLayout.setBackground(ContextCompat.getDrawable(getContext(), background));
        dayOfMonth.setTextColor(textColor);
    }

    public void clearRangeBackground() {
        // Resource id 0 removes the range background and leaves the text colour as it was.
        backgroundLayout.setBackgroundResource(0);
    }

    public void setCurrentDay(int textColor, int backgroundColor) {
        Drawable drawable = dayOfMonth.getBackground();
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC));
        dayOfMonth.setTextColor(textColor);
    }

    public void setSelected(int textColor, int backgroundColor) {
        Drawable drawable = dayOfMonth.getBackground();
        drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC));
        dayOfMonth.setTextColor(textColor);
    }

    public void setUnSelected(int textColor, int backgroundColor, int progressTextColor, int progressBgColor) {
        Drawable drawable = dayOfMonth.getBackground();
        // Text colour: a cell at progress 100 or more uses white when it is today and
        // progressTextColor otherwise; any lower progress uses textColor.
        if (progress >= 100) {
            if (CalendarUtils.isToday(date)) {
                dayOfMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                dayOfMonth.setTextColor(progressTextColor);
            }
        } else {
            dayOfMonth.setTextColor(textColor);
        }
        // Background tint: progress 50 on a day other than today turns transparent, progress 50 on
        // today or any progress of 100 or more uses progressBgColor, and progress 0 uses
        // backgroundColor.
        if (progress > 0) {
            if (progress < 100 && !CalendarUtils.isToday(date)) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(progressBgColor, PorterDuff.Mode.SRC));
            }
        } else {
            drawable.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC));
        }
    }

    public void setDayOfMonthProgress(double progress, int progressTextColor, int progressBgColor) {
        this.progress = progress;
        // The range background is cleared first, so progress styling replaces any range highlight;
        // with progress 0 or less the tint and text colour are left unchanged.
        clearRangeBackground();
        if (progress > 0) {
            Drawable drawableTemp = dayOfMonth.getBackground();
            if (progress < 100 && !CalendarUtils.isToday(date)) {
                drawableTemp.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.transparent), PorterDuff.Mode.SRC));
            } else {
                drawableTemp.setColorFilter(new PorterDuffColorFilter(progressBgColor, PorterDuff.Mode.SRC));
            }
            if (progress >= 100) {
                if (CalendarUtils.isToday(date)) {
                    dayOfMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    dayOfMonth.setTextColor(progressTextColor);
                }
            }
        }
    }

    public Date getDate() {
        return date;
    }
}
