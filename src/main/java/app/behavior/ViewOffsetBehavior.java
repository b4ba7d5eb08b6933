/*
 * Lays out a CoordinatorLayout child normally and then shifts it by an offset that survives
 * relayouts. After each layout pass it records the child's fresh top and left in a
 * ViewOffsetHelper and reapplies the stored offset. A pendingOffset set before the next layout is
 * applied once at that layout and then cleared.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    /**
     * Top offset waiting for the next layout; 0 means none is pending.
     */
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        // Layout runs first, so the top and left recorded below are the positions before any
        // offset, which the helper measures from.
        layoutChild(coordinatorLayout, view, i);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View child = viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = child.getTop();
        viewOffsetHelper.layoutLeft = child.getLeft();
        // Reapplies the helper's current topOffset, which the fresh layout has just discarded.
        this.offsetHelper.applyOffsets();
        int pending = this.pendingOffset;
        if (pending == 0) {
            return true;
        }
        ViewOffsetHelper helper = this.offsetHelper;
        if (helper.topOffset != pending) {
            helper.topOffset = pending;
            helper.applyOffsets();
        }
        this.pendingOffset = 0;
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        coordinatorLayout.onLayoutChild(view, i);
    }

    public ViewOffsetBehavior(int i) {
        super(0);
    }
}
