// Small stand-in for a type of the ads SDK the app carried: the remote interface scheduling the SDK's background work.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IWorkManagerUtil extends IInterface {
    boolean enqueueWork(WrappedObject context, String uri, String gwsQueryId) throws RemoteException;

    void initialize(WrappedObject context) throws RemoteException;
}
