// Stand-in for AndroidX's FragmentActivity: the framework's Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
