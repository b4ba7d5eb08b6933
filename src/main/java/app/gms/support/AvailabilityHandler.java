/*
 * Runs Google Play services availability checks on a looper thread. A message whose what is 1 asks
 * the availability object for the current status, checked against
 * GOOGLE_PLAY_SERVICES_VERSION_CODE. For a few status codes it then posts an error notification
 * that carries a resolution PendingIntent. Messages with any other what are logged and dropped.
 * Only the application context is kept.
 */
package app.gms.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends Handler
{
    public final Availability availability;
    public final Context context;

    public AvailabilityHandler(Availability availability, Context context)
    {
        // Looper.myLooper() is null on threads without a looper, so the handler falls back to the
        // main looper on such threads.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what) {
            case 1:
                int isGooglePlayServicesAvailable = availability.isGooglePlayServicesAvailable(context, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                // only these status codes lead to a notification
                if (isGooglePlayServicesAvailable == 1 || isGooglePlayServicesAvailable == 2
                        || isGooglePlayServicesAvailable == 3 || isGooglePlayServicesAvailable == 9) {
                    availability.showErrorNotification(context, isGooglePlayServicesAvailable,
                            availability.getErrorResolutionPendingIntent(context, isGooglePlayServicesAvailable, 0, "n"));
                }
                break;
            default:
                int i = msg.what;
                StringBuilder sb = new StringBuilder(50);
                sb.append("Don't know how to handle this message: ");
                sb.append(i);
                Log.w("GoogleApiAvailability", sb.toString());
                break;
        }
    }
}
