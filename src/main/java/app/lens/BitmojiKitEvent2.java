package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiKitEvent2 extends
        GeneratedMessageLite<
                BitmojiKitEvent2, DefaultConfig2> {
    public BitmojiKitEvent2() {
    }
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private StickerPickerEvent bitmojiKitEventBase_;

    public static BitmojiKitEvent2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 3: {
                return new BitmojiKitEvent2();
            }
            case 4: {
                return new DefaultConfig2();
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<BitmojiKitEvent2> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiKitEvent2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<BitmojiKitEvent2>(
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


    private static final BitmojiKitEvent2 DEFAULT_INSTANCE;
    static {
        BitmojiKitEvent2 defaultInstance = new BitmojiKitEvent2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BitmojiKitEvent2.class, defaultInstance);
    }

    private static volatile ProtoParser<BitmojiKitEvent2> PARSER;
}
