// Stand-in for AndroidX's AbsSavedState: keeps the super state a.
package s0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final Parcelable a;

    public b_2(Parcel parcel, ClassLoader classLoader) {
        a = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
