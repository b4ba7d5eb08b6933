/*
 * Connects the WebView's page events to MainActivity. Load progress shows the activity's progress
 * dialog until the page reaches 100. A page file input launches a system chooser for images under
 * request code 1, and the WebView's callback is stored in activity.filePathCallback.
 */
package app.ludo.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelmezo.ludo.MainActivity;

public final class FileChooserChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public FileChooserChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Any value below 100 shows the dialog only if it is hidden, so repeated progress updates
        // do not call show again.
        if (newProgress == 100) {
            activity.progressDialog.dismiss();
        } else if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        ValueCallback previousCallback = activity.filePathCallback;
        // A chooser request that is still pending is answered with null, which cancels it, before
        // the new callback replaces it.
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        // Lets the user pick several images at once.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        // Returning true tells WebView that the result will come back through the stored callback.
        return true;
    }
}
