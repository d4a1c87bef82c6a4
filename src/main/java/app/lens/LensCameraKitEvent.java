package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class LensCameraKitEvent extends k93<LensCameraKitEvent, ZiValueSubject> {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    private static volatile ProtoParser<LensCameraKitEvent> PARSER;
    public static final int REASON_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 3;
    private static final LensCameraKitEvent DEFAULT_INSTANCE;
    private KitEvent cameraKitEventBase_;
    private String lensId_;
    private String reason_;
    private String type_;

    public LensCameraKitEvent() {
        this.lensId_ = "";
        this.type_ = "";
        this.reason_ = "";
    }

    public static void setReason(final LensCameraKitEvent lensCameraKitEvent, final String reason_) {
        lensCameraKitEvent.getClass();
        reason_.getClass();
        lensCameraKitEvent.reason_ = reason_;
    }

    public static void setCameraKitEventBase(final LensCameraKitEvent lensCameraKitEvent, final KitEvent cameraKitEventBase) {
        lensCameraKitEvent.getClass();
        lensCameraKitEvent.cameraKitEventBase_ = cameraKitEventBase;
    }

    public static void setLensId(final LensCameraKitEvent lensCameraKitEvent, final String lensId_) {
        lensCameraKitEvent.getClass();
        lensId_.getClass();
        lensCameraKitEvent.lensId_ = lensId_;
    }

    public static LensCameraKitEvent getDefaultInstance() {
        return LensCameraKitEvent.DEFAULT_INSTANCE;
    }

    public static void setType(final LensCameraKitEvent lensCameraKitEvent, final String type_) {
        lensCameraKitEvent.getClass();
        type_.getClass();
        lensCameraKitEvent.type_ = type_;
    }

    public static ZiValueSubject newBuilder() {
        return (ZiValueSubject)LensCameraKitEvent.DEFAULT_INSTANCE.n();
    }

    static {
        final LensCameraKitEvent defaultInstance = new LensCameraKitEvent();
        k93.k(LensCameraKitEvent.class, DEFAULT_INSTANCE = defaultInstance);
    }

    @Override
    public final Object g(final MessageMethod method, final Object o, final Object o2) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser<LensCameraKitEvent> protoParser;
                if ((protoParser = LensCameraKitEvent.PARSER) == null) {
                    synchronized (LensCameraKitEvent.class) {
                        if ((protoParser = LensCameraKitEvent.PARSER) == null) {
                            protoParser = new LazyParser<LensCameraKitEvent>(LensCameraKitEvent.DEFAULT_INSTANCE);
                            LensCameraKitEvent.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return LensCameraKitEvent.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ZiValueSubject();
            }
            case 3: {
                return new LensCameraKitEvent();
            }
            case 2: {
                return new g90(LensCameraKitEvent.DEFAULT_INSTANCE, "", new Object[] { "cameraKitEventBase_", "lensId_", "type_", "reason_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public String getLensId() {
        return this.lensId_;
    }

    public String getReason() {
        return this.reason_;
    }

    public static LensCameraKitEvent getDefaultInstanceForType() {
        return LensCameraKitEvent.DEFAULT_INSTANCE;
    }

    public KitEvent getCameraKitEventBase() {
        final KitEvent cameraKitEventBase_ = this.cameraKitEventBase_;
        if (cameraKitEventBase_ == null) {
            return KitEvent.getDefaultInstanceAlias();
        }
        return cameraKitEventBase_;
    }

    public String getType() {
        return this.type_;
    }
}
