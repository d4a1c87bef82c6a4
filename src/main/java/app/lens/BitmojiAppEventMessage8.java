package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class BitmojiAppEventMessage8 extends
        GeneratedMessageLite<BitmojiAppEventMessage8, BitmojiAppEventMessageBuilder> {

  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  private static volatile ProtoParser<BitmojiAppEventMessage8> PARSER;
  private static final BitmojiAppEventMessage8 DEFAULT_INSTANCE;
  private ClientInfo bitmojiAppEventBase_;

  public static BitmojiAppEventMessage8 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      final MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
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
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new BitmojiAppEventMessage8();
      }
      case 4: {
        return new BitmojiAppEventMessageBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<BitmojiAppEventMessage8> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppEventMessage8.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<BitmojiAppEventMessage8>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  static {
    BitmojiAppEventMessage8 defaultInstance =
        new BitmojiAppEventMessage8();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      BitmojiAppEventMessage8.class, defaultInstance);
  }
}
