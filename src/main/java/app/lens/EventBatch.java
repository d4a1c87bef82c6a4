package app.lens;

public final class EventBatch extends k93<EventBatch, EventBatchBuilder> {
    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    public static final int BATCH_EVENTS_FIELD_NUMBER = 1;
    private static volatile ProtoParser<EventBatch> PARSER;
    private TypeUrlValue batchEvents_;

    static {
        k93.k(EventBatch.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"batchEvents_"};
                return new g90(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventBatch();
            case 4:
                return new EventBatchBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<EventBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (EventBatch.class) {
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

    public static void setBatchEvents(EventBatch $this, TypeUrlValue value) {
        value.getClass();
        $this.batchEvents_ = value;
    }

    public static EventBatch getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.n();
    }
}
