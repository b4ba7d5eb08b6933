// Stand-in for OneSignal's logger: errors go to logcat unless its level is NONE.
package com.onesignal;

import android.util.Log;

public final class z3_2 {
    public static void e(String message) {
        if (OneSignal.g != b4_2.NONE) {
            Log.e("OneSignal", message);
        }
    }
}
