/*
 * Reacts to a connectivity change for the activity held by the ActivityHolder. Mode 0 announces
 * being offline and loads the bundled offline page. Any other mode announces that the connection
 * is back and loads a live page.
 */
package app.ludo.ui;

import android.webkit.WebView;
import android.widget.Toast;

import com.pelmezo.ludo.MainActivity;

import network.ActivityHolder;

public final class NetworkStatusRunnable implements Runnable {
    public final int mode;
    public final ActivityHolder host;

    public NetworkStatusRunnable(ActivityHolder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MainActivity activity = host.owner;
                Toast.makeText(activity, "You are offline", Toast.LENGTH_SHORT).show();
                activity.webView.loadUrl("file:///android_asset/offline.html");
                return;
            }
            default: {
                MainActivity activity = host.owner;
                Toast.makeText(activity, "Internet is back", Toast.LENGTH_SHORT).show();
                WebView view;
                String url;
                // If the remembered URL is the offline page itself, reloading it would stay
                // offline, so the fixed main page is loaded instead. Otherwise the remembered URL
                // is restored.
                if (!activity.homeUrl.equals("file:///android_asset/offline.html")) {
                    view = activity.webView;
                    url = activity.homeUrl;
                } else {
                    view = activity.webView;
                    url = "https://app.webgame.example/main2.php";
                }
                view.loadUrl(url);
                return;
            }
        }
    }
}
