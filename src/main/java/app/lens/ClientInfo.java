package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class ClientInfo extends GeneratedMessageLite<ClientInfo, LensSnapItemFactory> {
  public static final int BITMOJI_APP_NAME_FIELD_NUMBER = 1;
  public static final int INSTALLATION_ID_FIELD_NUMBER = 2;
  public static final int WITH_SNAPCHAT_INSTALLED_FIELD_NUMBER = 3;
  public static final int AVATAR_ID_FIELD_NUMBER = 4;
  public static final int AVATAR_VERSION_FIELD_NUMBER = 5;
  public static final int AVATAR_STYLE_FIELD_NUMBER = 6;
  public static final int EXPERIMENT_IDS_FIELD_NUMBER = 7;
  public static final int SESSION_ID_FIELD_NUMBER = 8;
  public static final int CLIENT_SEQUENCE_ID_FIELD_NUMBER = 9;
  public static final int MAX_CLIENT_SEQUENCE_ID_ON_INSTANCE_FIELD_NUMBER = 10;
  public static final int CLIENT_TS_FIELD_NUMBER = 11;
  public static final int CLIENT_UPLOAD_TS_FIELD_NUMBER = 12;
  public static final int FIRST_UPLOAD_ATTEMPT_TS_FIELD_NUMBER = 13;
  public static final int DEVICE_MODEL_FIELD_NUMBER = 14;
  public static final int IP_ADDRESS_FIELD_NUMBER = 15;
  public static final int LOCALE_FIELD_NUMBER = 16;
  public static final int RAW_AVATAR_ID_FIELD_NUMBER = 17;
  public static final int LOGIN_SESSION_ID_FIELD_NUMBER = 18;
  private static final ClientInfo DEFAULT_INSTANCE;
  private static volatile ProtoParser<ClientInfo> PARSER;
  private int bitmojiAppName_;
  private String installationId_ = "";
  private boolean withSnapchatInstalled_;
  private String avatarId_ = "";
  private long avatarVersion_;
  private int avatarStyle_;
  private String experimentIds_ = "";
  private String sessionId_ = "";
  private long clientSequenceId_;
  private long maxClientSequenceIdOnInstance_;
  private double clientTs_;
  private double clientUploadTs_;
  private double firstUploadAttemptTs_;
  private String deviceModel_ = "";
  private String ipAddress_ = "";
  private String locale_ = "";
  private String rawAvatarId_ = "";
  private String loginSessionId_ = "";

  @Override
  public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
    case 0:
      return (byte) 1;
    case 1:
      return null;
    case 2:
      Object[] objects = new Object[]{"", "installationId_", "withSnapchatInstalled_", "avatarId_", "avatarVersion_", "avatarStyle_", "experimentIds_", "sessionId_", "clientSequenceId_", "maxClientSequenceIdOnInstance_", "clientTs_", "clientUploadTs_", "firstUploadAttemptTs_", "deviceModel_", "ipAddress_", "locale_", "rawAvatarId_", "loginSessionId_"};
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ClientInfo();
    case 4:
      return new LensSnapItemFactory();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      ProtoParser parser = PARSER;
      ProtoParser temp = parser;
      if (parser == null) {
        synchronized (ClientInfo.class) {
          temp = PARSER;
          if (temp == null) {
            temp = new LazyParser<ClientInfo>(DEFAULT_INSTANCE);
            PARSER = temp;
          }
        }
      }

      return temp;
    default:
      throw new UnsupportedOperationException();
    }
  }

  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
  }
}
