// Stand-in for AndroidX's WindowInsetsControllerCompat implementations.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    // Below API 30: works on the view itself.
    public static final class Impl20 {
        public final View view;

        public Impl20(View view) {
            this.view = view;
        }
    }

    // API 30+: the framework's controller.
    public static final class Impl30 {
        public final WindowInsetsController controller;

        public Impl30(View view) {
            this(view.getWindowInsetsController());
        }

        public Impl30(WindowInsetsController controller) {
            this.controller = controller;
        }
    }
}
