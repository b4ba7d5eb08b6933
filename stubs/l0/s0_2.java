// Stand-in for AndroidX's ViewCompat: the view state map and the framework's offsets.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class s0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    public static void k(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void j(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
