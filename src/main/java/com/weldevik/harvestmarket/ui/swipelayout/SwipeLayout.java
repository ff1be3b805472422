/*
 * A ViewDragHelper, fed from onInterceptTouchEvent and onTouchEvent, moves the surface, and
 * DragCallback clamps each move and records it in surfaceOffset. onLayout reapplies surfaceOffset,
 * so a relayout keeps the surface where it was dragged. getOpenStatus derives Close, Middle or
 * Open from that offset and the width of the bottom view for currentEdge, and dispatchSwipeEvent
 * turns changes of that status into listener calls. Slides to a target, from a release or from
 * close, start with smoothSlideViewTo and advance frame by frame in computeScroll.
 */
package com.weldevik.harvestmarket.ui.swipelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * A row whose last child (the surface) can be dragged sideways to reveal a bottom view behind it.
 * Dragging the surface to the right reveals the Left bottom view, to the left the Right one.
 * Bottom views come from addDrag, or else from the other children's horizontal layout_gravity
 * (left or start means Left, anything else Right). On release the surface opens fully when it
 * was pulled past half of the bottom view's width or flung that way, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Also the key of bottomViews and the value of currentEdge.
     */
    public enum DragEdge {
        Left,
        Right
    }

    /**
     * Status callbacks and onUpdate come from dispatchSwipeEvent on each surface move, and
     * onHandRelease comes from DragCallback.onViewReleased.
     */
    public interface SwipeListener {
        /**
         * Called when the status leaves Close, for Middle or straight for Open, in which case
         * onOpen follows in the same dispatch.
         */
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        /**
         * Called when the status leaves Open. onClose follows in the same dispatch when the
         * surface lands straight on Close.
         */
        void onStartClose(SwipeLayout layout);

        /**
         * dragEdge is the edge whose bottom view was showing.
         */
        void onClose(SwipeLayout layout, DragEdge dragEdge);

        /**
         * leftOffset is surfaceOffset, positive when the surface is right of rest, and topOffset
         * is always 0.
         */
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        /**
         * Called before the layout picks its open or close target, with ViewDragHelper's release
         * velocities in pixels per second.
         */
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /**
     * Middle covers any nonzero offset smaller than the current bottom view's width.
     */
    private enum Status {
        Close,
        Middle,
        Open
    }

    private final ViewDragHelper dragHelper;
    /**
     * At most one bottom view per edge. An edge without one gives the surface no room to move that
     * way.
     */
    private final EnumMap<DragEdge, View> bottomViews = new EnumMap<>(DragEdge.class);
    /**
     * Each notification loop iterates over a copy, so a listener may add listeners while being
     * notified.
     */
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    /**
     * Only a nonzero offset updates this, so after the surface returns to rest it still names the
     * side last shown, which onClose reports.
     */
    private DragEdge currentEdge = DragEdge.Right;
    /**
     * The status last reported. The status callbacks fire only when getOpenStatus differs from it.
     */
    private Status lastStatus = Status.Close;
    /**
     * How far the surface sits right (positive) or left (negative) of its resting place.
     */
    private int surfaceOffset;
    private boolean swipeEnabled = true;
    private boolean clickToClose;
    /**
     * Where the current gesture went down, used by onTouchEvent to tell a tap from a drag.
     */
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper only moves a view that DragCallback.tryCaptureView accepts, which is the
        // surface.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * Sets the view revealed from the given edge; null turns that edge off.
     */
    public void addDrag(DragEdge dragEdge, @Nullable View child) {
        if (child == null) {
            bottomViews.remove(dragEdge);
        } else {
            bottomViews.put(dragEdge, child);
        }
        // Shows or hides the bottom views for the new map at once. requestLayout then lets
        // onLayout pin the new view to its edge.
        updateBottomViews();
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    /**
     * When true, a tap on the open surface closes it instead of reaching the surface's views.
     */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void close() {
        close(true, true);
    }

    /**
     * A smooth close animates the surface back and reports each step to the listeners. Otherwise
     * the surface jumps back, and the listeners hear of it only when callback is true.
     */
    public void close(boolean smooth, boolean callback) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth) {
            // The helper moves the surface in computeScroll, and each step reaches listeners
            // through onViewPositionChanged.
            slideTo(restLeft());
        } else {
            // Stops a running slide first, or its next settling step would move the surface again.
            dragHelper.abort();
            // Moves by the difference, e.g. a surface at left 120 with rest 0 moves by -120.
            surface.offsetLeftAndRight(restLeft() - surface.getLeft());
            // Reset here because the helper's onViewPositionChanged does not run for a direct
            // offset.
            surfaceOffset = 0;
            updateBottomViews();
            if (callback) {
                dispatchSwipeEvent();
            } else {
                // Records Close silently, so the next drag reports onStartOpen from a closed
                // state.
                lastStatus = Status.Close;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child but the last, which is the surface, is a bottom view candidate.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            // Absolute gravity resolves start and end against the layout direction, so start in a
            // right-to-left layout counts as Right.
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection());
            DragEdge edge = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                    ? DragEdge.Left : DragEdge.Right;
            // An edge that already has a view keeps it, so among the children the first one per
            // edge is used and later ones are ignored.
            if (!bottomViews.containsKey(edge)) bottomViews.put(edge, child);
        }
        // surfaceOffset is still 0 here, so every bottom view is hidden.
        updateBottomViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places children by gravity first. The offsets below then override their
        // horizontal positions.
        super.onLayout(changed, left, top, right, bottom);
        View leftView = bottomViews.get(DragEdge.Left);
        // Pins the Left view to the left padding, e.g. a child at 40 with padding 16 moves by -24.
        if (leftView != null) leftView.offsetLeftAndRight(getPaddingLeft() - leftView.getLeft());
        View rightView = bottomViews.get(DragEdge.Right);
        if (rightView != null) {
            // Pins the Right view so its right edge meets the inner right edge.
            rightView.offsetLeftAndRight(getWidth() - getPaddingRight() - rightView.getRight());
        }
        View surface = getSurfaceView();
        // Reapplies the drag offset so a relayout during or after a swipe does not snap the
        // surface back to rest.
        if (surface != null) surface.offsetLeftAndRight(restLeft() + surfaceOffset - surface.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swipe off, touches go to the children as in a plain FrameLayout.
        if (!swipeEnabled) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            View surface = getSurfaceView();
            // Taking the down on an open surface keeps its children from getting the tap, so
            // onTouchEvent can close on the up.
            if (clickToClose && getOpenStatus() == Status.Open && surface != null
                    && dragHelper.isViewUnder(surface, (int) downX, (int) downY)) {
                return true;
            }
        }
        // The helper starts intercepting once the gesture passes touch slop on a view it can
        // capture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        // Read before the helper handles the event, so the check below sees whether the layout was
        // open when the finger lifted.
        Status before = getOpenStatus();
        dragHelper.processTouchEvent(ev);
        // A tap moved less than touch slop along each axis, e.g. with a slop of 8 a 5 px wobble
        // still counts.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && clickToClose && before == Status.Open
                && Math.abs(ev.getX() - downX) < dragHelper.getTouchSlop()
                && Math.abs(ev.getY() - downY) < dragHelper.getTouchSlop()) {
            close();
        }
        // Returning true keeps the gesture's later events coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the slide one step, and the helper returns true while the surface
        // still has further to go.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Nullable
    private View getSurfaceView() {
        // The last child is drawn on top in a FrameLayout, so it covers the bottom views.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int restLeft() {
        View surface = getSurfaceView();
        // FrameLayout's params carry margins, so rest is padding plus the surface's left margin,
        // e.g. 16 + 8 = 24.
        int margin = surface == null ? 0 : ((ViewGroup.MarginLayoutParams) surface.getLayoutParams()).leftMargin;
        return getPaddingLeft() + margin;
    }

    private void slideTo(int left) {
        View surface = getSurfaceView();
        // smoothSlideViewTo returns false when the surface is already at the target, and then no
        // frame is requested.
        if (surface != null && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            postInvalidateOnAnimation();
        }
    }

    private Status getOpenStatus() {
        if (surfaceOffset == 0) return Status.Close;
        View bottom = bottomViews.get(currentEdge);
        // Open needs the bottom view's full width, e.g. -200 against a 200 px Right view is Open
        // and -199 is Middle. With no view for the edge, any nonzero offset is Middle.
        if (bottom != null && Math.abs(surfaceOffset) >= bottom.getWidth()) return Status.Open;
        return Status.Middle;
    }

    /**
     * Only the bottom view being revealed is shown, so bottom views never cover one another.
     */
    private void updateBottomViews() {
        for (DragEdge edge : bottomViews.keySet()) {
            View bottom = bottomViews.get(edge);
            // At rest every bottom view is hidden.
            int visibility = edge == currentEdge && surfaceOffset != 0 ? VISIBLE : INVISIBLE;
            if (bottom != null && bottom.getVisibility() != visibility) bottom.setVisibility(visibility);
        }
    }

    private void dispatchSwipeEvent() {
        // Going from rest to full open in one move calls onStartOpen and then onOpen. Going to a
        // partial offset calls only onStartOpen.
        Status status = getOpenStatus();
        if (status != lastStatus) {
            Status previous = lastStatus;
            lastStatus = status;
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                // From Middle only the landing callback runs: onOpen or onClose.
                if (previous == Status.Close) listener.onStartOpen(this);
                else if (previous == Status.Open) listener.onStartClose(this);
                if (status == Status.Open) listener.onOpen(this);
                else if (status == Status.Close) listener.onClose(this, currentEdge);
            }
        }
        // Sent on every call, whether or not the status changed.
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onUpdate(this, surfaceOffset, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // With no bottom view at all the surface is never captured.
            return swipeEnabled && child == getSurfaceView() && !bottomViews.isEmpty();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat horizontal movement past slop as a drag.
            return child == getSurfaceView() ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            View leftView = bottomViews.get(DragEdge.Left);
            View rightView = bottomViews.get(DragEdge.Right);
            int max = restLeft() + (leftView == null ? 0 : leftView.getWidth());
            int min = restLeft() - (rightView == null ? 0 : rightView.getWidth());
            // With rest 0, a 150 px Left view and a 200 px Right view, the left edge is held
            // within -200..150.
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeping the current top locks out vertical movement.
            return child.getTop();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            ViewParent parent = getParent();
            // Stops scrolling parents such as a list from taking over the gesture while the
            // surface is dragged.
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - restLeft();
            if (surfaceOffset != 0) currentEdge = surfaceOffset > 0 ? DragEdge.Left : DragEdge.Right;
            updateBottomViews();
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            View bottom = bottomViews.get(currentEdge);
            // If there is no bottom view for the edge, or the surface was released at rest, it
            // goes back to rest.
            if (bottom == null || surfaceOffset == 0) {
                slideTo(restLeft());
                return;
            }
            float minVelocity = dragHelper.getMinVelocity();
            // The velocity is signed toward opening. For Right, a leftward fling with negative
            // xvel becomes positive.
            float velocity = currentEdge == DragEdge.Left ? xvel : -xvel;
            // A fast fling toward opening opens and a fast fling back closes. Otherwise distance
            // decides: a 200 px view opens from an offset of 101 and closes from 100.
            boolean open = velocity > minVelocity
                    || (velocity >= -minVelocity && Math.abs(surfaceOffset) > bottom.getWidth() / 2);
            // The open position is rest plus the view's width for Left, or minus it for Right.
            int openLeft = restLeft() + (currentEdge == DragEdge.Left ? bottom.getWidth() : -bottom.getWidth());
            slideTo(open ? openLeft : restLeft());
        }
    }
}
