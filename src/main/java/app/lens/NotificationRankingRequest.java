package app.lens;

public final class NotificationRankingRequest extends GeneratedMessageLite<NotificationRankingRequest, FooterAdapter>
    {
  public static final int SERVER_RANKING_ID_FIELD_NUMBER = 3;


  public static final int SCORING_MODEL_NAME_FIELD_NUMBER = 4;


  public static final int NOTIFICATION_ID_FIELD_NUMBER = 1;

  public static final int USER_FEATURES_JSON_FIELD_NUMBER = 2;
  private static volatile ProtoParser<NotificationRankingRequest> PARSER;
  private String notificationId_ = "";
  private String userFeaturesJson_ = "";
  private String serverRankingId_ = "";
  private String scoringModelName_ = "";
  private static final NotificationRankingRequest DEFAULT_INSTANCE;
  public NotificationRankingRequest() {
  }

  @Override
  public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
    Object result;
    switch(method.ordinal()) {
      case 0:
        result = (byte)1;
        break;
      case 1:
        result = null;
        break;
      case 2:
        Object[] objects = new Object[]{"notificationId_", "userFeaturesJson_", "serverRankingId_", "scoringModelName_"};
        String info = "";
        NotificationRankingRequest defaultInstance = DEFAULT_INSTANCE;
        result = new RawMessageInfo(defaultInstance, info, objects);
        break;
      case 3:
        result = new NotificationRankingRequest();
        break;
      case 4:
        result = new FooterAdapter();
        break;
      case 5:
        result = DEFAULT_INSTANCE;
        break;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized(NotificationRankingRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        result = parser;
        break;
      default:
        throw new UnsupportedOperationException();
    }

    return result;
  }

  static {
    DEFAULT_INSTANCE = new NotificationRankingRequest();

    GeneratedMessageLite.registerDefaultInstance(NotificationRankingRequest.class, DEFAULT_INSTANCE);
  }

  public static NotificationRankingRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
