package app.lens;

public final class MobStoryMessage2 extends
    GeneratedMessageLite<MobStoryMessage2, RequestBuilder3> {
  public static final int DISPLAY_NAME_FIELD_NUMBER = 2;
  public static final int MOB_STORY_ID_FIELD_NUMBER = 1;
  public static final int MOB_STORY_TYPE_FIELD_NUMBER = 3;
  private static final MobStoryMessage2 DEFAULT_INSTANCE;
  private static volatile ProtoParser<MobStoryMessage2> PARSER;
  private String displayName_;
  private String mobStoryId_;
  private String mobStoryType_;

  static {
    MobStoryMessage2 protoMessage = new MobStoryMessage2();
    DEFAULT_INSTANCE = protoMessage;
    GeneratedMessageLite.registerDefaultInstance(MobStoryMessage2.class, protoMessage);
  }

  public MobStoryMessage2() {
    String str = "";
    this.mobStoryId_ = str;
    this.displayName_ = str;
    this.mobStoryType_ = str;
  }

  @Override
  public final Object g(com.belrorix.camerakit.internal.lw methodToInvoke, Object arg1, Object arg2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = {"", "displayName_", "mobStoryType_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new MobStoryMessage2();
      case 4:
        return new RequestBuilder3();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser<MobStoryMessage2> parser = PARSER;
        if (parser == null) {
          synchronized (MobStoryMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<>(DEFAULT_INSTANCE);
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

  public static MobStoryMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
