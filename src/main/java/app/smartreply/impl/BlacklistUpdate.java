/*
 * Carries the int status from setBlacklists as an h4 value.
 */
package app.smartreply.impl;

import b.b.b.a.i.i.h4;

public final class BlacklistUpdate implements h4 {
    public final int count;

    public BlacklistUpdate(int count) {
        this.count = count;
    }
}
