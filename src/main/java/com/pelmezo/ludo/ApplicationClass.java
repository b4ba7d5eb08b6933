/*
 * Sets up OneSignal once per process with an app id, verbose logcat and no remote logging, then
 * asks for push permission with fallbackToSettings false.
 */
package com.pelmezo.ludo;

import android.app.Application;

import com.onesignal.OneSignal;

public class ApplicationClass extends Application {

    @Override
    public final void onCreate()
    {
        super.onCreate();

        OneSignal.initWithContext(this);

        // OneSignal Initialization
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


        // OneSignal log levels
        OneSignal.LOG_LEVEL logcat = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL remote = OneSignal.LOG_LEVEL.NONE;
        OneSignal.logCatLevel = logcat;
        OneSignal.remoteLogLevel = remote;
        OneSignal.promptForPushNotifications(false, null);




    }
}
