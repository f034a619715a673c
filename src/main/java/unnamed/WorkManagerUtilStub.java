package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that decodes incoming transactions for the interface descriptor passed to the
 * superclass.
 */
public abstract class WorkManagerUtilStub extends Binder2 implements IWorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    // Transaction code 1 enqueues work and replies with the result, code 2 initializes.
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Both transactions read a strong binder first, so callers must write arguments in that
        // order; code 1 then reads two strings.
        if (i == 1) {
            boolean enqueueWork = enqueueWork(WrappedObject.Stub.asInterface(parcel.readStrongBinder()), parcel.readString(), parcel.readString());
            // writeNoException must come before the boolean so the caller can read the status
            // header before the result.
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, enqueueWork);
        } else if (i != 2) {
            // Any code other than 1 or 2 is reported as unhandled.
            return false;
        } else {
            initialize(WrappedObject.Stub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
        }
        return true;
    }
}
