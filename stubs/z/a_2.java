// Stand-in for AndroidX's CoordinatorLayout.Behavior: window insets (d), intercept (f), layout (g) and touch (q) hooks, none taken by default.
package z;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import l0.y1_2;

public abstract class a_2 {
    public a_2() {
    }

    public a_2(int unused) {
    }

    public y1_2 d(CoordinatorLayout parent, View child, y1_2 insets) {
        return insets;
    }

    public boolean f(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean q(View child, MotionEvent event) {
        return false;
    }
}
