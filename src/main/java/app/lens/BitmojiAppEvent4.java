package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent4 extends GeneratedMessageLite<BitmojiAppEvent4, ContentDefaultsBuilder>
{
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent4 DEFAULT_INSTANCE;
    private static volatile ProtoParser<BitmojiAppEvent4> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(BitmojiAppEvent4.class, DEFAULT_INSTANCE = new BitmojiAppEvent4());
    }
    
    public BitmojiAppEvent4() {
    }
    
    public static BitmojiAppEvent4 getDefaultInstance() {
        return BitmojiAppEvent4.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final lw methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser protoParser;
                if ((protoParser = BitmojiAppEvent4.PARSER) == null) {
                    synchronized (BitmojiAppEvent4.class) {
                        if ((protoParser = BitmojiAppEvent4.PARSER) == null) {
                            final LazyParser parser = new LazyParser<>(BitmojiAppEvent4.DEFAULT_INSTANCE);
                            BitmojiAppEvent4.PARSER = parser;
                            protoParser = parser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return BitmojiAppEvent4.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ContentDefaultsBuilder();
            }
            case 3: {
                return new BitmojiAppEvent4();
            }
            case 2: {
                final Object[] array = { "bitmojiAppEventBase_" };
                final BitmojiAppEvent4 defaultInstance = BitmojiAppEvent4.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", (Object[])array);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
