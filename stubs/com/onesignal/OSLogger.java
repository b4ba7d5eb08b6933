// Stand-in for OneSignal's logger: errors go to logcat unless its level is NONE.
package com.onesignal;

import android.util.Log;

public final class OSLogger {
    public static void error(String message) {
        if (OneSignal.logCatLevel != OneSignal.LOG_LEVEL.NONE) {
            Log.e("OneSignal", message);
        }
    }
}
