// Stand-in for AndroidX's CoordinatorLayout: lays children out within its padding, through their behaviors where they have one.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import l0.y1_2;
import z.a_2;
import z.d_2;

public class CoordinatorLayout extends ViewGroup {
    // Last insets dispatched.
    public y1_2 u;
    // Draws the status-bar background.
    public boolean v;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public void q(View child, int layoutDirection) {
        d_2 params = (d_2) child.getLayoutParams();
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
            a_2 behavior = ((d_2) child.getLayoutParams()).a;
            if (behavior == null || !behavior.g(this, child, getLayoutDirection())) {
                q(child, getLayoutDirection());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            a_2 behavior = ((d_2) child.getLayoutParams()).a;
            if (behavior != null && behavior.f(this, child, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            a_2 behavior = ((d_2) child.getLayoutParams()).a;
            handled |= behavior != null && behavior.q(child, event);
        }
        return handled;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof d_2;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new d_2(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new d_2(params.width, params.height);
    }
}
