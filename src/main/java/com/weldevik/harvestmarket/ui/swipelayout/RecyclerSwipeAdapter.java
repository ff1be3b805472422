package com.weldevik.harvestmarket.ui.swipelayout;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for rows that hold a SwipeLayout, found in each row by getSwipeLayoutResourceId.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @IdRes
    public abstract int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }
}
