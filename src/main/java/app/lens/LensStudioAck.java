package app.lens;

import app.lens.g90;
import app.lens.k93;

public final class LensStudioAck extends k93<LensStudioAck, ConfigBuilder2> {
    private static final LensStudioAck DEFAULT_INSTANCE = new LensStudioAck();
    private static volatile ProtoParser<LensStudioAck> PARSER;

    static {
        k93.k(LensStudioAck.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new LensStudioAck();
            case 4:
                return new ConfigBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensStudioAck> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (LensStudioAck.class) {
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

    public static LensStudioAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
