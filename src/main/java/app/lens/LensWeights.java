package app.lens;

/**
 * Message holding a list of measurement weights and a list of recursive weights.
 */
public final class LensWeights extends LiteMessage<LensWeights, LensesStateStore> {

    public LensWeights() {
        this.measurementWeights_ = emptyDoubleList();
        this.recursiveWeights_ = emptyDoubleList();
    }

    public static final int MEASUREMENTWEIGHTS_FIELD_NUMBER = 1;
    private DoubleValueList measurementWeights_;
    public static final int RECURSIVEWEIGHTS_FIELD_NUMBER = 2;
    private DoubleValueList recursiveWeights_;

    @Override
    public final Object dynamicMethod(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
        ProtoParser<LensWeights> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"measurementWeights_", "recursiveWeights_"};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LensWeights();
            case 4:
                return new LensesStateStore();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<LensWeights> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (LensWeights.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private int measurementWeightsMemoizedSerializedSize = -1;

    private int recursiveWeightsMemoizedSerializedSize = -1;

    private static final LensWeights DEFAULT_INSTANCE;
    private static volatile ProtoParser<LensWeights> PARSER;

    // Registers the default instance of this message type.
    static {
        DEFAULT_INSTANCE = new LensWeights();
        LiteMessage.registerDefaultInstance(LensWeights.class, DEFAULT_INSTANCE);
    }


    public static LensWeights getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
