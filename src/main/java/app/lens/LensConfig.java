package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensConfig extends GeneratedMessageLite<LensConfig, LensConfigBuilder> {
    private static final LensConfig DEFAULT_INSTANCE = new LensConfig();
    public static final int LENS_FIELD_NUMBER = 1;

    private static volatile ProtoParser<LensConfig> PARSER;

    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final java.lang.Object dispatchMethod(
            lw method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // the requested operation is selected by the enum ordinal
        switch (method.ordinal()) {
            case 3: {
                return new LensConfig();
            }
            case 4: {
                return new LensConfigBuilder();
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                    "lens_",
                };
                java.lang.String info =
                    "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<LensConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LensConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                parser = new LazyParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private MediaMessage lens_;

    public MediaMessage getLens() {
        MediaMessage result = lens_;
        if (result == null) {
            result = MediaMessage.newDefaultInstance();
        }
        return result;
    }

    public static LensConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static LensConfig emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
            LensConfig.class, DEFAULT_INSTANCE);
    }
}
