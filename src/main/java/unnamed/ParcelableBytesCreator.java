/*
 * Parcelable.Creator that rebuilds a ParcelableBytes from a field-tagged parcel object, using
 * ParcelReader to read the header, the fields and the end check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // These defaults are used when a field is absent: version 0 and null bytes.
        int version = 0;
        byte[] bytes = null;
        // Reads fields until the end position given by the header; field 1 is the version, field 2
        // the byte array, others are skipped.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = ParcelReader.createByteArray(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position the header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBytes(version, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // The framework calls this for typed arrays; the new elements are null.
        return new ParcelableBytes[size];
    }
}
