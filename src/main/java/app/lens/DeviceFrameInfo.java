package app.lens;

import app.lens.g90;
import app.lens.g92;
import app.lens.k93;
import app.lens.y97;

public final class DeviceFrameInfo extends k93<DeviceFrameInfo, DefaultRequest2> {
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    public static final int FIRMWARE_VERSION_FIELD_NUMBER = 2;
    public static final int FRAME_COLOR_FIELD_NUMBER = 4;
    public static final int HARDWARE_VERSION_FIELD_NUMBER = 3;
    private static final DeviceFrameInfo DEFAULT_INSTANCE;
    private static volatile y97<DeviceFrameInfo> PARSER;
    private int frameColor_;
    private String deviceId_ = "";
    private String firmwareVersion_ = "";
    private String hardwareVersion_ = "";

    static {
        DeviceFrameInfo messageLite = new DeviceFrameInfo();
        DEFAULT_INSTANCE = messageLite;
        k93.k(DeviceFrameInfo.class, messageLite);
    }

    // Dispatches on the requested message operation.
    @Override
    public final Object g(com.belrorix.camerakit.internal.lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"deviceId_", "firmwareVersion_", "hardwareVersion_", "frameColor_"});
            case 3:
                return new DeviceFrameInfo();
            case 4:
                return new DefaultRequest2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<DeviceFrameInfo> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (DeviceFrameInfo.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static DeviceFrameInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
