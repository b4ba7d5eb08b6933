// Stand-in for AndroidX Activity's ActivityResultRegistry, for permission requests: the framework asks, the callback gets the parsed result.
package androidx.activity.result;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import contract.RequestPermissionsContract;

public final class ActivityResultRegistry {
    // Per request code: parses the framework's answer and hands it to the registered callback.
    public final Map<Integer, BiConsumer<String[], int[]>> results = new HashMap<>();

    public ActivityResultLauncher<String[]> register(String key, Activity owner, RequestPermissionsContract contract, ActivityResultCallback<Object> callback) {
        // Request codes from the key, kept above 0x8000 so they never meet the activity's own codes.
        int requestCode = 0x8000 | (key.hashCode() & 0x7fff);
        results.put(requestCode, (permissions, grantResults) -> callback.onActivityResult(contract.parseResult(permissions, grantResults)));
        return new ActivityResultLauncher<String[]>() {
            @Override
            public void launch(String[] permissions) {
                owner.requestPermissions(permissions, requestCode);
            }
        };
    }

    public void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        BiConsumer<String[], int[]> result = results.get(requestCode);
        if (result != null) {
            result.accept(permissions, grantResults);
        }
    }
}
