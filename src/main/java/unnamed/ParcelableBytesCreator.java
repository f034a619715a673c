package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        byte[] bytes = null;
        // Reads fields until the end position given by the header; field 1 is the int, field 2 the
        // byte array, others are skipped.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, readHeader);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                bytes = ParcelReader.createByteArray(parcel, readHeader);
            }
        }
        // Verifies the reader stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelableBytes(i, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableBytes[i];
    }
}
