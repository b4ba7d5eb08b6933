// Stand-in for AndroidX's CoordinatorLayout: lays children out within its padding, through their behaviors where they have one.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {
    // Stand-in for its Behavior: window insets, intercept, layout and touch hooks, none taken by default.
    public abstract static class Behavior {
        public Behavior() {
        }

        public Behavior(int unused) {
        }

        public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
            return insets;
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            return false;
        }

        public boolean onTouchEvent(View child, MotionEvent event) {
            return false;
        }
    }

    // Stand-in for its LayoutParams: margins and the child's behavior.
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    // Last insets dispatched.
    public WindowInsetsCompat lastInsets;
    // Draws the status-bar background.
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Puts the child at padding plus margin from the top-left, at its measured size; AndroidX's
     * version also applies gravity, anchors and keylines.
     */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + params.leftMargin;
        int top = getPaddingTop() + params.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            if (behavior != null && behavior.onInterceptTouchEvent(this, child, event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every child's behavior gets each event and the results are ORed; AndroidX sends touches only
     * to the behavior that intercepted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
            handled |= behavior != null && behavior.onTouchEvent(child, event);
        }
        return handled;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Copies only width and height, so margins are lost; AndroidX keeps the margins of
     * MarginLayoutParams.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params.width, params.height);
    }
}
