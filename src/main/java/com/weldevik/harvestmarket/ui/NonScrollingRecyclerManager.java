package com.weldevik.harvestmarket.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that scrolls vertically and horizontally only when the matching flag is
 * true. With both false the list lays out all its rows and leaves scrolling to its parent.
 */
public class NonScrollingRecyclerManager extends LinearLayoutManager {
    private final boolean verticalScroll;
    private final boolean horizontalScroll;

    public NonScrollingRecyclerManager(Context context, int orientation, boolean reverseLayout,
                                       boolean verticalScroll, boolean horizontalScroll) {
        super(context, orientation, reverseLayout);
        this.verticalScroll = verticalScroll;
        this.horizontalScroll = horizontalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontalScroll && super.canScrollHorizontally();
    }
}
