/*
 * Serves the shared config flags: one ConfigFlagsImpl is made in the constructor, and get forwards
 * to a memoized supplier around it.
 */
package app.supplier;

import app.util.SupplierUtils;

/**
 * Supplies the config flags, created once on first use.
 */
public final class MemoizedConfig implements ValueSupplier {
    /**
     * Static and not final, so the shared instance can be replaced.
     */
    public static MemoizedConfig instance = new MemoizedConfig();

    public final ValueSupplier<ConfigFlags> config;

    public MemoizedConfig() {
        config = SupplierUtils.memoize(new InstanceSupplier<>(new ConfigFlagsImpl()));
    }

    @Override
    public final Object get() {
        return config.get();
    }
}
