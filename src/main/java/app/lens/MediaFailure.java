package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class MediaFailure extends GeneratedMessageLite<MediaFailure, MediaFailureBuilder> {
  private static final MediaFailure DEFAULT_INSTANCE;
  static {
    MediaFailure defaultInstance = new MediaFailure();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(MediaFailure.class, defaultInstance);
  }

  /**
   * Id of the media which has failed.
   *
   * <code>string media_id = 1;</code>
   */
  private String mediaId_ ;
  public static final int MEDIA_ID_FIELD_NUMBER = 1;
  /**
   * Reason of the failure.
   *
   * <code>string fail_reason = 2;</code>
   */
  private String failReason_;
  public static final int FAIL_REASON_FIELD_NUMBER = 2;

  public MediaFailure() {
    mediaId_ = "";
    failReason_ = "";
  }

  public static MediaFailure getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Dispatches on the ordinal of the requested method.
  @Override public final Object dispatch(
      MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[] {
          "mediaId_",
          "failReason_",
        };
        String info =
            "";
        return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new MediaFailure();
      }
      case 4: {
        return new MediaFailureBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        ProtoParser<MediaFailure> parser = PARSER;
        if (parser == null) {
          synchronized (MediaFailure.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser<MediaFailure>(DEFAULT_INSTANCE);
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

  private static volatile ProtoParser<MediaFailure> PARSER;
}
