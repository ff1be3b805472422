/*
 * Grid layout manager whose scrolling can be turned off when it is built: with disableScroll set,
 * both scroll checks return false; otherwise they follow the grid's orientation.
 */
package com.weldevik.harvestmarket.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NonScrollingGridLayoutManager extends GridLayoutManager {
    /**
     * Set only through the constructors and never changed afterwards; true blocks scrolling on
     * both axes.
     */
    private boolean disableScroll;

    public NonScrollingGridLayoutManager(Context context, int spanCount, boolean disableScroll) {
        // This overload fixes the orientation to vertical and does not reverse the layout.
        super(context, spanCount, VERTICAL, false);
        this.disableScroll = disableScroll;
    }

    public NonScrollingGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, boolean disableScroll) {
        super(context, spanCount, orientation, reverseLayout);
        this.disableScroll = disableScroll;
    }

    /**
     * This constructor leaves disableScroll false, so scrolling follows the orientation.
     */
    public NonScrollingGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }



    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a vertical grid with disableScroll set refuses to scroll
        // even though the superclass would allow it.
        return !disableScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !disableScroll && super.canScrollHorizontally();
    }

}
