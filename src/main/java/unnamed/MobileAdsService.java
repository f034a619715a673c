/*
 * Binder interface for a remote mobile ads service; every method can throw RemoteException, which
 * callers must handle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MobileAdsService extends IInterface {
    AdapterInfo getAdapterInfo() throws RemoteException;

    VideoControllerHandle getVideoController() throws RemoteException;

    void initialize(WrappedObject wrappedObject, ConfigHolder configHolder) throws RemoteException;

    void setAppMuted(boolean muted) throws RemoteException;

    void setListener(ListenerHolder listenerHolder) throws RemoteException;
}
