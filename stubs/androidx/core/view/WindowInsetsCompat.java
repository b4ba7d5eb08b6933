// Stand-in for AndroidX's WindowInsetsCompat over the framework's insets.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    // Stand-in for its implementation: isConsumed() tells whether the insets are consumed.
    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }

    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsCompat && impl.insets.equals(((WindowInsetsCompat) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
