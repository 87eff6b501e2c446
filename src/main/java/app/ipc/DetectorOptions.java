/*
 * Implements a Parcelable with no content. writeToParcel puts nothing into the parcel and CREATOR
 * reads nothing back, so every instance is equivalent.
 */
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Barcode detector options sent to the vision module. The app only asks for the defaults (every
 * format), so nothing is written.
 */
public final class DetectorOptions implements Parcelable {
    public static final Creator<DetectorOptions> CREATOR = new Creator<DetectorOptions>() {
        @Override
        public DetectorOptions createFromParcel(Parcel in) {
            // Reads nothing because writeToParcel writes nothing. Any field added to one side must
            // be added to the other in the same order.
            return new DetectorOptions();
        }

        @Override
        public DetectorOptions[] newArray(int size) {
            return new DetectorOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
