/*
 * Keeps a view displaced from its laid-out position, by topOffset vertically and by zero
 * horizontally.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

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
        // The view moves by the gap between the wanted offset and the current one. For example,
        // with layoutTop 50, top 60 and topOffset 25, it shifts by 15 and lands at 75.
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - this.layoutTop));
        // Any horizontal displacement is always pulled back to the laid-out left.
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.layoutLeft));
    }
}
