// Stand-in for the OneSignal push SDK (not served; its server can't be reached): keeps the context, app id and log levels, and gives the device an id.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class OneSignal {
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static final String USER_ID = "userId";
    public static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    public static LOG_LEVEL remoteLogLevel = LOG_LEVEL.NONE;
    public static String appId;
    public static Context appContext;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
        // The id the push server would give is made once and kept in the app's preferences.
        SharedPreferences prefs = preferences(appContext);
        if (!prefs.contains(USER_ID)) {
            prefs.edit().putString(USER_ID, UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * This only logs. No prompt is shown and handler is never called, unlike OneSignal.
     */
    public static void promptForPushNotifications(boolean fallbackToSettings, Object handler) {
        if (logCatLevel != LOG_LEVEL.NONE) {
            Log.v("OneSignal", "Push permission prompt, fallbackToSettings=" + fallbackToSettings);
        }
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    public static OSSubscriptionState getCurrentSubscriptionState(Context context) {
        return new OSSubscriptionState(preferences(context).getString(USER_ID, null));
    }

    public static OSPermissionState getCurrentPermissionState(Context context) {
        return new OSPermissionState();
    }

    public static OSEmailSubscriptionState getCurrentEmailSubscriptionState(Context context) {
        return new OSEmailSubscriptionState();
    }

    public static OSSMSSubscriptionState getCurrentSMSSubscriptionState(Context context) {
        return new OSSMSSubscriptionState();
    }
}
