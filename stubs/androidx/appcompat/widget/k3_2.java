// Stand-in for AndroidX's shared Parcelable creator; mode 4, the only one used here, makes SwipeBehaviorSavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.SwipeBehaviorSavedState;

@SuppressWarnings("rawtypes")
public final class k3_2 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public k3_2(int mode) {
        a = mode;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SwipeBehaviorSavedState(parcel, classLoader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SwipeBehaviorSavedState[size];
    }
}
