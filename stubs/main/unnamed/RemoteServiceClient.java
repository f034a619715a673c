// Small stand-in for a type of the ads SDK the app carried: the client of a remote service bound by its action; the service is
// set when Android connects it (this client is the ServiceConnection).
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class RemoteServiceClient implements ServiceConnection {
    public final Context context;
    public final Looper looper;
    public final int clientId;
    public final ClientCallbacks.ConnectionListener connectionListener;
    public final ClientCallbacks.FailureListener failureListener;
    public final Object settings;
    private IInterface service;

    public RemoteServiceClient(Context context, Looper looper, int clientId, ClientCallbacks.ConnectionListener connectionListener, ClientCallbacks.FailureListener failureListener, Object settings) {
        this.context = context;
        this.looper = looper;
        this.clientId = clientId;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
        this.settings = settings;
    }

    public abstract IInterface asInterface(IBinder iBinder);

    public abstract String getServiceAction();

    public abstract String getDescriptor();

    public abstract ApiFeature[] getApiFeatures();

    public IInterface getService() throws DeadObjectException {
        IInterface connected = service;
        if (connected == null) {
            throw new DeadObjectException();
        }
        return connected;
    }

    /** The features of the connected service; null while none is connected. */
    public ApiFeature[] getAvailableFeatures() {
        return service == null ? null : getApiFeatures();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
