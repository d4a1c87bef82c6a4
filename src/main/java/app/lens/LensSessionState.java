package app.lens;

import com.belrorix.camerakit.internal.lw;

/**
 * Message with a lens session's app open/close state, last session id and UI style.
 */
public final class LensSessionState extends GeneratedMessageLite<LensSessionState, FacesPageBuilder> {

  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  private ClientInfo bitmojiAppEventBase_;

  public static final int WITH_VOICE_OVER_FIELD_NUMBER = 2;
  private boolean withVoiceOver_;

  public static final int APP_OPEN_STATE_FIELD_NUMBER = 3;
  private int appOpenState_;

  public static final int LAST_APP_CLOSE_STATE_FIELD_NUMBER = 4;
  private int lastAppCloseState_;

  public static final int LAST_SESSION_ID_FIELD_NUMBER = 5;
  private String lastSessionId_ = "";

  public static final int UI_STYLE_FIELD_NUMBER = 6;
  private int uiStyle_;

  public static LensSessionState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Cases follow the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      lw method,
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
            "withVoiceOver_",
            "appOpenState_",
            "lastAppCloseState_",
            "lastSessionId_",
            "uiStyle_",
          };
          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new LensSessionState();
      }
      case 4: {
        return new FacesPageBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<LensSessionState> parser = PARSER;
        if (parser == null) {
          synchronized (LensSessionState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<LensSessionState>(DEFAULT_INSTANCE);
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


  private static final LensSessionState DEFAULT_INSTANCE;
  static {
    LensSessionState defaultInstance = new LensSessionState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LensSessionState.class, defaultInstance);
  }

  private static volatile ProtoParser<LensSessionState> PARSER;

}
