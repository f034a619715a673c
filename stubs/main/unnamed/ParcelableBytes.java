// Small stand-in for a type of the ads SDK the app carried: a versioned byte array read from a parcel.
package unnamed;

public class ParcelableBytes {
    public final int version;
    public final byte[] bytes;

    public ParcelableBytes(int version, byte[] bytes) {
        this.version = version;
        this.bytes = bytes;
    }
}
