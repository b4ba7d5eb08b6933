/*
 * Steers navigation in the activity's WebView. The first time the site's root or index page
 * finishes loading, it reads the OneSignal device state, and if a user id exists it reloads the
 * site with that id as a query parameter. It then sets oneSignalIdLoaded, so this happens once.
 * Load errors switch to the bundled offline page. A fixed set of URL prefixes is handed to an
 * external app, and every other URL stays in the WebView and is remembered as homeUrl.
 */
package app.ludo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onesignal.OSDeviceState;
import com.onesignal.OSEmailSubscriptionState;
import com.onesignal.OSLogger;
import com.onesignal.OSPermissionState;
import com.onesignal.OSSMSSubscriptionState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.pelmezo.ludo.MainActivity;

public final class PageLoadWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public PageLoadWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only three exact URL forms count as the home page. The id URL loaded below carries a
        // query string and does not match, so it cannot trigger this branch again.
        if ((url.equals("https://app.webgame.example/") || url.equals("https://app.webgame.example")
                || url.equals("https://app.webgame.example/index.php")) && !activity.oneSignalIdLoaded) {
            Context context = OneSignal.appContext;
            OSDeviceState deviceState;
            // OneSignal's app context is null until initWithContext has run, and in that case no
            // device state is built and nothing is loaded.
            if (context == null) {
                OSLogger.error("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
                deviceState = null;
            } else {
                OSSubscriptionState subscriptionState = OneSignal.getCurrentSubscriptionState(context);
                OSPermissionState permissionState = OneSignal.getCurrentPermissionState(OneSignal.appContext);
                OSEmailSubscriptionState emailState = OneSignal.getCurrentEmailSubscriptionState(OneSignal.appContext);
                OSSMSSubscriptionState smsState = OneSignal.getCurrentSMSSubscriptionState(OneSignal.appContext);
                // The device state is assembled from the four current subscription and permission
                // states, all read through the same app context.
                deviceState = new OSDeviceState(subscriptionState, permissionState, emailState, smsState);
            }
            if (deviceState != null) {
                String oneSignalId = deviceState.userId;
                // When the id is null or empty the flag stays unset, so the next finished home
                // page load tries again.
                if (oneSignalId != null && !oneSignalId.isEmpty()) {
                    String idUrl = "https://app.webgame.example/?onesignal_id=".concat(oneSignalId);
                    activity.webView.loadUrl(idUrl);
                    activity.oneSignalIdLoaded = true;
                }
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Any reported error replaces the page with the offline asset.
        activity.webView.loadUrl("file:///android_asset/offline.html");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Matching URLs open in another app through ACTION_VIEW, and returning true stops the
        // WebView from loading them. The single-digit prefixes also match longer paths, so a path
        // such as /123 is matched by /1.
        if (url.startsWith("https://app.webgame.example/telegram") ||
                url.startsWith("https://app.webgame.example/whatsapp") ||
                url.startsWith("https://app.webgame.example/developer") ||
                url.startsWith("https://app.webgame.example/update") ||
                url.startsWith("https://pay.partner.example/?rmc=") ||
                url.startsWith("https://app.webgame.example/1") ||
                url.startsWith("https://app.webgame.example/2") ||
                url.startsWith("https://app.webgame.example/3")) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        } else {
            // Every URL kept in the WebView is remembered as homeUrl, which the reconnect handler
            // loads again.
            activity.homeUrl = url;
            return false;
        }
    }
}
