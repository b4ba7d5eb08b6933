// Stand-in for AndroidX's fonts provider client: a query and its release.
package i0;

import android.database.Cursor;
import android.net.Uri;

public interface c_2 extends AutoCloseable {
    Cursor i(Uri uri, String[] projection, String[] selectionArgs);

    @Override
    void close();
}
