package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class CodeHasher extends DigestHasher {
    public MessageDigest digest = null;

    @Override
    public final byte[] computeHash(String str) {
        byte[] b;
        byte[] array;
        // One word is encoded as its 4 little-endian bytes; 2 to 4 words give 2 bytes each; 5 or
        // more give 1 byte each.
        String[] strArr = str.split(" ");
        if (strArr.length == 1) {
            int value = WordEncoder.encode(strArr[0]);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.putInt(value);
            array = allocate.array();
        } else {
            if (strArr.length < 5) {
                b = new byte[(strArr.length << 1)];
                for (int i = 0; i < strArr.length; i++) {
                    int value = WordEncoder.encode(strArr[i]);
                    // fold the high half onto the low 16 bits
                    int mixed = (value >> 16) ^ (0xffff & value);
                    byte low = (byte) mixed;
                    byte high = (byte) (mixed >> 8);
                    b[i << 1] = low;
                    b[(i << 1) + 1] = high;
                }
            } else {
                b = new byte[strArr.length];
                for (int i = 0; i < strArr.length; i++) {
                    int value = WordEncoder.encode(strArr[i]);
                    // xor of all four bytes
                    b[i] = (byte) ((value >> 24) ^ ((value & 0xff) ^ ((value >> 8) & 0xff) ^ ((value >> 16) & 0xff)));
                }
            }
            array = b;
        }
        // The digest is replaced on every call, before the lock is taken.
        MessageDigest md = obtainDigest();
        this.digest = md;
        synchronized (this.lock) {
            if (this.digest != null) {
                this.digest.reset();
                this.digest.update(array);
                byte[] digest = this.digest.digest();
                // Keeps at most the first 4 bytes of the digest; returns an empty array when no
                // digest is available.
                byte[] result = new byte[(digest.length > 4 ? 4 : digest.length)];
                System.arraycopy(digest, 0, result, 0, result.length);
                return result;
            }
            return new byte[0];
        }
    }
}
