/*
 * Rebuilds a Barcode.PersonName from a Parcel through its (Parcel, null) constructor, and
 * allocates Barcode.PersonName arrays of the requested size.
 */
package barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.barhopper.Barcode;

public final class PersonNameCreator implements Parcelable.Creator {
    @Override public final Object[] newArray(int size) {
        return new Barcode.PersonName[size];
    }
    @Override public final Object createFromParcel(Parcel in) {
        return new Barcode.PersonName(in, null);
    }
}
