package com.weldevik.harvestmarket.ui.swipelayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the swipe layouts an adapter has bound so that they can all be closed at once.
 */
public class SwipeItemMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<SwipeLayout> swipeLayouts = new HashSet<>();

    public SwipeItemMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * view is the row, or the swipe layout itself; the swipe layout is found by the adapter's
     * getSwipeLayoutResourceId.
     */
    public void bind(View view, int position) {
        View swipeLayout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (swipeLayout instanceof SwipeLayout) swipeLayouts.add((SwipeLayout) swipeLayout);
    }

    public void closeAllItems() {
        for (SwipeLayout swipeLayout : swipeLayouts) swipeLayout.close();
    }
}
