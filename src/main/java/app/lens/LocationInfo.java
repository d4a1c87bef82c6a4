package app.lens;

/**
 * Lite protobuf message holding a location id and a local timestamp.
 */
public final class LocationInfo extends
    LiteMessage<LocationInfo, LocationInfoBuilder> {
  public static final int LOCALTIMESTAMP_FIELD_NUMBER = 2;
  public static final int LOCATIONID_FIELD_NUMBER = 1;
  private static volatile MessageParser<LocationInfo> PARSER;
  private static final LocationInfo DEFAULT_INSTANCE = new LocationInfo();
  private String locationId_ = "";
  private String localTimestamp_ = "";

  static {
    LiteMessage.registerDefaultInstance(
      LocationInfo.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(
      com.belrorix.camerakit.internal.lw method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "locationId_",
          "localTimestamp_",
        };
        return new RawMessageInfo(
            DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new LocationInfo();
      case 4:
        return new LocationInfoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        MessageParser<LocationInfo> parser = PARSER;
        if (parser == null) {
          synchronized (LocationInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static LocationInfo parseFrom(byte[] data)
      throws com.belrorix.camerakit.internal.xw {
    return LiteMessage.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LocationInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LocationInfo getDefaultInstanceCopy() {
    return DEFAULT_INSTANCE;
  }
}
