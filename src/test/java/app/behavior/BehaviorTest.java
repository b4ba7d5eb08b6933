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

import app.gms.support.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import l0.y1_2;

import z.a_2;
import z.d_2;

@RunWith(RobolectricTestRunner.class)
public final class BehaviorTest {
    private final CoordinatorLayout parent = new CoordinatorLayout(Robolectric.buildActivity(Activity.class).setup().get());

    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 0, y, 0);
    }

    @Test
    public void pendingOffsetIsAppliedOnceAfterLayout() {
        View child = new View(parent.getContext());
        d_2 params = new d_2(40, 30);
        params.topMargin = 2;
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        params.a = behavior;
        parent.setPadding(5, 10, 0, 0);
        parent.addView(child, params);
        behavior.pendingOffset = 50;
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 200);
        assertEquals(62, child.getTop());
        assertEquals(5, child.getLeft());
        assertEquals(0, behavior.pendingOffset);
        // A new layout keeps the offset without adding the pending one again.
        behavior.g(parent, child, 0);
        assertEquals(62, child.getTop());
        // The helper moves the view by the difference from its layout position.
        behavior.offsetHelper.topOffset = 20;
        behavior.offsetHelper.applyOffsets();
        assertEquals(32, child.getTop());
        assertEquals(62, child.getBottom());
    }

    @Test
    public void dragTakesMovesBeyondTheSlopAndEndsOnUpOrCancel() {
        DragBehavior behavior = new DragBehavior() {};
        View child = new View(parent.getContext());
        behavior.isDragging = true;
        behavior.activePointerId = 0;
        assertFalse(behavior.f(parent, child, event(MotionEvent.ACTION_MOVE, behavior.touchSlop > 0 ? 1 : 0)));
        assertTrue(behavior.f(parent, child, event(MotionEvent.ACTION_MOVE, behavior.touchSlop + 1)));
        assertEquals(behavior.touchSlop + 1, behavior.lastTouchY);
        // An untracked pointer never takes the gesture.
        behavior.activePointerId = -1;
        assertFalse(behavior.f(parent, child, event(MotionEvent.ACTION_MOVE, 500)));
        behavior.activePointerId = 0;
        behavior.velocityTracker = VelocityTracker.obtain();
        assertFalse(behavior.q(child, event(MotionEvent.ACTION_CANCEL, 0)));
        assertFalse(behavior.isDragging);
        assertEquals(-1, behavior.activePointerId);
        assertNull(behavior.velocityTracker);
        behavior.isDragging = true;
        assertFalse(behavior.q(child, event(MotionEvent.ACTION_UP, 0)));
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
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        assertTrue(behavior.q(new View(parent.getContext()), up));
        assertEquals(7, behavior.activePointerId);
        assertEquals(11, behavior.lastTouchY);
    }

    @Test
    public void newInsetsReachBehaviorsOfFittingChildrenUntilConsumed() {
        List<View> reached = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View child = new View(parent.getContext());
            child.setFitsSystemWindows(i > 0);
            d_2 params = new d_2(10, 10);
            params.a = new a_2() {
                @Override
                public y1_2 d(CoordinatorLayout coordinator, View view, y1_2 insets) {
                    reached.add(view);
                    return new y1_2(WindowInsets.CONSUMED);
                }
            };
            parent.addView(child, params);
        }
        ValueHolder holder = new ValueHolder();
        holder.value = parent;
        y1_2 insets = new y1_2(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        // The first child does not fit system windows; the second consumes the insets, so the
        // third is not reached.
        assertTrue(holder.c(parent, insets).a.m());
        assertEquals(List.of(parent.getChildAt(1)), reached);
        assertSame(insets, parent.u);
        assertTrue(parent.v);
    }

    @Test
    public void savedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(4);
        parcel.writeFloat(0.25f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        SwipeBehaviorSavedState written = SwipeBehaviorSavedState.CREATOR.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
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
