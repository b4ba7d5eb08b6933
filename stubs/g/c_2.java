// Stand-in for AndroidX's InputContentInfoCompat below API 25: keeps the content's parts.
package g;

import android.content.ClipDescription;
import android.net.Uri;

public final class c_2 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int mode, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
