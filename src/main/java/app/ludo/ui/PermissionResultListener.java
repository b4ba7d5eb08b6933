/*
 * Serves two roles for the activity. It reports the outcome of a multi-permission request in a
 * toast, and it handles swipe-to-refresh by reloading the WebView.
 */
package app.ludo.ui;

import android.widget.Toast;

import com.pelmezo.ludo.MainActivity;

import java.util.Iterator;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PermissionResultListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result maps each requested permission to whether it was granted, and the scan stops
        // at the first false. An empty map reports all permissions as granted, because the flag
        // starts true.
        Map map = (Map) result;
        boolean allGranted = true;
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            if (!(Boolean) iterator.next()) {
                allGranted = false;
                break;
            }
        }
        Toast.makeText(activity, allGranted ? "All permissions granted" : "Some permissions were denied",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRefresh() {
        // A pull reloads the page and ends the refresh indicator.
        activity.webView.reload();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
