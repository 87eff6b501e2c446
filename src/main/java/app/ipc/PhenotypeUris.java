/*
 * Caches one content URI per key, built by percent-encoding the key and appending it to a fixed
 * prefix; the method is synchronized so concurrent callers never read and write the ArrayMap at
 * once.
 */
package app.ipc;

import android.net.Uri;

import androidx.collection.ArrayMap;

/**
 * Uri cached map container.
 */
public final class PhenotypeUris {

    public static final ArrayMap<String, Uri> uriCache = new ArrayMap<>();

    public static synchronized Uri getContentUri(final String key) {
        Uri uri = uriCache.getOrDefault(key, null);
        if (uri == null) {
            String uriString = String.valueOf(Uri.encode(key));
            // An empty encoded key yields the bare prefix.
            if (uriString.length() != 0) {
                uriString = "content://com.google.android.gms.phenotype/".concat(uriString);
            } else {
                uriString = new String("content://com.google.android.gms.phenotype/");
            }

            uri = Uri.parse(uriString);
            uriCache.put(key, uri);
            return uri;
        } else {
            return uri;
        }
    }

}
