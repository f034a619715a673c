/*
 * Finds and releases call entries by handle. The static lookups search the list from
 * AdsCore.getCallEntries(), while each instance keeps its own separate list, edited through
 * addEntry and removeEntry and exposed by iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallRegistry implements Iterable<CallEntry> {
    public final List<CallEntry> entries = new ArrayList<>();

    public static CallEntry findEntry(CallHandle handle) {
        for (CallEntry callEntry : AdsCore.getCallEntries()) {
            // Handles are compared with ==, so only the same object matches, and the first match
            // wins.
            if (callEntry.handle == handle) {
                return callEntry;
            }
        }
        return null;
    }

    public static boolean releaseFor(CallHandle handle) {
        CallEntry entry = findEntry(handle);
        if (entry == null) {
            return false;
        }
        // False means no entry held this handle.
        entry.session.release();
        return true;
    }

    public final void addEntry(CallEntry callEntry) {
        this.entries.add(callEntry);
    }

    public final void removeEntry(CallEntry callEntry) {
        this.entries.remove(callEntry);
    }

    @Override
    public final Iterator<CallEntry> iterator() {
        return this.entries.iterator();
    }
}
