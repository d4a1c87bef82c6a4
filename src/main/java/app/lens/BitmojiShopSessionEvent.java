package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiShopSessionEvent
    extends k93<BitmojiShopSessionEvent, DefaultMessageBuilder> {

  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int SHOP_SESSION_ID_FIELD_NUMBER = 2;

  private static final BitmojiShopSessionEvent DEFAULT_INSTANCE;
  static {
    BitmojiShopSessionEvent defaultInstance = new BitmojiShopSessionEvent();
    DEFAULT_INSTANCE = defaultInstance;
  }

  private ClientInfo bitmojiAppEventBase_;

  private String shopSessionId_ = "";

  static {
    k(BitmojiShopSessionEvent.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object g(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        Object[] objects = {"bitmojiAppEventBase_", "shopSessionId_"};
        return new g90(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BitmojiShopSessionEvent();
      case 4:
        return new DefaultMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        y97<BitmojiShopSessionEvent> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiShopSessionEvent.class) {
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

  public static BitmojiShopSessionEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile y97<BitmojiShopSessionEvent> PARSER;
}
