// Stand-in for AndroidX's ViewCompat: the framework's offsets.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
