// Stand-in for the non-null checks DragBehavior runs on its view.
package androidx.activity;

import android.view.View;

import java.util.Objects;

public final class h_2 {
    public static void n(View view) {
        Objects.requireNonNull(view);
    }

    public static void o(View view) {
        Objects.requireNonNull(view);
    }
}
