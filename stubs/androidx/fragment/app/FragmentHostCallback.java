// Stand-in for AndroidX's FragmentHostCallback: the host activity.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final Activity activity;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
    }
}
