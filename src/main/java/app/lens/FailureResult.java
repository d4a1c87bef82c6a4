package app.lens;

public final class FailureResult extends GeneratedMessageLite<FailureResult,
        FailureResultBuilder> {
    public FailureResult() {
        failReason_ = "";
    }

    public static final int FAIL_REASON_FIELD_NUMBER = 1;
    private String failReason_;

    public static FailureResult getDefaultInstance() {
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
                        "failReason_",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new FailureResult();
            }
            case 4: {
                return new FailureResultBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<FailureResult> parser = PARSER;
                if (parser == null) {
                    synchronized (FailureResult.class) {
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

    private static final FailureResult DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FailureResult();
        GeneratedMessageLite.registerDefaultInstance(
                FailureResult.class, DEFAULT_INSTANCE);
    }

    private static volatile ProtoParser<FailureResult> PARSER;
}
