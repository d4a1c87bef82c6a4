package app.lens;

public final class CaptureTimestamp extends LiteMessage<CaptureTimestamp, CaptureTimestampBuilder> {

    public static final int CAPTURED_AT_FIELD_NUMBER = 1;
    private static final CaptureTimestamp DEFAULT_INSTANCE;

    private static volatile MessageParser<CaptureTimestamp> PARSER;
    private long capturedAt_;

    static {
        CaptureTimestamp captureTimestamp = new CaptureTimestamp();
        DEFAULT_INSTANCE = captureTimestamp;
        LiteMessage.registerDefaultInstance(CaptureTimestamp.class, captureTimestamp);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"capturedAt_"};
                CaptureTimestamp defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", fields);
            case 3:
                return new CaptureTimestamp();
            case 4:
                return new CaptureTimestampBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureTimestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CaptureTimestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
