// Stand-in for AndroidX's FragmentHostCallback: N is the host activity.
package androidx.fragment.app;

import android.app.Activity;

public final class w_2 {
    public final Activity N;

    public w_2(Activity activity) {
        N = activity;
    }
}
