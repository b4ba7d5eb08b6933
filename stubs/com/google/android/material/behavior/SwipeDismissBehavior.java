// Stand-in for Material's SwipeDismissBehavior: its swipe direction and the swipe distances where fading starts and ends.
package com.google.android.material.behavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior extends CoordinatorLayout.Behavior {
    public int swipeDirection;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
}
