// Small stand-in for a type of the ads SDK the app carried: parcel writing helpers.
package unnamed;

import android.os.Parcel;

public final class ParcelUtil {
    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
