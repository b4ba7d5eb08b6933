// Stand-in for the OneSignal push SDK (not served; its server can't be reached): keeps the context, app id and log levels, and gives the device an id.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class OneSignal {
    public static b4_2 g = b4_2.NONE;
    public static b4_2 f = b4_2.NONE;
    public static String appId;

    public static void A(Context context) {
        c4_2.b = context.getApplicationContext();
    }

    public static void R(String appId) {
        OneSignal.appId = appId;
        // The id the push server would give is made once and kept in the app's preferences.
        SharedPreferences prefs = c4_2.preferences(c4_2.b);
        if (!prefs.contains(c4_2.USER_ID)) {
            prefs.edit().putString(c4_2.USER_ID, UUID.randomUUID().toString()).apply();
        }
    }

    public static void I(boolean fallbackToSettings, Object handler) {
        if (g != b4_2.NONE) {
            Log.v("OneSignal", "Push permission prompt, fallbackToSettings=" + fallbackToSettings);
        }
    }
}
