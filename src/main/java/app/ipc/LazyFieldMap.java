package app.ipc;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LazyFieldMap extends SortedEntryMap {
    public LazyFieldMap(int size) {
        super(size, null);
    }

    /**
     * Makes this map immutable.
     */
    @Override
    public final void makeImmutable() {
        // A map that is already immutable skips the wrapping, so lists are never wrapped twice.
        if (!this.isImmutable) {

            // Loop all entries in map and make
            // the list values of repeated fields immutable.
            for (int index = 0; index < this.arrayEntryCount(); index++) {
                Map.Entry entry = this.arrayEntryAt(index);

                // Only repeated fields hold List values; other values are left as they are.
                if (((FieldKey) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            // Entries beyond the array part live in overflowEntries and need the same wrapping.
            for (Map.Entry entry : this.overflowEntries()) {
                if (((FieldKey) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }

        // Finally make base class immutable as well.
        super.makeImmutable();
    }

}
