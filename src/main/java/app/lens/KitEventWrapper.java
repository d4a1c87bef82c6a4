package app.lens;

public final class KitEventWrapper extends k93<KitEventWrapper, KitEventWrapperBuilder> {
    private static final KitEventWrapper DEFAULT_INSTANCE = new KitEventWrapper();
    public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
    private static volatile y97<KitEventWrapper> PARSER;
    private KitClientInfo kitEventBase_;

    public static KitEventWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"kitEventBase_"});
            case 3:
                return new KitEventWrapper();
            case 4:
                return new KitEventWrapperBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                y97<KitEventWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (KitEventWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new g92<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        k93.k(KitEventWrapper.class, DEFAULT_INSTANCE);
    }
}
