package network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.pelmezo.ludo.MainActivity;

import app.ludo.ui.NetworkStatusRunnable;

/**
 * Default-network callback of MainActivity: each change is handed to the activity's UI thread.
 */
public final class ActivityHolder extends ConnectivityManager.NetworkCallback {
    public final int mode;
    public final MainActivity owner;

    public ActivityHolder(int mode, MainActivity owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Network callbacks arrive off the main thread, so the UI work is posted to the activity. A
     * new runnable is built for each change.
     */
    @Override
    public final void onAvailable(Network network) {
        // Mode 1 of the runnable is back online.
        owner.runOnUiThread(new NetworkStatusRunnable(this, 1));
    }

    @Override
    public final void onLost(Network network) {
        // Mode 0 of the runnable is offline.
        owner.runOnUiThread(new NetworkStatusRunnable(this, 0));
    }
}
