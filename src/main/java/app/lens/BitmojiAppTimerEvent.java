package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppTimerEvent extends
        GeneratedMessageLite<
                BitmojiAppTimerEvent, DefaultLensFactory> {
    public BitmojiAppTimerEvent() {
        downloadHostname_ = "";
        cfPop_ = "";
        path_ = "";
    }
    public static final int BITMOJI_APP_TIMER_EVENT_BASE_FIELD_NUMBER = 1;
    private NetworkTimerEvent bitmojiAppTimerEventBase_;

    public static final int PAYLOAD_TYPE_FIELD_NUMBER = 2;
    private int payloadType_;

    public static final int DOWNLOAD_HOSTNAME_FIELD_NUMBER = 3;
    private String downloadHostname_;

    public static final int CF_POP_FIELD_NUMBER = 4;
    private String cfPop_;

    public static final int IS_CF_CACHE_HIT_FIELD_NUMBER = 5;
    private boolean isCfCacheHit_;

    public static final int HTTP_STATUS_CODE_FIELD_NUMBER = 6;
    private long httpStatusCode_;

    public static final int HTTP_PROTOCOL_FIELD_NUMBER = 7;
    private int httpProtocol_;

    public static final int PAYLOAD_SIZE_BYTES_FIELD_NUMBER = 8;
    private long payloadSizeBytes_;

    public static final int HTTP_METHOD_FIELD_NUMBER = 9;
    private int httpMethod_;

    public static final int PATH_FIELD_NUMBER = 10;
    private String path_;


    public static BitmojiAppTimerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 3: {
                return new BitmojiAppTimerEvent();
            }
            case 4: {
                return new DefaultLensFactory();
            }
            case 2: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitmojiAppTimerEventBase_",
                        "payloadType_",
                        "downloadHostname_",
                        "cfPop_",
                        "isCfCacheHit_",
                        "httpStatusCode_",
                        "httpProtocol_",
                        "payloadSizeBytes_",
                        "httpMethod_",
                        "path_",
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<BitmojiAppTimerEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (BitmojiAppTimerEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<BitmojiAppTimerEvent>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final BitmojiAppTimerEvent DEFAULT_INSTANCE;
    static {
        BitmojiAppTimerEvent defaultInstance = new BitmojiAppTimerEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BitmojiAppTimerEvent.class, defaultInstance);
    }

    private static volatile ProtoParser<BitmojiAppTimerEvent> PARSER;
}
