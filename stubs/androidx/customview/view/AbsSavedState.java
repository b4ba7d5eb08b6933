// Stand-in for AndroidX's AbsSavedState: keeps the super state.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        // A null super state stays null here; AndroidX puts EMPTY_STATE in its place.
        superState = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
