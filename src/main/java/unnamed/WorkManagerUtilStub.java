/*
 * Binder stub that unpacks incoming transactions for the descriptor given to the superclass and
 * passes their arguments to the IWorkManagerUtil methods enqueueWork and initialize.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class WorkManagerUtilStub extends BinderStub implements IWorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    // Transaction code 1 enqueues work and replies with the result, code 2 initializes.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            // Arguments are read as binder, string, string, which must match the order the sender
            // wrote them.
            boolean enqueued = enqueueWork(WrappedObject.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
            reply.writeNoException();
            // The boolean follows the no-exception header, which the caller reads first.
            ParcelUtil.writeBoolean(reply, enqueued);
        } else if (code != 2) {
            // Any code other than 1 or 2 returns false to report the transaction as unhandled.
            return false;
        } else {
            initialize(WrappedObject.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
        }
        return true;
    }
}
