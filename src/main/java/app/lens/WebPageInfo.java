package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class WebPageInfo extends
        GeneratedMessageLite<WebPageInfo, WebPageInfoBuilder> {
    public WebPageInfo() {
        browserName_ = "";
        canonicalUrl_ = "";
        deviceManufacturer_ = "";
        deviceName_ = "";
        deviceType_ = "";
        locale_ = "";
        os_ = "";
        pageId_ = "";
        queryParameters_ = "";
        sessionId_ = "";
        source_ = "";
        webClientId_ = "";
        encryptedIpAddress_ = "";
    }

    private String browserName_;

    private String canonicalUrl_;

    private String deviceManufacturer_;

    private String deviceName_;

    private long deviceScreenHeight_;

    private long deviceScreenWidth_;

    private String deviceType_;

    private String locale_;

    private String os_;

    private String pageId_;

    private String queryParameters_;

    private String sessionId_;

    private String source_;

    private String webClientId_;

    private String encryptedIpAddress_;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "browserName_",
                        "canonicalUrl_",
                        "deviceManufacturer_",
                        "deviceName_",
                        "deviceScreenHeight_",
                        "deviceScreenWidth_",
                        "deviceType_",
                        "locale_",
                        "",
                        "pageId_",
                        "queryParameters_",
                        "sessionId_",
                        "source_",
                        "webClientId_",
                        "encryptedIpAddress_"
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case 3:
                return new WebPageInfo();
            case 4:
                return new WebPageInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<WebPageInfo> parser1 = PARSER;
                if (parser1 == null) {
                    synchronized (WebPageInfo.class) {
                        parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 =
                                    new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = parser1;
                        }
                    }
                }
                return parser1;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile ProtoParser<WebPageInfo> PARSER;
    private static final WebPageInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new WebPageInfo();
        GeneratedMessageLite.registerDefaultInstance(WebPageInfo.class,
                DEFAULT_INSTANCE);
    }

    public static WebPageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int BROWSER_NAME_FIELD_NUMBER = 1;
    public static final int CANONICAL_URL_FIELD_NUMBER = 2;
    public static final int DEVICE_MANUFACTURER_FIELD_NUMBER = 3;
    public static final int DEVICE_NAME_FIELD_NUMBER = 4;
    public static final int DEVICE_SCREEN_HEIGHT_FIELD_NUMBER = 5;
    public static final int DEVICE_SCREEN_WIDTH_FIELD_NUMBER = 6;
    public static final int DEVICE_TYPE_FIELD_NUMBER = 7;
    public static final int LOCALE_FIELD_NUMBER = 8;
    public static final int OS_FIELD_NUMBER = 9;
    public static final int PAGE_ID_FIELD_NUMBER = 10;
    public static final int QUERY_PARAMETERS_FIELD_NUMBER = 11;
    public static final int SESSION_ID_FIELD_NUMBER = 12;
    public static final int SOURCE_FIELD_NUMBER = 13;
    public static final int WEB_CLIENT_ID_FIELD_NUMBER = 14;
    public static final int ENCRYPTED_IP_ADDRESS_FIELD_NUMBER = 15;
}
