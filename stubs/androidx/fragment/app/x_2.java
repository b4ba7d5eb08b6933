// Stand-in for AndroidX's FragmentActivity: the framework's Activity.
package androidx.fragment.app;

import android.app.Activity;

public class x_2 extends Activity {
}
