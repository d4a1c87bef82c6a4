package app.lens;

import com.belrorix.camerakit.internal.MessageOperation;

public final class CreativeKitEventResponse extends GeneratedMessageLite<CreativeKitEventResponse, TimelineFeature> {
    private static final CreativeKitEventResponse DEFAULT_INSTANCE;
    public static final int CREATIVE_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int IS_SUCCESS_FIELD_NUMBER = 2;
    private static volatile ProtoParser<CreativeKitEventResponse> PARSER;
    private AttachmentEvent creativeKitEventBase_;
    private boolean isSuccess_;

    static {
        CreativeKitEventResponse creativeKitEventResponse = new CreativeKitEventResponse();
        DEFAULT_INSTANCE = creativeKitEventResponse;
        GeneratedMessageLite.registerDefaultInstance(CreativeKitEventResponse.class, creativeKitEventResponse);
    }

    @Override
    public final Object dispatch(MessageOperation lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"creativeKitEventBase_", "isSuccess_"});
            case 3:
                return new CreativeKitEventResponse();
            case 4:
                return new TimelineFeature();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CreativeKitEventResponse> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (CreativeKitEventResponse.class) {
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

    public static CreativeKitEventResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
