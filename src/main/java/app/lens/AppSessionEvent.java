package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class AppSessionEvent extends GeneratedMessageLite<AppSessionEvent,
    DefaultProtoBuilder> {
  public static final int DAILY_SESSION_BUCKET_FIELD_NUMBER = 1;
  public static final int IS_FIRST_WITHIN_MONTH_FIELD_NUMBER = 2;
  public static final int LOGIN_ROUTE_FIELD_NUMBER = 3;
  public static final int SAMPLE_RATE_FIELD_NUMBER = 4;
  public static final int KIT_VARIANTS_STRING_LIST_FIELD_NUMBER = 5;
  public static final int DAY_FIELD_NUMBER = 6;
  public static final int MONTH_FIELD_NUMBER = 7;
  public static final int YEAR_FIELD_NUMBER = 8;
  public static final int OAUTH_CLIENT_ID_FIELD_NUMBER = 9;
  public static final int KIT_APP_ID_FIELD_NUMBER = 10;
  public static final int SNAP_KIT_INIT_TYPE_FIELD_NUMBER = 11;
  public static final int KIT_PLUGIN_TYPE_FIELD_NUMBER = 12;
  public static final int CORE_VERSION_FIELD_NUMBER = 13;
  public static final int KIT_VERSION_STRING_LIST_FIELD_NUMBER = 14;
  private static final AppSessionEvent DEFAULT_INSTANCE;
  private static volatile ProtoParser<AppSessionEvent> PARSER;

  static {
    DEFAULT_INSTANCE = new AppSessionEvent();
    GeneratedMessageLite.registerDefaultInstance(AppSessionEvent.class, DEFAULT_INSTANCE);
  }

  private int dailySessionBucket_;
  private boolean isFirstWithinMonth_;
  private int loginRoute_;
  private double sampleRate_;
  private String kitVariantsStringList_ = "";
  private long day_;
  private long month_;
  private long year_;
  private String oauthClientId_ = "";
  private String kitAppId_ = "";
  private int snapKitInitType_;
  private int kitPluginType_;
  private String coreVersion_ = "";
  private String kitVersionStringList_ = "";

  public static AppSessionEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(lw methodToInvoke, Object object, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "",
            new Object[]{"dailySessionBucket_", "isFirstWithinMonth_", "loginRoute_", "sampleRate_",
                "kitVariantsStringList_", "day_", "month_", "year_", "oauthClientId_", "",
                "snapKitInitType_", "kitPluginType_", "coreVersion_", "kitVersionStringList_"});
      case 3:
        return new AppSessionEvent();
      case 4:
        return new DefaultProtoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
          synchronized (AppSessionEvent.class) {
            protoParser = PARSER;
            if (protoParser == null) {
              LazyParser parser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
              protoParser = parser;
            }
          }
        }
        return protoParser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
