package app.holder;

import android.content.Context;

import client.ClientCache;

public final class ManagerHolder {

    public static final ManagerHolder INSTANCE = new ManagerHolder();

    public ClientCache cache = null;

    // Lazily creates a single cache bound to the application context when one is available.
    public static ClientCache getCache(Context context) {
        // Locking on INSTANCE makes concurrent first calls build exactly one cache; contexts
        // passed on later calls are ignored.
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // Falls back to the given context when no application context is available.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                INSTANCE.cache = new ClientCache(appContext);
            }
            return INSTANCE.cache;
        }
    }
}
