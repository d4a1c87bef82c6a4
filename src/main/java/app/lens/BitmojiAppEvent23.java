package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppEvent23
    extends GeneratedMessageLite<BitmojiAppEvent23, BitmojiAppEventBuilder> {
  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  private static volatile Parser<BitmojiAppEvent23> PARSER;
  private static final BitmojiAppEvent23 DEFAULT_INSTANCE = new BitmojiAppEvent23();
  private ClientInfo bitmojiAppEventBase_;

  static {
    GeneratedMessageLite.registerDefaultInstance(
      BitmojiAppEvent23.class, DEFAULT_INSTANCE);
  }

  // Dispatches on the ordinal of the requested operation.
  @java.lang.Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"bitmojiAppEventBase_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new BitmojiAppEvent23();
      case 4:
        return new BitmojiAppEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<BitmojiAppEvent23> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppEvent23.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  public static BitmojiAppEvent23 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
