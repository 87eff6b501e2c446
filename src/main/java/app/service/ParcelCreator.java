/*
 * Rebuilds a ParcelData from a Parcel in safe-parcel format. validateObjectHeader gives the end
 * position, each field header's id picks which local receives the value, and ensureAtEnd checks
 * that reading stopped exactly there. Ids 2 to 9 fill a String, a byte array, four byte-array
 * arrays, an int array and one more byte-array array. These go to the ParcelData constructor in
 * that order, and any field not present in the parcel reaches it as null.
 */
package app.service;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        byte[] bytes = null;
        byte[][] firstArrays = null;
        byte[][] secondArrays = null;
        byte[][] thirdArrays = null;
        byte[][] fourthArrays = null;
        int[] ints = null;
        byte[][] fifthArrays = null;
        // Reads fields until the end position from validateObjectHeader. Ids without a case go to
        // skipUnknownField with their header, and the loop goes on.
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header, and the same header goes to the
            // SafeParcelReader call because it carries the field's size.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    continue;
                case 4:
                    firstArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    continue;
                case 5:
                    secondArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    continue;
                case 6:
                    thirdArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    continue;
                case 7:
                    fourthArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    continue;
                case 8:
                    ints = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                case 9:
                    fifthArrays = SafeParcelReader.createByteArrayArray(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless the data position is exactly end, so a field that runs past the object's
        // declared end is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelData(text, bytes, firstArrays, secondArrays, thirdArrays, fourthArrays, ints, fifthArrays);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's elements start out null, as in any new Java array.
        return new ParcelData[size];
    }
}
