/*
 * Holds items, a list of EntryMessage values, and overrides y4's l() to answer by kind number.
 * EntryListSwitchMap turns the kind into a case, which returns one of five things: a fresh
 * message, a fresh builder, a v6 over DEFAULT_INSTANCE, the default instance itself, or a PARSER
 * shared by all callers.
 */
package proto.message;

import app.ipc.f5;
import app.ipc.l6;
import app.ipc.r6;
import app.ipc.v6;
import app.ipc.w6;
import app.ipc.y4;

public final class EntryListMessage extends y4<EntryListMessage, EntryListMessage.EntryListBuilder> implements l6 {
    public static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    public static volatile r6<EntryListMessage> PARSER;
    public static final class EntryListBuilder extends y4.a_2<EntryListMessage, EntryListMessage.EntryListBuilder> implements l6 {
        public EntryListBuilder(EntryListSwitchMap unused) {
            super(EntryListMessage.DEFAULT_INSTANCE);
        }
    }
    public f5<EntryMessage> items = (f5<EntryMessage>) (f5) w6.e;
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // The table is read at i - 1, so i must run from 1 to the table length, and slots the
        // table leaves at 0 fall to default and throw. For example, i = 4 reads switchMap[3] = 1
        // and returns a new EntryListMessage.
        switch (EntryListSwitchMap.switchMap[i - 1]) {
            case 1:
                return new EntryListMessage();
            case 2:
                return new EntryListBuilder(null);
            case 3:
                return new v6(DEFAULT_INSTANCE, "", new Object[]{"", EntryMessage.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read once into a local, then read again under the class
                // lock, so concurrent first calls store only one c_2.
                r6<EntryListMessage> r6Var = PARSER;
                if (r6Var == null) {
                    synchronized (EntryListMessage.class) {
                        r6Var = PARSER;
                        if (r6Var == null) {
                            r6Var = new c_2(DEFAULT_INSTANCE);
                            PARSER = r6Var;
                        }
                    }
                }
                return r6Var;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
    static {
        // DEFAULT_INSTANCE is declared earlier, and static initializers run in textual order, so
        // zzwf receives a non-null instance keyed by this class.
        zzwf.put(EntryListMessage.class, DEFAULT_INSTANCE);
    }
}
