package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class CircleProto extends GeneratedMessageLite<CircleProto, CircleProtoBuilder> {
    public static final int CENTER_FIELD_NUMBER = 2;
    private static final CircleProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<CircleProto> PARSER = null;
    public static final int RADIUS_FIELD_NUMBER = 1;
    private LatLng center_;
    private double radius_;

    static {
        CircleProto circleProto = new CircleProto();
        DEFAULT_INSTANCE = circleProto;
        GeneratedMessageLite.registerDefaultInstance(CircleProto.class, circleProto);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"radius_", "center_"});
            case 3:
                return new CircleProto();
            case 4:
                return new CircleProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CircleProto> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (CircleProto.class) {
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

    public static CircleProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
