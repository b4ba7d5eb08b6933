package app.gms.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks the Play services package on this device, and builds the intent and notification that
 * help the user resolve a non-zero status.
 */
public class Availability
{
    public static final String PACKAGE = "com.google.android.gms";

    /**
     * Play services status: 0 usable, 1 missing, 2 update required, 3 disabled, 9 invalid.
     */
    public int isGooglePlayServicesAvailable(Context context, int minVersion)
    {
        PackageInfo info;
        try {
            // GET_SIGNATURES fills info.signatures, which isGoogleSigned needs for its comparison.
            info = context.getPackageManager().getPackageInfo(PACKAGE, PackageManager.GET_SIGNATURES);
        }
        catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // The signature is checked before the version and the enabled state.
        if (!ValueHolder.isGoogleSigned(info)) {
            return 9;
        }
        // The long version code is compared, and minVersion widens to long, so large codes cannot
        // overflow.
        if (info.getLongVersionCode() < minVersion) {
            return 2;
        }
        // A null applicationInfo is treated as enabled.
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    /**
     * The intent that resolves the status: the store page for 1, 2 and 9, the app settings for 3,
     * null for any other status.
     */
    public PendingIntent getErrorResolutionPendingIntent(Context context, int status, int requestCode, String tag)
    {
        Intent intent;
        if (status == 1 || status == 2 || status == 9) {
            // The same store page serves missing, outdated and unrecognised packages. The tag goes
            // into the referrer exactly as given.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE + "&referrer=" + tag));
        }
        else if (status == 3) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE));
        }
        else {
            return null;
        }
        // FLAG_IMMUTABLE stops the receiver from filling in this intent. Android 12 and later
        // require the mutability to be stated.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Posts a notification that opens the given intent.
     */
    public void showErrorNotification(Context context, int status, PendingIntent intent)
    {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        // API 26 and above need a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset it, so calling this on
            // every notification is harmless.
            manager.createNotificationChannel(new NotificationChannel(PACKAGE, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, PACKAGE);
        }
        else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText("Google Play services is not available (status " + status + ")")
                .setContentIntent(intent)
                .setAutoCancel(true);
        // One notification at a time: a later status replaces it.
        manager.notify(PACKAGE, 1, builder.build());
    }
}
