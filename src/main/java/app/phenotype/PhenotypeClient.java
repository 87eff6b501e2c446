package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.api.ApiConnection;
import common.client.ClientConfig;
import common.client.ServiceClient;

/**
 * Client for phenotype service.
 */
public final class PhenotypeClient extends ServiceClient {
    public PhenotypeClient(Context context, Looper looper, ClientConfig config, ApiConnection.Callbacks callbacks,
            ApiConnection.FailureListener failureListener) {
        super(context, looper, 51, config, callbacks, failureListener);
    }

    /**
     * Returns null for a null binder. Returns the local object when the binder lives in this
     * process and implements PhenotypeInterface. Otherwise wraps the remote binder in a
     * PhenotypeProxy.
     */
    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IInterface iInterface;
        if (binder == null) {
            iInterface = null;
        } else {
            // This descriptor must stay equal to getServiceDescriptor, or local lookups miss and
            // always fall back to the proxy.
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
