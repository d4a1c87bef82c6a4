package app.lens;

public final class BitmojiAppEvent24 extends
    GeneratedMessageLite<BitmojiAppEvent24, BitmojiAppEvent24Builder> {

  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  private ClientInfo bitmojiAppEventBase_;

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
            "bitmojiAppEventBase_",
          };
          String info =
              "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new BitmojiAppEvent24();
      }
      case 4: {
        return new BitmojiAppEvent24Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<BitmojiAppEvent24> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppEvent24.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<BitmojiAppEvent24>(DEFAULT_INSTANCE);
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

  private static final BitmojiAppEvent24 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BitmojiAppEvent24();
    registerDefaultInstance(BitmojiAppEvent24.class, DEFAULT_INSTANCE);
  }

  public static BitmojiAppEvent24 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile ProtoParser<BitmojiAppEvent24> PARSER;
}
