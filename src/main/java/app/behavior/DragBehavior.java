/*
 * Tracks a vertical drag on a child of a CoordinatorLayout, with layout and offsets inherited from
 * ViewOffsetBehavior. onInterceptTouchEvent claims the gesture once an ongoing drag moves farther
 * than the touch slop. onTouchEvent follows the active pointer, feeds the velocity tracker and
 * clears the drag state when the gesture ends. Both handlers keep activePointerId, lastTouchY,
 * isDragging and the tracker as state shared across calls.
 */
package app.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.h_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DragBehavior extends ViewOffsetBehavior {
    /**
     * -1 means no pointer is tracked; both handlers return early or reset to this value.
     */
    public int activePointerId = -1;
    public VelocityTracker velocityTracker;
    /**
     * Last y of the active pointer in view pixels, and the point that the slop distance is
     * measured from.
     */
    public int lastTouchY;
    public boolean isDragging;
    /**
     * Stays -1 until the first intercept call reads the scaled slop from the parent's Context;
     * later calls reuse the cached value.
     */
    public int touchSlop = -1;

    public DragBehavior() {}

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While dragging, a move of more than the slop from the last y takes over the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isDragging) {
            int pointerId = activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = event.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(findPointerIndex);
            // With a slop of 8 and lastTouchY at 100, a y of 109 intercepts and becomes the new
            // reference point. A y of 108 falls through and is only recorded by the tracker below.
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }
        // Every action other than ACTION_DOWN only feeds the velocity tracker and never takes
        // over the gesture.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker == null) {
                return false;
            }
            velocityTracker.addMovement(event);
            return false;
        }
        activePointerId = -1;
        event.getX();
        event.getY();
        h_2.n(view);
        // Always ends with a NullPointerException here.
        throw null;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            // The index is -1 when the stored id is not among this event's pointers, and the event
            // is then ignored.
            int findPointerIndex = event.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            lastTouchY = (int) event.getY(findPointerIndex);
            h_2.o(view);
            throw null;
        }
        // Only UP reads a fling velocity.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            if (actionMasked == MotionEvent.ACTION_UP) {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityTracker.getYVelocity(this.activePointerId);
                    h_2.o(view);
                    throw null;
                }
            }
            // Cancel, or an up with no tracker, ends the drag and recycles and drops the tracker,
            // so the next gesture starts with a fresh one.
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
            }
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            // Switch to the other pointer when the active one goes up.
            int pointerIndex = event.getActionIndex() == 0 ? 1 : 0;
            // In a two-pointer event, index 1 takes over when index 0 lifts, and otherwise index 0
            // does. The added 0.5f rounds y to the nearest pixel, unlike the truncating casts
            // elsewhere.
            activePointerId = event.getPointerId(pointerIndex);
            lastTouchY = (int) (event.getY(pointerIndex) + 0.5f);
        }
        // After the reset above the tracker is null, so up and cancel events are not recorded
        // here; pointer-up and other actions are added.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        // Reports true only while a drag is in progress.
        return this.isDragging;
    }

    /**
     * The int argument is ignored, and the superclass is always built with 0.
     */
    public DragBehavior(int i) {
        super(0);
    }
}
