/*
 * Hashes a space-separated phrase. Each word becomes an int through WordEncoder, those ints are
 * packed into bytes, the bytes are digested, and at most the first 4 digest bytes are returned.
 * The packing depends on the word count. One word gives its full int as 4 little-endian bytes. Two
 * to four words give 2 bytes each, the high and low halves XOR-folded. Five or more words give 1
 * byte each, all four bytes XOR-folded. The digest object is shared, so reset and update happen
 * under the inherited lock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class CodeHasher extends DigestHasher {
    public MessageDigest digest = null;

    @Override
    public final byte[] computeHash(String text) {
        byte[] codes;
        byte[] encoded;
        String[] words = text.split(" ");
        if (words.length == 1) {
            int value = WordEncoder.encode(words[0]);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(value);
            encoded = buffer.array();
        } else {
            if (words.length < 5) {
                codes = new byte[(words.length << 1)];
                for (int i = 0; i < words.length; i++) {
                    int value = WordEncoder.encode(words[i]);
                    // fold the high half onto the low 16 bits
                    int mixed = (value >> 16) ^ (0xffff & value);
                    byte low = (byte) mixed;
                    byte high = (byte) (mixed >> 8);
                    // Low byte first. For 3 words the array has 6 bytes, and word i fills indexes
                    // 2i and 2i+1.
                    codes[i << 1] = low;
                    codes[(i << 1) + 1] = high;
                }
            } else {
                codes = new byte[words.length];
                for (int i = 0; i < words.length; i++) {
                    int value = WordEncoder.encode(words[i]);
                    // xor of all four bytes
                    codes[i] = (byte) ((value >> 24) ^ ((value & 0xff) ^ ((value >> 8) & 0xff) ^ ((value >> 16) & 0xff)));
                }
            }
            encoded = codes;
        }
        // The digest field is shared by every caller of this instance. reset clears earlier input
        // before update.
        this.digest = obtainDigest();
        synchronized (this.lock) {
            if (this.digest != null) {
                this.digest.reset();
                this.digest.update(encoded);
                byte[] hash = this.digest.digest();
                // Truncates to 4 bytes, or keeps the whole hash if the digest is shorter.
                byte[] result = new byte[(hash.length > 4 ? 4 : hash.length)];
                System.arraycopy(hash, 0, result, 0, result.length);
                return result;
            }
            // Returned when obtainDigest yields no digest.
            return new byte[0];
        }
    }
}
