// Small stand-in for a type of the ads SDK the app carried: the proxy of a cache service in another process.
package unnamed;

import android.os.IBinder;

public class CacheServiceProxy implements CacheService {
    private final IBinder remote;

    public CacheServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
