// Stand-in for Material's SwipeDismissBehavior: swipe direction d, drag-dismiss distances f and g.
package com.google.android.material.behavior;

public class SwipeDismissBehavior extends z.a_2 {
    public int d;
    public float f;
    public float g;
}
