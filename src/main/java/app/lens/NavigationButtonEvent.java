package app.lens;

import com.belrorix.camerakit.internal.ProtoOperation;

public final class NavigationButtonEvent extends LiteMessage<NavigationButtonEvent, JtRequestBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private static final NavigationButtonEvent DEFAULT_INSTANCE = new NavigationButtonEvent();
    public static final int NAVIGATION_BUTTON_FIELD_NUMBER = 2;
    private static volatile ProtoParser<NavigationButtonEvent> PARSER;
    private ClientInfo bitmojiAppEventBase_;
    private int navigationButton_;

    static {
        LiteMessage.registerDefault(NavigationButtonEvent.class, DEFAULT_INSTANCE);
    }

    public static NavigationButtonEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object handleOperation(ProtoOperation operation, Object arg0, Object arg1) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "navigationButton_"});
            case 3:
                return new NavigationButtonEvent();
            case 4:
                return new JtRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<NavigationButtonEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (NavigationButtonEvent.class) {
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
