// Stand-in for AndroidX's WindowInsetsCompat over the framework's insets.
package l0;

import android.view.WindowInsets;

public final class y1_2 {
    public final w1_2 a;

    public y1_2(WindowInsets insets) {
        a = new w1_2(insets);
    }

    // Top system-window inset.
    public int e() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y1_2 && a.insets.equals(((y1_2) other).a.insets);
    }

    @Override
    public int hashCode() {
        return a.insets.hashCode();
    }
}
