// Stand-in for AndroidX's WindowInsetsCompat implementation: m() tells whether the insets are consumed.
package l0;

import android.view.WindowInsets;

public final class w1_2 {
    public final WindowInsets insets;

    public w1_2(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean m() {
        return insets.isConsumed();
    }
}
