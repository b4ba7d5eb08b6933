// Stand-in for AndroidX's WindowInsetsControllerCompat on API 30+: the framework's controller.
package l0;

import android.view.View;
import android.view.WindowInsetsController;

public final class x_2 {
    public final WindowInsetsController controller;

    public x_2(View view) {
        this(view.getWindowInsetsController());
    }

    public x_2(WindowInsetsController controller) {
        this.controller = controller;
    }
}
