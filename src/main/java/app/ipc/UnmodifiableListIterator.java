/*
 * List iterator base that rejects add and set, as its parent rejects remove, with
 * UnsupportedOperationException; subclasses supply navigation.
 */
package app.ipc;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
