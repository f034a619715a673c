/*
 * Reads the duration of MP4 data held in a ByteBuffer, in milliseconds. It parses the data with
 * mp4parser, takes the first top-level MovieBox, and reads the first MovieHeaderBox inside it. A
 * positive result is cached in cachedDurationMs, and later calls return it without parsing. Any
 * parse failure returns 0 and caches nothing, so the next call parses again.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.mp4parser.Box;
import org.mp4parser.IsoFile;
import org.mp4parser.PropertyBoxParserImpl;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;
import org.mp4parser.tools.ByteBufferByteChannel;

public final class DurationReader {
    public long cachedDurationMs;

    public final long readDuration(ByteBuffer buffer) {
        // Only a positive value counts as cached. A 0 result from an earlier failure triggers a
        // fresh parse.
        if (this.cachedDurationMs > 0) {
            return this.cachedDurationMs;
        }
        try {
            // The duplicate shares the bytes but has its own position and limit, so flipping it
            // leaves the caller's buffer unchanged. flip makes the readable range run from 0 up to
            // the caller's current position.
            ByteBuffer duplicate = buffer.duplicate();
            ((Buffer) duplicate).flip();
            ByteBufferByteChannel channel = new ByteBufferByteChannel(duplicate);
            MovieBox movieBox = null;
            MovieHeaderBox movieHeaderBox = null;
            Iterator<Box> iterator = new IsoFile(channel, new PropertyBoxParserImpl()).getBoxes().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Box box = iterator.next();
                if (box instanceof MovieBox) {
                    movieBox = (MovieBox) box;
                    break;
                }
            }
            // Throws when no MovieBox is found; the NullPointerException is caught below and 0 is
            // returned.
            Iterator<Box> it = movieBox.getBoxes().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Box child = it.next();
                if (child instanceof MovieHeaderBox) {
                    movieHeaderBox = (MovieHeaderBox) child;
                    break;
                }
            }
            // Multiplying before dividing keeps millisecond precision. For example, duration
            // 270000 at timescale 90000 gives 3000 ms. A missing MovieHeaderBox or a zero
            // timescale throws a RuntimeException, which the handler below turns into 0.
            this.cachedDurationMs = (movieHeaderBox.getDuration() * 1000L) / movieHeaderBox.getTimescale();
            return this.cachedDurationMs;
        } catch (RuntimeException e) {
            return 0;
        } catch (IOException e) {
            return 0;
        }
    }

}
