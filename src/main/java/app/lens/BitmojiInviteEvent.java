package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class BitmojiInviteEvent extends
    GeneratedMessageLite<BitmojiInviteEvent, ProfileBuilder> {
  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int INVITE_VARIANT_ID_FIELD_NUMBER = 2;
  private static volatile MessageParser<BitmojiInviteEvent> PARSER;
  private static final BitmojiInviteEvent DEFAULT_INSTANCE = new BitmojiInviteEvent();
  private ClientInfo bitmojiAppEventBase_;
  private String inviteVariantId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(BitmojiInviteEvent.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(lw method, Object arg0, Object arg1) {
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
            "inviteVariantId_",
          };
          return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new BitmojiInviteEvent();
      }
      case 4: {
        return new ProfileBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser<BitmojiInviteEvent> parser = PARSER;
        if (parser == null) {
          synchronized (BitmojiInviteEvent.class) {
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

  public static BitmojiInviteEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
