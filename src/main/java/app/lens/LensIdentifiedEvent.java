package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensIdentifiedEvent extends GeneratedMessageLite<LensIdentifiedEvent, LensIdentifiedEventBuilder> {
    public static final int CAMERA_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int LENS_ID_FIELD_NUMBER = 2;
    private KitEvent cameraKitEventBase_;
    private String lensId_ = "";
    private static final LensIdentifiedEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensIdentifiedEvent> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[2];
                fieldNames[0] = "cameraKitEventBase_";
                fieldNames[1] = "lensId_";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new LensIdentifiedEvent();
            case 4:
                return new LensIdentifiedEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensIdentifiedEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensIdentifiedEvent.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            LensIdentifiedEvent lensIdentifiedEvent = DEFAULT_INSTANCE;
                            protoParser = new LazyParser<>(lensIdentifiedEvent);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setLensId(LensIdentifiedEvent lensIdentifiedEvent, String str) {
        if (lensIdentifiedEvent != null) {
            if (str == null) {
                throw new NullPointerException();
            }
            lensIdentifiedEvent.lensId_ = str;
            return;
        }
        throw new NullPointerException();
    }

    public static void setCameraKitEventBase(LensIdentifiedEvent lensIdentifiedEvent, KitEvent cameraKitEventBase) {
        if (lensIdentifiedEvent != null) {
            lensIdentifiedEvent.cameraKitEventBase_ = cameraKitEventBase;
            return;
        }
        throw new NullPointerException();
    }

    static {
        LensIdentifiedEvent lensIdentifiedEvent = new LensIdentifiedEvent();
        DEFAULT_INSTANCE = lensIdentifiedEvent;
        GeneratedMessageLite.registerDefaultInstance(LensIdentifiedEvent.class, lensIdentifiedEvent);
    }

    public static LensIdentifiedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LensIdentifiedEvent getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static LensIdentifiedEventBuilder newBuilder() {
        return (LensIdentifiedEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public KitEvent getCameraKitEventBase() {
        KitEvent kitEvent = this.cameraKitEventBase_;
        if (kitEvent == null) {
            return KitEvent.getDefaultInstanceAlias();
        }
        return kitEvent;
    }

    public String getLensId() {
        return this.lensId_;
    }
}
