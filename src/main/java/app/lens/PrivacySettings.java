package app.lens;

public final class PrivacySettings extends GeneratedMessageLite<PrivacySettings,
        InitialStateHolder> {
    public PrivacySettings() {
        currentSetting_ = "";
        targetSetting_ = "";
        blockedUsers_ = "";
    }

    public static final int CURRENT_SETTING_FIELD_NUMBER = 1;
    private String currentSetting_;

    public static final int TARGET_SETTING_FIELD_NUMBER = 2;
    private String targetSetting_;

    public static final int BLOCKED_USERS_FIELD_NUMBER = 3;
    private String blockedUsers_;

    public static PrivacySettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested message operation.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "currentSetting_",
                        "targetSetting_",
                        "blockedUsers_",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new PrivacySettings();
            }
            case 4: {
                return new InitialStateHolder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<PrivacySettings> parser = PARSER;
                if (parser == null) {
                    synchronized (PrivacySettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final PrivacySettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PrivacySettings();
        GeneratedMessageLite.registerDefaultInstance(
                PrivacySettings.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<PrivacySettings> PARSER;
}
