package app.behavior;

import android.view.View;

import l0.s0_2;

public final class ViewOffsetHelper {
    public int topOffset;
    public final View view;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offset = this.topOffset;
        View view = this.view;
        // This passes the gap between the wanted top (layoutTop + topOffset) and the current top.
        // For example, layoutTop 100, top 130 and offset 50 gives 20.
        s0_2.k(view, offset - (view.getTop() - this.layoutTop));
        s0_2.j(view, 0 - (view.getLeft() - this.layoutLeft));
    }
}
