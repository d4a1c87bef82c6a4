package app.lens;

public final class PushNotificationEvent5 extends
    GeneratedMessageLite<PushNotificationEvent5, DefaultSettings2> {

  public static final int PUSH_NOTIFICATION_EVENT_FIELD_NUMBER = 1;
  private PushNotificationPayload pushNotificationEvent_;

  @Override
  public final Object dynamicMethod(
      com.belrorix.camerakit.internal.lw method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "pushNotificationEvent_",
          };
          String info =
              "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new PushNotificationEvent5();
      }
      case 4: {
        return new DefaultSettings2();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<PushNotificationEvent5> parser = PARSER;
        if (parser == null) {
          synchronized (PushNotificationEvent5.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<PushNotificationEvent5>(DEFAULT_INSTANCE);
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

  private static final PushNotificationEvent5 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PushNotificationEvent5();
    registerDefaultInstance(PushNotificationEvent5.class, DEFAULT_INSTANCE);
  }

  public static PushNotificationEvent5 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile ProtoParser<PushNotificationEvent5> PARSER;
}
