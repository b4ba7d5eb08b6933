// Stand-in for the library's shared client cache: bound to one context.
package client;

import android.content.Context;

public final class ClientCache {
    public final Context context;

    public ClientCache(Context context) {
        this.context = context;
    }
}
