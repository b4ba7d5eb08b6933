/*
 * Checks that the shared cache is built on first request, holds the application context rather
 * than the activity, and is handed back again for a later activity.
 */
package app.holder;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import client.ClientCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ManagerHolderTest {
    @Test
    public void oneCacheBoundToTheApplication() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Clears the singleton's cache so that the first call builds it.
        ManagerHolder.INSTANCE.cache = null;
        ClientCache cache = ManagerHolder.getCache(activity);
        assertSame(activity.getApplicationContext(), cache.context);
        assertSame(cache, ManagerHolder.getCache(Robolectric.buildActivity(Activity.class).get()));
    }
}
