package app.gms.support;

import android.content.Context;

public final class ServiceCompat
{
    /**
     * Application context kept for the certificate checks; set once.
     */
    public static Context context;

    public static synchronized void setContext(Context context)
    {
        // Only the first call stores a context. The application context is kept so that no
        // activity is held.
        if (ServiceCompat.context == null) {
            ServiceCompat.context = context.getApplicationContext();
        }
    }
}
