package app.lens;

import com.belrorix.camerakit.internal.ByteString2;
import com.belrorix.camerakit.internal.MethodToInvoke;

public final class TypeUrlValue extends GeneratedMessageLite<TypeUrlValue, TypeUrlValueBuilder> {
    private static final TypeUrlValue DEFAULT_INSTANCE = new TypeUrlValue();
    private static volatile ProtoParser<TypeUrlValue> PARSER = null;
    public static final int TYPE_URL_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private String typeUrl_ = "";
    private ByteString2 value_ = ByteString2.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(TypeUrlValue.class, DEFAULT_INSTANCE);
    }

    public static void setValue(TypeUrlValue typeUrlValue, ByteString2 byteString2) {
        typeUrlValue.getClass();
        byteString2.getClass();
        typeUrlValue.value_ = byteString2;
    }

    public static void setTypeUrl(TypeUrlValue typeUrlValue, String str) {
        typeUrlValue.getClass();
        str.getClass();
        typeUrlValue.typeUrl_ = str;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"typeUrl_", "value_"});
            } else if (ordinal == 3) {
                return new TypeUrlValue();
            } else {
                if (ordinal == 4) {
                    return new TypeUrlValueBuilder();
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal == 6) {
                    ProtoParser<TypeUrlValue> protoParser = PARSER;
                    if (protoParser == null) {
                        synchronized (TypeUrlValue.class) {
                            protoParser = PARSER;
                            if (protoParser == null) {
                                protoParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = protoParser;
                            }
                        }
                    }
                    return protoParser;
                }
                throw new UnsupportedOperationException();
            }
        } else {
            return null;
        }
    }

    public static TypeUrlValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TypeUrlValueBuilder newBuilder() {
        return (TypeUrlValueBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }
}
