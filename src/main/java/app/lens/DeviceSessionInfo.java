package app.lens;

public final class DeviceSessionInfo extends GeneratedMessageLite<DeviceSessionInfo, DeviceSessionInfoBuilder> {
  public static final int APP_SESSION_ID_FIELD_NUMBER = 1;
  public static final int STREAM_SESSION_ID_FIELD_NUMBER = 2;
  public static final int INSTALLATION_ID_FIELD_NUMBER = 3;
  public static final int CLIENT_TS_FIELD_NUMBER = 4;
  public static final int LENS_ID_FIELD_NUMBER = 5;
  public static final int WITH_STREAM_CONSUMED_FIELD_NUMBER = 6;
  public static final int STREAM_CONSUMER_NAME_FIELD_NUMBER = 7;
  public static final int APP_TYPE_FIELD_NUMBER = 8;
  public static final int USE_TIME_FIELD_NUMBER = 9;
  public static final int GPU_FAMILY_FIELD_NUMBER = 10;
  public static final int GPU_VENDOR_FIELD_NUMBER = 11;
  public static final int GPU_DRIVER_VERSION_FIELD_NUMBER = 12;
  public static final int GPU_OPENGL_VERSION_FIELD_NUMBER = 13;
  public static final int CPU_NAME_FIELD_NUMBER = 14;
  public static final int WEBCAM_NAME_FIELD_NUMBER = 15;
  private int appType_;
  private boolean withStreamConsumed_;
  private double clientTs_;
  private double useTime_;
  private String appSessionId_ = "";
  private String streamSessionId_ = "";
  private String installationId_ = "";
  private String lensId_ = "";
  private String streamConsumerName_ = "";
  private String gpuFamily_ = "";
  private String gpuVendor_ = "";
  private String gpuDriverVersion_ = "";
  private String gpuOpenglVersion_ = "";
  private String cpuName_ = "";
  private String webcamName_ = "";
  private static final DeviceSessionInfo DEFAULT_INSTANCE;
  private static volatile ProtoParser<DeviceSessionInfo> PARSER;

  @Override
  public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
    switch(method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fields = new Object[]{"appSessionId_", "streamSessionId_", "installationId_", "clientTs_", "lensId_", "withStreamConsumed_", "streamConsumerName_", "appType_", "useTime_", "gpuFamily_", "gpuVendor_", "gpuDriverVersion_", "gpuOpenglVersion_", "cpuName_", "webcamName_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
        return new DeviceSessionInfo();
      case 4:
        return new DeviceSessionInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<DeviceSessionInfo> parser = PARSER;
        if (parser == null) {
          synchronized(DeviceSessionInfo.class) {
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

  public static DeviceSessionInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DeviceSessionInfo instance = new DeviceSessionInfo();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(DeviceSessionInfo.class, DEFAULT_INSTANCE);
  }
}
