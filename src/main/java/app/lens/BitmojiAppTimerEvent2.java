package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiAppTimerEvent2
    extends k93<BitmojiAppTimerEvent2, BitmojiAppTimerEvent2Builder> {

  public static final int BITMOJI_APP_TIMER_EVENT_BASE_FIELD_NUMBER = 1;

  private static final BitmojiAppTimerEvent2 DEFAULT_INSTANCE;
  static {
    BitmojiAppTimerEvent2 defaultInstance = new BitmojiAppTimerEvent2();
    DEFAULT_INSTANCE = defaultInstance;
  }

  private NetworkTimerEvent bitmojiAppTimerEventBase_;

  static {
    k(BitmojiAppTimerEvent2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object g(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = {"bitmojiAppTimerEventBase_"};
        return new g90(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BitmojiAppTimerEvent2();
      case 4:
        return new BitmojiAppTimerEvent2Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        y97<BitmojiAppTimerEvent2> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiAppTimerEvent2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new g92<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public static BitmojiAppTimerEvent2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile y97<BitmojiAppTimerEvent2> PARSER;
}
