// Small stand-in for a type of the ads SDK the app carried: the base of the hashers that digest an encoded string.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DigestHasher {
    public final Object lock = new Object();

    public abstract byte[] computeHash(String text);

    /** A fresh MD5 digest, or null where the platform has none. */
    public MessageDigest obtainDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
