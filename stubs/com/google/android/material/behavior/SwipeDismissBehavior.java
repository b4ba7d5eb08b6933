// Stand-in for Material's SwipeDismissBehavior: swipe direction d, drag-dismiss distances f and g.
package com.google.android.material.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public int d;
    public float f;
    public float g;
}
