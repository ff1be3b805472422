/*
 * Holds one day entry: a fixed date and int day value plus a selection flag, which is the only
 * field that can change after construction.
 */
package com.weldevik.harvestmarket.models;

import java.util.Date;

public class DayItems {

    private final int dayName;
    private final Date date;
    private boolean selected;

    /**
     * Takes the date before the int, unlike the field order.
     */
    public DayItems(Date date, int dayName, boolean selected) {
        this.dayName = dayName;
        this.selected = selected;
        this.date = date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getDayName() {
        return dayName;
    }

    public Date getDate() {
        return date;
    }
}
