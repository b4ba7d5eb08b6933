/*
 * Carries a swipe behavior's hideable, fit-to-contents, state, peek ratio and draggable values
 * through a save and restore cycle, as a Parcelable built on AbsSavedState.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.k3_2;
import androidx.customview.view.AbsSavedState;

public final class SwipeBehaviorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SwipeBehaviorSavedState> CREATOR = new k3_2(4);
    public boolean isDraggable;
    public boolean isFitToContents;
    public boolean isHideable;
    public float peekRatio;
    public int state;

    /**
     * Fields must be read in the same order that writeToParcel writes them after the superstate.
     * Each boolean travels as one byte, and any nonzero byte means true.
     */
    public SwipeBehaviorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        isHideable = parcel.readByte() != 0;
        isFitToContents = parcel.readByte() != 0;
        state = parcel.readInt();
        peekRatio = parcel.readFloat();
        isDraggable = parcel.readByte() != 0;
    }

    @Override // AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The superstate goes first because AbsSavedState's reading constructor consumes it before
        // these fields are read.
        parcel.writeParcelable(superState, i);
        parcel.writeByte((byte) (this.isHideable ? 1 : 0));
        parcel.writeByte((byte) (this.isFitToContents ? 1 : 0));
        parcel.writeInt(this.state);
        parcel.writeFloat(this.peekRatio);
        parcel.writeByte((byte) (this.isDraggable ? 1 : 0));
    }
}
