package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppEvent26 extends GeneratedMessageLite<BitmojiAppEvent26,
    EventFilter3> {

  private static volatile ProtoParser<BitmojiAppEvent26> PARSER;
  private static final BitmojiAppEvent26 DEFAULT_INSTANCE = new BitmojiAppEvent26();

  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  private ClientInfo bitmojiAppEventBase_;

  @Override
  public final Object g(lw method, Object arg0,
      Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"bitmojiAppEventBase_"};
        BitmojiAppEvent26 defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 3:
        return new BitmojiAppEvent26();
      case 4:
        return new EventFilter3();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppEvent26.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<>(
                  DEFAULT_INSTANCE);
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

  static {
    GeneratedMessageLite.k(
        BitmojiAppEvent26.class, DEFAULT_INSTANCE);
  }

  public static BitmojiAppEvent26 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
