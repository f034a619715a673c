package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class DurationReader {
    public long cachedDurationMs;

    /**
     * Returns the cached duration once it is positive; a result of 0 is not cached, so a failed
     * parse is retried on the next call.
     */
    public final long readDuration(ByteBuffer buffer) {
        if (this.cachedDurationMs > 0) {
            return this.cachedDurationMs;
        }
        try {
            ByteBuffer duplicate = buffer.duplicate();
            ((Buffer) duplicate).flip();
            ByteBufferSource mp4Reader = new ByteBufferSource(duplicate);
            MovieAtom movieBox = null;
            MovieHeaderAtom movieHeaderBox = null;
            Iterator<Mp4Atom> iterator = new Mp4Container(mp4Reader, AtomParsers.DEFAULT).getAtoms().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Mp4Atom box = iterator.next();
                if (box instanceof MovieAtom) {
                    movieBox = (MovieAtom) box;
                    break;
                }
            }
            // Throws when no MovieAtom is found; the NullPointerException is caught below and 0 is
            // returned.
            Iterator<Mp4Atom> it = movieBox.getAtoms().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Mp4Atom box2 = it.next();
                if (box2 instanceof MovieHeaderAtom) {
                    movieHeaderBox = (MovieHeaderAtom) box2;
                    break;
                }
            }
            // Converts timescale units to milliseconds; duration 90000 at timescale 1000 gives
            // 90000 ms.
            this.cachedDurationMs = (movieHeaderBox.getDuration() * 1000L) / movieHeaderBox.getTimescale();
            return this.cachedDurationMs;
        } catch (RuntimeException e) {
            return 0;
        } catch (IOException e2) {
            return 0;
        }
    }

}
