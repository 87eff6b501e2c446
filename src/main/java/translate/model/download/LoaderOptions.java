/*
 * An empty type that the ModelLoader constructor accepts but never stores.
 */
package translate.model.download;

public final class LoaderOptions {
}
