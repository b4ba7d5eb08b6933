// Stand-in for AndroidX's FontProvider: its fonts provider client, a query and its release.
package androidx.core.provider;

import android.database.Cursor;
import android.net.Uri;

public final class FontProvider {
    public interface ContentQueryWrapper extends AutoCloseable {
        Cursor query(Uri uri, String[] projection, String[] selectionArgs);

        @Override
        void close();
    }
}
