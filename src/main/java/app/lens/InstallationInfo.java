package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class InstallationInfo extends ProtoMessage<InstallationInfo, InstallationInfoBuilder> {
    private static final InstallationInfo DEFAULT_INSTANCE = new InstallationInfo();
    public static final int INSTALLATION_ID_FIELD_NUMBER = 2;
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile ProtoParser<InstallationInfo> PARSER;
    private String installationId_ = "";
    private KitClientInfo kitEventBase_;

    static {
        ProtoMessage.registerDefaultInstance(InstallationInfo.class, DEFAULT_INSTANCE);
    }

    public static InstallationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(lw method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"kitEventBase_", "installationId_"});
            case 3:
                return new InstallationInfo();
            case 4:
                return new InstallationInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<InstallationInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (InstallationInfo.class) {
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
