/*
 * Defines an outer message and two nested messages, StringValuePair and StringValueChoice. Each
 * overrides y4's l() the same way and keeps its own DEFAULT_INSTANCE, its own lazily created
 * PARSER and its own zzwf entry. All three index the one shared StringValueSwitchMap table. A pair
 * holds two choice references, and the outer message carries two string lists, a float, two ints
 * and a value object. setStringValue is the only shown writer of value.
 */
package proto.message;

import app.ipc.f5;
import app.ipc.l6;
import app.ipc.r6;
import app.ipc.v6;
import app.ipc.w6;
import app.ipc.y4;

public final class StringValueMessage extends y4<StringValueMessage, StringValueMessage.StringValueBuilder> implements l6 {
    public static final StringValueMessage DEFAULT_INSTANCE = new StringValueMessage();
    public static volatile r6<StringValueMessage> PARSER;
    /**
     * Holds two StringValueChoice references, primary_ and secondary_, which are null in every new
     * instance, including DEFAULT_INSTANCE.
     */
    public static final class StringValuePair extends y4<StringValuePair, StringValuePair.StringValuePairBuilder> implements l6 {
        public static final StringValuePair DEFAULT_INSTANCE = new StringValuePair();
        public static volatile r6<StringValuePair> PARSER;
        public static final class StringValuePairBuilder extends y4.a_2<StringValuePair, StringValuePair.StringValuePairBuilder> implements l6 {
            public StringValuePairBuilder(StringValueSwitchMap unused) {
                super(StringValuePair.DEFAULT_INSTANCE);
            }
        }
        public StringValueChoice secondary_;
        public int bitField;
        public StringValueChoice primary_;
        @Override
        public final Object l(int i, Object obj, Object obj2) {
            // This table is shared with the outer class and with StringValueChoice, so editing it
            // changes dispatch for all three. Example: i = 6 reads slot 5, which holds 4, and
            // returns this class's DEFAULT_INSTANCE.
            switch (StringValueSwitchMap.switchMap[i - 1]) {
                case 1:
                    return new StringValuePair();
                case 2:
                    return new StringValuePairBuilder(null);
                case 3:
                    return new v6(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // The lock here is StringValuePair.class, so it never contends with parser
                    // creation in the outer or sibling class. The second read inside the lock
                    // stops two threads from each storing a c_2.
                    r6<StringValuePair> r6Var = PARSER;
                    if (r6Var == null) {
                        synchronized (StringValuePair.class) {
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
            // A static nested class initializes on its own first use, not with the outer class, so
            // this entry appears in zzwf only once StringValuePair itself is loaded.
            zzwf.put(StringValuePair.class, DEFAULT_INSTANCE);
        }
    }
    /**
     * payloadCase_ starts at 0 and payload at null in every new instance, DEFAULT_INSTANCE
     * included.
     */
    public static final class StringValueChoice extends y4<StringValueChoice, StringValueChoice.StringValueChoiceBuilder> implements l6 {
        public static final StringValueChoice DEFAULT_INSTANCE = new StringValueChoice();
        public int bitField;
        public int payloadCase_ = 0;
        public Object payload;
        public static volatile r6<StringValueChoice> PARSER;
        public static final class StringValueChoiceBuilder extends y4.a_2<StringValueChoice, StringValueChoice.StringValueChoiceBuilder> implements l6 {
            public StringValueChoiceBuilder(StringValueSwitchMap unused) {
                super(StringValueChoice.DEFAULT_INSTANCE);
            }
        }
        @Override
        public final Object l(int i, Object obj, Object obj2) {
            // Uses the same shift as the outer class: i = 3 reads slot 2, which holds 3, and
            // returns a v6 over this class's DEFAULT_INSTANCE.
            switch (StringValueSwitchMap.switchMap[i - 1]) {
                case 1:
                    return new StringValueChoice();
                case 2:
                    return new StringValueChoiceBuilder(null);
                case 3:
                    return new v6(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Locks on StringValueChoice.class and checks twice, so racing first callers
                    // all get the one c_2 stored in the volatile field.
                    r6<StringValueChoice> r6Var = PARSER;
                    if (r6Var == null) {
                        synchronized (StringValueChoice.class) {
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
            zzwf.put(StringValueChoice.class, DEFAULT_INSTANCE);
        }
    }
    /**
     * Besides the constructor that l() calls, it has a no-argument one, and both begin from the
     * outer DEFAULT_INSTANCE.
     */
    public static final class StringValueBuilder extends y4.a_2<StringValueMessage, StringValueMessage.StringValueBuilder> implements l6 {
        public StringValueBuilder() {
            super(StringValueMessage.DEFAULT_INSTANCE);
        }

        public StringValueBuilder(StringValueSwitchMap unused) {
            super(StringValueMessage.DEFAULT_INSTANCE);
        }
    }
    /**
     * In a new message zzic starts at 5 and zzia at 0, while zzid is 0.0f, value is null and
     * bitField is 0 until something writes them.
     */
    public int zzic = 5;
    public f5<String> zzie = (f5<String>) (f5) w6.e;
    public int bitField;
    public float zzid;
    public int zzia = 0;
    public Object value;
    public f5<String> zzif = (f5<String>) (f5) w6.e;
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // Example: i = 5 reads switchMap[4] = 2 and returns a fresh StringValueBuilder; i = 8 or
        // more either hits an unassigned 0 slot and throws, or runs past the table.
        switch (StringValueSwitchMap.switchMap[i - 1]) {
            case 1:
                return new StringValueMessage();
            case 2:
                return new StringValueBuilder(null);
            case 3:
                // The strings here spell the field names zzia, zzic, zzid, zzie and zzif declared
                // in this class, so a rename of those fields leaves these strings out of step.
                return new v6(DEFAULT_INSTANCE, "", new Object[]{"", "zzia", "", "zzic", "zzid", "zzie", "zzif", StringValuePair.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Read once into a local and rechecked under StringValueMessage.class, so
                // concurrent first calls share a single c_2.
                r6<StringValueMessage> r6Var = PARSER;
                if (r6Var == null) {
                    synchronized (StringValueMessage.class) {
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
    // Stores a string in the value field and marks it as the set case.
    public static void setStringValue(StringValueMessage stringValueMessage, String string) {
        // throw null raises a NullPointerException, so a null message fails before anything is
        // written.
        if (stringValueMessage == null) {
            throw null;
        }
        // A null string throws NullPointerException here, before zzia or value change, so a failed
        // call leaves the message as it was.
        string.getClass();
        // Example: after setStringValue(m, "abc"), m.zzia is 1 and m.value is "abc", whatever
        // value held before.
        stringValueMessage.zzia = 1;
        stringValueMessage.value = string;
    }
    static {
        // Registers the outer DEFAULT_INSTANCE; each nested class registers its own default in its
        // own static block.
        zzwf.put(StringValueMessage.class, DEFAULT_INSTANCE);
    }
}
