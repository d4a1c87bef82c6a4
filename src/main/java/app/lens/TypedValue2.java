package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class TypedValue2 extends GeneratedMessageLite<TypedValue2, EventBuilder4> {
    private static final TypedValue2 DEFAULT_INSTANCE;
    public static final int BOOL_VALUE_FIELD_NUMBER = 3;
    public static final int FLOAT_VALUE_FIELD_NUMBER = 4;
    public static final int INT_VALUE_FIELD_NUMBER = 1;
    public static final int LONG_VALUE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<TypedValue2> PARSER;
    private Object value_;
    private int valueCase_ = 0;

    static {
        TypedValue2 typedValue = new TypedValue2();
        DEFAULT_INSTANCE = typedValue;
        GeneratedMessageLite.registerDefaultInstance(TypedValue2.class, typedValue);
    }

    @Override
    public final Object dynamicMethod(lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_", "valueCase_"});
            case 3:
                return new TypedValue2();
            case 4:
                return new EventBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<TypedValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (TypedValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TypedValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
