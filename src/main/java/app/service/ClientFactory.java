/*
 * Api.AbstractClientBuilder that answers each buildClient request with a new PhenotypeClient. The
 * client is built from the given context, looper and client settings, plus both connection
 * listeners.
 */
package app.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.phenotype.PhenotypeClient;

public final class ClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        return new PhenotypeClient(context, looper, settings, callbacks, listener);
    }
}
