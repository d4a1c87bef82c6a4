package app.lens;

public final class LatLng extends LiteMessage<LatLng, LensListBuilder2> {
    public static final int LATITUDE_FIELD_NUMBER = 1;
    public static final int LONGITUDE_FIELD_NUMBER = 2;
    private static volatile ProtoParser<LatLng> PARSER;
    private static final LatLng DEFAULT_INSTANCE = new LatLng();
    private double latitude_;
    private double longitude_;

    static {
        LiteMessage.registerDefault(LatLng.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw lwVar, Object obj, Object obj2) {
        switch (lwVar.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"latitude_", "longitude_"});
            case 3:
                return new LatLng();
            case 4:
                return new LensListBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LatLng> parser = PARSER;
                if (parser == null) {
                    synchronized (LatLng.class) {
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

    public static LatLng getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
