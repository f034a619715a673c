// Small stand-in for a type of the ads SDK the app carried: an entry pairing a call's handle with its session.
package unnamed;

public class CallEntry {
    public interface Session {
        void release();
    }

    public final CallHandle handle;
    public final Session session;

    public CallEntry(CallHandle handle, Session session) {
        this.handle = handle;
        this.session = session;
    }
}
