/*
 * Robolectric tests for the coordinator-layout behaviors. They lay out a child under a
 * ViewOffsetBehavior, feed synthetic motion events to a DragBehavior, dispatch window insets
 * through a ValueHolder listener, and round-trip SwipeBehaviorSavedState through a Parcel. Each
 * test writes behavior fields directly to set up a state, then asserts on fields and view
 * positions, so those fields must stay reachable from this package.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import app.gms.support.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class BehaviorTest {
    /**
     * Each test gets a fresh layout inside a set-up activity, so children added by one test never
     * reach another.
     */
    private final CoordinatorLayout parent = new CoordinatorLayout(Robolectric.buildActivity(Activity.class).setup().get());

    /**
     * Builds a single-pointer event at the given y. Pointer 0 carries id 0, which is the id the
     * drag tests track through activePointerId.
     */
    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 0, y, 0);
    }

    @Test
    public void pendingOffsetIsAppliedOnceAfterLayout() {
        View child = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(40, 30);
        params.topMargin = 2;
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        params.behavior = behavior;
        parent.setPadding(5, 10, 0, 0);
        parent.addView(child, params);
        // Worked layout: top padding 10 plus top margin 2 puts the child at 12, and the pending 50
        // moves it to 62. Left padding 5 sets its left edge, and the pending offset is then
        // cleared to 0.
        behavior.pendingOffset = 50;
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 200);
        assertEquals(62, child.getTop());
        assertEquals(5, child.getLeft());
        assertEquals(0, behavior.pendingOffset);
        // A new layout keeps the offset without adding the pending one again.
        behavior.onLayoutChild(parent, child, 0);
        assertEquals(62, child.getTop());
        // The helper moves the view by the difference from its layout position.
        behavior.offsetHelper.topOffset = 20;
        behavior.offsetHelper.applyOffsets();
        // From the layout top of 12, topOffset 20 gives 32, and the height of 30 gives a bottom of
        // 62.
        assertEquals(32, child.getTop());
        assertEquals(62, child.getBottom());
    }

    @Test
    public void dragTakesMovesBeyondTheSlopAndEndsOnUpOrCancel() {
        DragBehavior behavior = new DragBehavior() {};
        View child = new View(parent.getContext());
        behavior.isDragging = true;
        behavior.activePointerId = 0;
        // A move to 1 (or to 0 when the slop is 0) is not taken, even with isDragging set. A move
        // to touchSlop + 1 is taken and becomes lastTouchY.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, behavior.touchSlop > 0 ? 1 : 0)));
        assertTrue(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, behavior.touchSlop + 1)));
        assertEquals(behavior.touchSlop + 1, behavior.lastTouchY);
        // An untracked pointer never takes the gesture.
        behavior.activePointerId = -1;
        assertFalse(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 500)));
        behavior.activePointerId = 0;
        // A tracker is set so the cancel path can be seen to release it: afterwards it is null,
        // the pointer is reset to -1 and dragging stops.
        behavior.velocityTracker = VelocityTracker.obtain();
        assertFalse(behavior.onTouchEvent(child, event(MotionEvent.ACTION_CANCEL, 0)));
        assertFalse(behavior.isDragging);
        assertEquals(-1, behavior.activePointerId);
        assertNull(behavior.velocityTracker);
        behavior.isDragging = true;
        // Up ends the drag the same way, and neither cancel nor up reports the event as handled.
        assertFalse(behavior.onTouchEvent(child, event(MotionEvent.ACTION_UP, 0)));
        assertFalse(behavior.isDragging);
    }

    @Test
    public void secondPointerUpSwitchesTheTrackedPointer() {
        DragBehavior behavior = new DragBehavior() {};
        behavior.isDragging = true;
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[0].id = 3;
        pointers[1].id = 7;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].y = 10.6f;
        // ACTION_POINTER_UP with no index bits lifts pointer index 0 (id 3). Tracking moves to the
        // remaining id 7, and its y of 10.6 becomes lastTouchY, rounded to 11.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        assertTrue(behavior.onTouchEvent(new View(parent.getContext()), up));
        assertEquals(7, behavior.activePointerId);
        assertEquals(11, behavior.lastTouchY);
    }

    @Test
    public void newInsetsReachBehaviorsOfFittingChildrenUntilConsumed() {
        List<View> reached = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View child = new View(parent.getContext());
            // Child 0 does not fit system windows while children 1 and 2 do. Each behavior records
            // the view it got and consumes the insets.
            child.setFitsSystemWindows(i > 0);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
            params.behavior = new CoordinatorLayout.Behavior() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinator, View view, WindowInsetsCompat insets) {
                    reached.add(view);
                    return new WindowInsetsCompat(WindowInsets.CONSUMED);
                }
            };
            parent.addView(child, params);
        }
        ValueHolder holder = new ValueHolder();
        holder.value = parent;
        WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        // The first child does not fit system windows; the second consumes the insets, so the
        // third is not reached.
        assertTrue(holder.onApplyWindowInsets(parent, insets).impl.isConsumed());
        assertEquals(List.of(parent.getChildAt(1)), reached);
        // The listener keeps the very insets object it was given. With a top inset of 24, it turns
        // on the status-bar background.
        assertSame(insets, parent.lastInsets);
        assertTrue(parent.drawStatusBarBackground);
    }

    @Test
    public void savedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // Fields are written in the order the creator reads them: a null super state, hideable 1,
        // fit-to-contents 0, state 4, peek ratio 0.25 and draggable 1, with each flag as one byte.
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(4);
        parcel.writeFloat(0.25f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        SwipeBehaviorSavedState written = SwipeBehaviorSavedState.CREATOR.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
        // Writing and reading again checks that writeToParcel keeps the creator's field order.
        written.writeToParcel(again, 0);
        again.setDataPosition(0);
        SwipeBehaviorSavedState read = SwipeBehaviorSavedState.CREATOR.createFromParcel(again);
        assertTrue(read.isHideable);
        assertFalse(read.isFitToContents);
        assertEquals(4, read.state);
        assertEquals(0.25f, read.peekRatio, 0f);
        assertTrue(read.isDraggable);
    }
}
