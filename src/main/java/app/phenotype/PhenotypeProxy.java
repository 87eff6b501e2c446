/*
 * Wraps a binder as PhenotypeInterface, exposing only that binder through asBinder; it declares no
 * calls of its own.
 */
package app.phenotype;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy implementation for a given binder.
 */
public final class PhenotypeProxy implements PhenotypeInterface, IInterface {
    public final IBinder binder;

    public PhenotypeProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
