package app.lens;

public final class KitEventMessage extends GeneratedMessageLite<KitEventMessage, SessionBuilder3> {
  public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
  private KitClientInfo kitEventBase_;
  private static final KitEventMessage DEFAULT_INSTANCE;
  private static volatile ProtoParser<KitEventMessage> PARSER;

  @Override
  public final Object dynamicMethod(com.belrorix.camerakit.internal.MethodToInvoke method, Object arg0, Object arg1) {
    switch(method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fields = new Object[]{"kitEventBase_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
        return new KitEventMessage();
      case 4:
        return new SessionBuilder3();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<KitEventMessage> parser = PARSER;
        if (parser == null) {
          synchronized(KitEventMessage.class) {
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

  public static KitEventMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    KitEventMessage instance = new KitEventMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(KitEventMessage.class, DEFAULT_INSTANCE);
  }
}
