package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class SnapCameraLensEvent extends GeneratedMessageLite<SnapCameraLensEvent, DefaultRequest4> {
    public static final int LENS_FOLDER_ID_FIELD_NUMBER = 5;
    public static final int NUM_LENS_IN_FAVORITES_FIELD_NUMBER = 4;
    private static volatile ProtoParser<SnapCameraLensEvent> PARSER;
    public static final int SNAPCAMERA_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int SNAP_CAMERA_LENS_EVENTS_FIELD_NUMBER = 2;
    public static final int SNAP_CAMERA_LENS_SOURCE_FIELD_NUMBER = 3;
    private long numLensInFavorites_;
    private int snapCameraLensEvents_;
    private int snapCameraLensSource_;
    private DeviceSessionInfo snapcameraEventBase_;
    private String lensFolderId_ = "";

    private static final SnapCameraLensEvent DEFAULT_INSTANCE = new SnapCameraLensEvent();

    static {
        GeneratedMessageLite.registerDefaultInstance(SnapCameraLensEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"snapcameraEventBase_", "snapCameraLensEvents_", "snapCameraLensSource_", "numLensInFavorites_", "lensFolderId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SnapCameraLensEvent();
            case 4:
                return new DefaultRequest4();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<SnapCameraLensEvent> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SnapCameraLensEvent.class) {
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

    public static SnapCameraLensEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
