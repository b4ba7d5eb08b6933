// Stand-in for AndroidX Activity's ActivityResultRegistry, for permission requests: the framework asks, the callback gets the parsed result.
package androidx.activity.result;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import contract.RequestPermissionsContract;

public final class ActivityResultRegistry {
    public final Map<Integer, RequestPermissionsContract> contracts = new HashMap<>();
    public final Map<Integer, b_2> callbacks = new HashMap<>();

    public ActivityResultLauncher<String[]> register(String key, Activity owner, RequestPermissionsContract contract, b_2 callback) {
        // Request codes from the key, kept above 0x8000 so they never meet the activity's own codes.
        int requestCode = 0x8000 | (key.hashCode() & 0x7fff);
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        return new ActivityResultLauncher<String[]>() {
            @Override
            public void launch(String[] permissions) {
                owner.requestPermissions(permissions, requestCode);
            }
        };
    }

    public void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        b_2 callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.a(contracts.get(requestCode).parseResult(permissions, grantResults));
        }
    }
}
