// Stand-in for AndroidX's ContextCompat permission check: the framework's check.
package content;

import android.content.Context;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
