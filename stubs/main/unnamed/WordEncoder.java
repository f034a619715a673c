// Small stand-in for a type of the ads SDK the app carried: the encoder of a word into a 32-bit code (FNV-1a over its UTF-8 bytes).
package unnamed;

import java.nio.charset.StandardCharsets;

public final class WordEncoder {
    public static int encode(String word) {
        int code = 0x811c9dc5;
        for (byte b : word.getBytes(StandardCharsets.UTF_8)) {
            code = (code ^ (b & 0xff)) * 0x01000193;
        }
        return code;
    }
}
