package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder implementations.
 */
public abstract class BinderStub extends Binder implements IInterface {
    /**
     * Create stub binder with given interface descriptor.
     */
    public BinderStub(String descriptor) {
        // Registers this object as its own local interface, so queryLocalInterface with the same
        // descriptor returns it in-process.
        this.attachInterface(this, descriptor);
    }

    /**
     * Returns this binder itself.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Lets the system handle its own transaction codes and checks the interface
     * token of the others before handing them to {@link #dispatchTransaction}.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ok;

        // Codes above LAST_CALL_TRANSACTION (0x00ffffff) go to Binder's own handling. Lower codes
        // must carry this descriptor's interface token, and enforceInterface throws
        // SecurityException on a mismatch.
        if (code > 16777215) {
            ok = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
            ok = false;
        }

        if (ok) {
            return true;
        }

        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;
}
