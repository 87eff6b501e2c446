/*
 * Connects to a remote service through the GmsClient base class, which takes from it the service
 * descriptor, the start action and a minimum version, and asks createServiceInterface to turn the
 * bound IBinder into an interface object.
 */
package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for phenotype service.
 */
public final class PhenotypeClient extends GmsClient {
    public PhenotypeClient(Context context, Looper looper, ClientSettings config, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failureListener) {
        super(context, looper, 51, config, callbacks, failureListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface iInterface;
        // No binder gives no interface.
        if (binder == null) {
            iInterface = null;
        } else {
            // Looks up the same descriptor that getServiceDescriptor returns; a same-process
            // implementation is returned as is, and any other binder is wrapped in PhenotypeProxy.
            iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
            if (iInterface instanceof PhenotypeInterface) {
                return (PhenotypeInterface) iInterface;
            } else {
                iInterface = new PhenotypeProxy(binder);
            }
        }
        return iInterface;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }
}
