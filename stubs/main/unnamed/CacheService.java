// Small stand-in for a type of the ads SDK the app carried: the remote ad cache service.
package unnamed;

import android.os.IInterface;

public interface CacheService extends IInterface {
}
