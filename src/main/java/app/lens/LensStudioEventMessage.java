package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEventMessage extends LiteMessage<LensStudioEventMessage, CameraConfigBuilder> {
    private static final LensStudioEventMessage DEFAULT_INSTANCE;
    public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<LensStudioEventMessage> PARSER;
    private SessionEvent lensStudioEventBase_;

    @Override
    public final Object dynamicMethod(lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoTable(DEFAULT_INSTANCE, "", new Object[]{"lensStudioEventBase_"});
            case 3:
                return new LensStudioEventMessage();
            case 4:
                return new CameraConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioEventMessage> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioEventMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LensStudioEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LensStudioEventMessage lensStudioEventMessage = new LensStudioEventMessage();
        DEFAULT_INSTANCE = lensStudioEventMessage;
        LiteMessage.registerDefaultInstance(LensStudioEventMessage.class, lensStudioEventMessage);
    }
}
