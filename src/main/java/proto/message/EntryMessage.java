/*
 * Holds an int value, a list named entries of s0 elements and an int bitField that starts at 0. It
 * overrides y4's l(): EntrySwitchMap turns the kind into a case, which creates a message or
 * builder, wraps DEFAULT_INSTANCE in a v6, returns the default, or hands out one lazily made
 * PARSER.
 */
package proto.message;

import app.ipc.f5;
import app.ipc.l6;
import app.ipc.r6;
import app.ipc.s0;
import app.ipc.v6;
import app.ipc.w6;
import app.ipc.y4;

public final class EntryMessage extends y4<EntryMessage, EntryMessage.EntryBuilder> implements l6 {
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    public static volatile r6<EntryMessage> PARSER;
    public static final class EntryBuilder extends y4.a_2<EntryMessage, EntryMessage.EntryBuilder> implements l6 {
        public EntryBuilder(EntrySwitchMap unused) {
            super(EntryMessage.DEFAULT_INSTANCE);
        }
    }
    public int value;
    public f5<s0> entries = (f5<s0>) (f5) w6.e;
    public int bitField;
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // Reading at i - 1 means i must lie in 1 to the table length; any slot left at 0 reaches
        // default and throws. Example: i = 7 reads switchMap[6] = 5 and returns the parser.
        switch (EntrySwitchMap.switchMap[i - 1]) {
            case 1:
                return new EntryMessage();
            case 2:
                return new EntryBuilder(null);
            case 3:
                return new v6(DEFAULT_INSTANCE, "", new Object[]{"", "", s0.class, ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: reread under the class lock so that racing first callers
                // all get the same c_2.
                r6<EntryMessage> r6Var = PARSER;
                if (r6Var == null) {
                    synchronized (EntryMessage.class) {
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
        // Runs after DEFAULT_INSTANCE is assigned, because statics initialize top to bottom, so
        // zzwf never receives null for this class.
        zzwf.put(EntryMessage.class, DEFAULT_INSTANCE);
    }
}
