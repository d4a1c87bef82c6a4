package app.lens;

import com.belrorix.camerakit.internal.ProtoMethod;

public final class BitmojiAppEvent25 extends ProtoMessage<BitmojiAppEvent25, BitmojiAppEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<BitmojiAppEvent25> PARSER;
    private static final BitmojiAppEvent25 DEFAULT_INSTANCE = new BitmojiAppEvent25();
    private ClientInfo bitmojiAppEventBase_;

    static {
        ProtoMessage.registerDefault(BitmojiAppEvent25.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names are resolved by name at runtime.
                Object[] objects = {"bitmojiAppEventBase_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new BitmojiAppEvent25();
            case 4:
                return new BitmojiAppEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<BitmojiAppEvent25> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent25.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static BitmojiAppEvent25 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
