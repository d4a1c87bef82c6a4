package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent10 extends k93<BitmojiAppEvent10, ZiSubjectHolderTwo> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final BitmojiAppEvent10 DEFAULT_INSTANCE;
    private static volatile y97<BitmojiAppEvent10> PARSER;
    private ClientInfo bitmojiAppEventBase_;

    static {
        BitmojiAppEvent10 bitmojiAppEvent = new BitmojiAppEvent10();
        DEFAULT_INSTANCE = bitmojiAppEvent;
        k93.k(BitmojiAppEvent10.class, bitmojiAppEvent);
    }

    public static BitmojiAppEvent10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(lw operation, Object obj, Object obj2) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"bitmojiAppEventBase_"};
                String str = "";
                return new g90(DEFAULT_INSTANCE, str, fields);
            case 3:
                return new BitmojiAppEvent10();
            case 4:
                return new ZiSubjectHolderTwo();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<BitmojiAppEvent10> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppEvent10.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
