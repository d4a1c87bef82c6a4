package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppEvent extends
        GeneratedMessageLite<
                BitmojiAppEvent, BitmojiAppEventBuilder> {
    public BitmojiAppEvent() {
    }
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private ClientInfo bitmojiAppEventBase_;

    public static BitmojiAppEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 3: {
                return new BitmojiAppEvent();
            }
            case 4: {
                return new BitmojiAppEventBuilder();
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitmojiAppEventBase_",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<BitmojiAppEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<BitmojiAppEvent>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final BitmojiAppEvent DEFAULT_INSTANCE;
    static {
        BitmojiAppEvent defaultInstance = new BitmojiAppEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BitmojiAppEvent.class, defaultInstance);
    }

    private static volatile ProtoParser<BitmojiAppEvent> PARSER;
}
