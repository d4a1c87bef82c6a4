package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class DeviceTokenReport extends GeneratedMessageLite<DeviceTokenReport, EventBaseFactory> {
    public static final int DEVICE_TOKEN_HASH_FIELD_NUMBER = 1;
    private static final DeviceTokenReport DEFAULT_INSTANCE;
    private static volatile ProtoParser<DeviceTokenReport> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 2;
    public static final int VOIP_DEVICE_TOKEN_HASH_FIELD_NUMBER = 3;
    private String deviceTokenHash_;
    private String reason_;
    private String voipDeviceTokenHash_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceTokenReport.class, DEFAULT_INSTANCE = new DeviceTokenReport());
    }
    
    public DeviceTokenReport() {
        final String str = "";
        this.deviceTokenHash_ = str;
        this.reason_ = str;
        this.voipDeviceTokenHash_ = str;
    }
    
    public static DeviceTokenReport getDefaultInstance() {
        return DeviceTokenReport.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(final lw methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 6: {
                ProtoParser protoParser;
                if ((protoParser = DeviceTokenReport.PARSER) == null) {
                    synchronized (DeviceTokenReport.class) {
                        if ((protoParser = DeviceTokenReport.PARSER) == null) {
                            final LazyParser parser = new LazyParser<>(DeviceTokenReport.DEFAULT_INSTANCE);
                            DeviceTokenReport.PARSER = parser;
                            protoParser = parser;
                        }
                    }
                }
                return protoParser;
            }
            case 5: {
                return DeviceTokenReport.DEFAULT_INSTANCE;
            }
            case 4: {
                return new EventBaseFactory();
            }
            case 3: {
                return new DeviceTokenReport();
            }
            case 2: {
                final Object[] array = { "deviceTokenHash_", "reason_", "voipDeviceTokenHash_" };
                final DeviceTokenReport defaultInstance = DeviceTokenReport.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", (Object[])array);
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
