// Stand-in for AndroidX's CoordinatorLayout.LayoutParams: margins and the child's behavior a.
package z;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.MarginLayoutParams {
    public a_2 a;

    public d_2(int width, int height) {
        super(width, height);
    }
}
