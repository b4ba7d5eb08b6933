// Stand-in for AndroidX's WindowInsetsControllerCompat below API 30: works on the view itself.
package l0;

import android.view.View;

public final class w_2 {
    public final View view;

    public w_2(View view) {
        this.view = view;
    }
}
