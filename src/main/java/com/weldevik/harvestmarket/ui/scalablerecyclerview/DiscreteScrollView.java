/*
 * Turns a RecyclerView into a horizontal carousel whose items settle at the centre. The layout
 * manager and snap helper are created once; onLayout pads both sides by half the spare width, and
 * onLayout, onScrolled and setItemTransformer each reapply the transformer to visible items. The
 * snap helper's scroller uses itemTransitionTimeMillis for every settle, and with slideOnFling off
 * it limits a fling to one item.
 */
package com.weldevik.harvestmarket.ui.scalablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.harvestmarket.ui.scalablerecyclerview.transform.ScaleTransformer;

/**
 * Horizontal carousel: the item nearest the centre snaps to it, and an optional transformer
 * restyles each item by its distance from the centre. Side padding lets the first and last items
 * reach the centre too.
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Fixed horizontal manager set in the constructor and used for position lookups and snap
     * distances.
     */
    private final LinearLayoutManager layoutManager;
    private final CarouselSnapHelper snapHelper = new CarouselSnapHelper();
    @Nullable
    private ScaleTransformer itemTransformer;
    /**
     * Default settle time of 150 ms; also used by smoothScrollBy.
     */
    private int itemTransitionTimeMillis = 150;
    private boolean slideOnFling;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Items must draw into the side padding, or the first and last items would be clipped
        // while centred.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * With true a fling may pass several items; with false it moves at most one.
     */
    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    /**
     * How long an item takes to settle in the centre after a fling or a drag.
     */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    /**
     * Centres the item at position.
     *
     * @throws IllegalArgumentException when there is no adapter or no item at position
     */
    @Override
    public void scrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            throw new IllegalArgumentException("position must be in range [0, itemCount), was " + position);
        }
        // Brings the item to the start of the content area; the posted step then runs after
        // layout, when the view exists and the distance to the snap point can be measured and
        // scrolled.
        layoutManager.scrollToPositionWithOffset(position, 0);
        post(() -> {
            View item = layoutManager.findViewByPosition(position);
            if (item != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, item);
                if (distance != null) scrollBy(distance[0], distance[1]);
            }
        });
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Plain smoothScrollBy calls also take itemTransitionTimeMillis.
        smoothScrollBy(dx, dy, null, itemTransitionTimeMillis);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View item = getChildAt(0);
        if (item != null) {
            // The padding is based on the first child's width. For example, a 1080px view with a
            // 600px item gets 240px on each side, so that item fits exactly at the centre; an item
            // wider than the view gives 0.
            int side = Math.max(0, (getWidth() - item.getWidth()) / 2);
            // setPadding requests a new layout, so it is called only when either side differs,
            // which keeps onLayout from triggering itself again and again.
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
            }
        }
        applyItemTransformation();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformation();
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        // Centre of the area between the paddings, in this view's coordinates.
        float centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            float itemCentre = (item.getLeft() + item.getRight()) / 2f;
            // Offset measured in item widths: a 600px item whose centre is 300px right of the
            // centre gives 0.5. It is clamped to the range -1 to 1, and a zero-width item counts
            // as centred.
            float position = item.getWidth() == 0 ? 0f : (itemCentre - centre) / item.getWidth();
            itemTransformer.transformItem(item, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private class CarouselSnapHelper extends LinearSnapHelper {

        @Override
        public int findTargetSnapPosition(LayoutManager manager, int velocityX, int velocityY) {
            int target = super.findTargetSnapPosition(manager, velocityX, velocityY);
            View current = findSnapView(manager);
            // A fling with no target or no current snap view keeps the default result, as does any
            // fling when slideOnFling is on.
            if (slideOnFling || target == NO_POSITION || current == null) return target;
            int position = manager.getPosition(current);
            // Keeps the target within one step of the current item: current 5 with target 9 gives
            // 6, with target 2 gives 4.
            return Math.max(position - 1, Math.min(position + 1, target));
        }

        @Nullable
        @Override
        protected SmoothScroller createScroller(@NonNull LayoutManager manager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(@NonNull View targetView, @NonNull State state, @NonNull Action action) {
                    // Scrolls the exact distance to the snap point over the fixed transition time,
                    // so every settle lasts the same whatever its length.
                    int[] distance = calculateDistanceToFinalSnap(layoutManager, targetView);
                    if (distance != null) {
                        action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
                    }
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Fixed time regardless of dx, so the search phase of the scroll also follows
                    // itemTransitionTimeMillis.
                    return itemTransitionTimeMillis;
                }
            };
        }
    }
}
