package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensEvent4 extends GeneratedMessageLite<LensEvent4, LensEvent4Builder> {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser<LensEvent4> PARSER;
    public static final int UPCOMING_LENS_ID_FIELD_NUMBER = 3;
    private static final LensEvent4 DEFAULT_INSTANCE = new LensEvent4();
    private KitEvent cameraKitEventBase_;
    private String lensId_ = "";
    private String upcomingLensId_ = "";

    static {
        GeneratedMessageLite.k(LensEvent4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(lw methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "cameraKitEventBase_";
                objArr[1] = "lensId_";
                objArr[2] = "upcomingLensId_";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LensEvent4();
            case 4:
                return new LensEvent4Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensEvent4.class) {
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

    public static LensEvent4Builder newBuilder() {
        GeneratedMessageLite generatedMessageLite = DEFAULT_INSTANCE;
        LensEvent4Builder builder = (LensEvent4Builder) generatedMessageLite.n();
        return builder;
    }

    public static LensEvent4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensEvent4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public String getLensId() {
        return this.lensId_;
    }

    public String getUpcomingLensId() {
        return this.upcomingLensId_;
    }

    public KitEvent getCameraKitEventBase() {
        KitEvent eventBase = this.cameraKitEventBase_;
        if (eventBase == null) {
            eventBase = KitEvent.getDefaultInstanceAlias();
        }
        return eventBase;
    }

    public static void setLensId(LensEvent4 lensEvent, String lensId) {
        lensId.getClass();
        lensEvent.lensId_ = lensId;
    }

    public static void setUpcomingLensId(LensEvent4 lensEvent, String upcomingLensId) {
        upcomingLensId.getClass();
        lensEvent.upcomingLensId_ = upcomingLensId;
    }

    public static void setCameraKitEventBase(LensEvent4 lensEvent, KitEvent eventBase) {
        lensEvent.cameraKitEventBase_ = eventBase;
    }
}
