/*
 * Extends ViewPager so the length of page-change animations can be scaled and touch paging can be
 * turned off. On construction it swaps ViewPager's private Scroller for one that multiplies each
 * requested duration by scrollFactor. Touch handling is gated on pagingEnabled, which leaves
 * programmatic page changes working.
 */
package com.weldevik.harvestmarket.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page changes run through a Scroller that multiplies every scroll duration by a
 * factor, and whose swiping can be switched off.
 */
public class ViewPagerCustomDuration extends ViewPager {
    /**
     * Null when the reflective swap failed; in that case ViewPager keeps its own Scroller.
     */
    private ScrollerCustomDuration scroller;
    private boolean pagingEnabled = true;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /**
     * ViewPager keeps its Scroller in the private field mScroller, so it is replaced there.
     */
    private void postInitViewPager() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // sInterpolator is static, hence get(null); reusing it keeps ViewPager's animation
            // curve so only the duration changes.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // A failure is only logged, so the pager still works with its default timing.
            e.printStackTrace();
        }
    }

    /**
     * 2.0 makes every page change take twice as long.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // Affects only scrolls started after the call.
        if (scroller != null) scroller.scrollFactor = scrollFactor;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, touches are not consumed, so no swipe starts.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here keeps the pager from taking over a gesture, so children still
        // receive their touches while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    private static class ScrollerCustomDuration extends Scroller {
        private double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // For example, a 600 ms page change with factor 2.0 becomes 1200 ms; the product is
            // truncated to an int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
