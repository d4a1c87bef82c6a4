package app.lens;

public  final class KitErrorEvent extends
        k93<KitErrorEvent, KitErrorEventBuilder> {
  public static final int KIT_ERROR_CODE_FIELD_NUMBER = 2;
  public static final int KIT_EVENT_BASE_FIELD_NUMBER = 1;
  private static volatile ProtoParser<KitErrorEvent> PARSER;
  private static final KitErrorEvent DEFAULT_INSTANCE = new KitErrorEvent();
  private int kitErrorCode_;
  private KitClientInfo kitEventBase_;

  static {
    k93.k(
      KitErrorEvent.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object g(com.belrorix.camerakit.internal.lw method, Object arg1,
      Object arg2) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "kitEventBase_",
          "kitErrorCode_",
        };
       return new g90(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new KitErrorEvent();
      }
      case 4: {
        return new KitErrorEventBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<KitErrorEvent> parser = PARSER;
        if (parser == null) {
          synchronized (KitErrorEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<>(DEFAULT_INSTANCE);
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

  public static KitErrorEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
