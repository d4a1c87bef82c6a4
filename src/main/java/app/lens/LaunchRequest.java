package app.lens;

import com.belrorix.camerakit.internal.lw;
import com.belrorix.camerakit.internal.nc9;

public final class LaunchRequest extends GeneratedMessageLite<LaunchRequest, LaunchRequestBuilder> {
    public static final int SNAPPABLE_FIELD_NUMBER = 1;
    private SessionRecord snappable_;
    public static final int LURES_FIELD_NUMBER = 2;
    private LureList lures_;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private String userId_ = "";
    public static final int ENTRY_POINT_FIELD_NUMBER = 4;
    private int entryPoint_;
    public static final int USER_DATA_FIELD_NUMBER = 5;
    private UserProfile userData_;
    public static final int PERSISTENT_STORE_FIELD_NUMBER = 6;
    private StoreMessage persistentStore_;
    public static final int LAUNCH_PARAMS_FIELD_NUMBER = 7;
    private DataMessage launchParams_;
    private static final LaunchRequest DEFAULT_INSTANCE;
    private static volatile ProtoParser<LaunchRequest> PARSER;

    public LaunchRequest() {
    }


    @Override
    public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"snappable_", "lures_", "userId_", "entryPoint_", "userData_", "persistentStore_", "launchParams_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new LaunchRequest();
            case 4:
                return new LaunchRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LaunchRequest.class) {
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

    public static LaunchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LaunchRequest instance = new LaunchRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LaunchRequest.class, instance);
    }

    public static void setEntryPoint(LaunchRequest message, nc9 entryPoint) {
        message.getClass();
        message.entryPoint_ = entryPoint.a();
    }

    public static void setPersistentStore(LaunchRequest message, StoreMessage persistentStore) {
        message.getClass();
        message.persistentStore_ = persistentStore;
    }

    public static void setLaunchParams(LaunchRequest message, DataMessage launchParams) {
        message.getClass();
        message.launchParams_ = launchParams;
    }

    public static LaunchRequestBuilder newBuilder() {
        return (LaunchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
