/*
 * Saved view state that keeps a map of named Bundles next to the superclass state. writeToParcel
 * writes the super state, the entry count, all keys and then all bundles, and the parcel
 * constructor reads them back in that order, pairing key i with bundle i, so both sides must
 * change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;



import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    /**
     * CREATOR is what Parcel uses to rebuild this state; it passes the class loader on when one is
     * given.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator();
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader, SavedStateCreator creator) {
        super(parcel, classLoader);
        // The count sizes both arrays, and readStringArray and readTypedArray need arrays of
        // exactly the written length. Example: three entries give two arrays of three, then three
        // puts.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // AbsSavedState's parcel constructor reads the super state first, so it is written first
        // here.
        parcel.writeParcelable(getSuperState(), i);
        int i2 = this.states.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = this.states.keyAt(i3);
            bundleArr[i3] = this.states.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("ExtendableSavedState{");
        // The identity hash in hex tells instances apart in logs.
        a.append(Integer.toHexString(System.identityHashCode(this)));
        a.append(" states=");
        a.append(this.states);
        a.append("}");
        return a.toString();
    }

    static final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader, null);
        }
    }
}
