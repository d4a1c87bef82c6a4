package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class SessionEvent extends GeneratedMessageLite<SessionEvent, LensStudioEventBaseBuilder> {
    public static final int APP_SESSION_ID_FIELD_NUMBER = 1;
    public static final int APP_TYPE_FIELD_NUMBER = 4;
    public static final int CLIENT_TS_FIELD_NUMBER = 3;
    public static final int DOCUMENT_ID_FIELD_NUMBER = 8;
    public static final int EVENT_VALUE_FIELD_NUMBER = 5;
    public static final int GPU_FAMILY_FIELD_NUMBER = 11;
    public static final int GPU_OPENGL_VERSION_FIELD_NUMBER = 10;
    public static final int GPU_VENDOR_FIELD_NUMBER = 12;
    public static final int INSTALLATION_ID_FIELD_NUMBER = 2;
    public static final int LENS_ID_FIELD_NUMBER = 6;
    public static final int LENS_SIZE_FIELD_NUMBER = 7;
    public static final int ORIGINAL_DOCUMENT_ID_FIELD_NUMBER = 9;
    private static final SessionEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<SessionEvent> PARSER;

    static {
        SessionEvent sessionEvent = new SessionEvent();
        DEFAULT_INSTANCE = sessionEvent;
        GeneratedMessageLite.registerDefaultInstance(SessionEvent.class, sessionEvent);
    }

    private String appSessionId_ = "";
    private String installationId_ = "";
    private long clientTs_;
    private String appType_ = "";
    private String eventValue_ = "";
    private String lensId_ = "";
    private long lensSize_;
    private String documentId_ = "";
    private String originalDocumentId_ = "";
    private String gpuOpenglVersion_ = "";
    private String gpuFamily_ = "";
    private String gpuVendor_ = "";

    public static SessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"appSessionId_", "installationId_", "clientTs_", "appType_", "eventValue_", "lensId_", "lensSize_", "documentId_", "originalDocumentId_", "gpuOpenglVersion_", "gpuFamily_", "gpuVendor_"});
            case 3:
                return new SessionEvent();
            case 4:
                return new LensStudioEventBaseBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<SessionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionEvent.class) {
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
}
