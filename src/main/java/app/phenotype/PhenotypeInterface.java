package app.phenotype;

import android.os.IInterface;

/**
 * Binder interface of the phenotype service.
 */
public interface PhenotypeInterface extends IInterface {
}
