package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class NetworkTimerEvent extends GeneratedMessageLite<NetworkTimerEvent, NetworkTimerEventBuilder> {
    public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
    private ClientInfo bitmojiAppEventBase_;
    public static final int TIMER_DURATION_MS_FIELD_NUMBER = 2;
    private long timerDurationMs_;
    public static final int NETWORK_TYPE_FIELD_NUMBER = 3;
    private int networkType_;
    private static volatile Parser<NetworkTimerEvent> PARSER;

    @Override
    public final Object dynamicMethod(lw method, Object argument, Object extra) {
        switch(method.ordinal()) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitmojiAppEventBase_", "timerDurationMs_", "networkType_"});
            case 3:
                return new NetworkTimerEvent();
            case 4:
                return new NetworkTimerEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p;
                if ((p = PARSER) == null) {
                    synchronized(NetworkTimerEvent.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }

                return p;
            case 0:
                return (byte)1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static NetworkTimerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        NetworkTimerEvent instance = new NetworkTimerEvent();
        registerDefaultInstance(NetworkTimerEvent.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    private static final NetworkTimerEvent DEFAULT_INSTANCE;


}
