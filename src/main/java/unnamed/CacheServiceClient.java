/*
 * Binder client for the remote ads cache service, built on RemoteServiceClient. It supplies the
 * bind action and the interface descriptor, and wraps the returned IBinder as a CacheService. It
 * also lists the API features it supports. hasRequiredFeatures decides whether the cache service
 * may be used: it combines a runtime flag with the features the service advertises.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CacheServiceClient extends RemoteServiceClient {

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the service lives in the same process, queryLocalInterface returns its object and
        // calls go to it directly. Otherwise CacheServiceProxy sends calls across the binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        return localInterface instanceof CacheService ? (CacheService) localInterface : new CacheServiceProxy(iBinder);
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return CacheFeatures.ALL_FEATURES;
    }

    public final CacheService getRemoteService() throws DeadObjectException {
        return (CacheService) super.getService();
    }

    public final boolean hasRequiredFeatures() {
        ApiFeature[] features = getAvailableFeatures();
        // Both conditions must hold: the flag is on and the service's advertised features include
        // REQUIRED_FEATURE.
        return FlagStore.instance().getValue(AdFlags.CACHE_SERVICE_FEATURE_CHECK).booleanValue() && ArrayHelper.contains(features, CacheFeatures.REQUIRED_FEATURE);
    }

    public CacheServiceClient(Context context, Looper looper, ClientCallbacks.ConnectionListener connectionListener, ClientCallbacks.FailureListener failureListener) {
        super(AppContexts.resolve(context), looper, 123, connectionListener, failureListener, null);
    }
}
