package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class ContentProviderEvent extends GeneratedMessageLite<ContentProviderEvent, DefaultLensRequest2> {
  public static final int BITMOJI_APP_EVENT_BASE_FIELD_NUMBER = 1;
  public static final int CONTENT_LOCALE_FIELD_NUMBER = 9;
  public static final int CONTENT_PROVIDER_CALLING_PACKAGE_FIELD_NUMBER = 3;
  public static final int CONTENT_PROVIDER_EVENT_TYPE_FIELD_NUMBER = 2;
  public static final int CONTENT_PROVIDER_META_GROUP_ID_FIELD_NUMBER = 7;
  public static final int CONTENT_PROVIDER_PERMISSION_FIELD_NUMBER = 5;
  public static final int CONTENT_PROVIDER_SEARCH_CONTEXT_FIELD_NUMBER = 8;
  public static final int CONTENT_PROVIDER_TARGET_PACKAGE_FIELD_NUMBER = 4;
  private static final ContentProviderEvent DEFAULT_INSTANCE;
  private static volatile ProtoParser<ContentProviderEvent> PARSER = null;
  public static final int STICKER_FORMAT_FIELD_NUMBER = 6;
  private ClientInfo bitmojiAppEventBase_;
  private int contentProviderEventType_;
  private int contentProviderPermission_;
  private int stickerFormat_;
  private String contentProviderCallingPackage_ = "";
  private String contentProviderTargetPackage_ = "";
  private String contentProviderMetaGroupId_ = "";
  private String contentProviderSearchContext_ = "";
  private String contentLocale_ = "";

  public ContentProviderEvent() {
  }

  static {
    ContentProviderEvent contentProviderEvent = new ContentProviderEvent();
    DEFAULT_INSTANCE = contentProviderEvent;
    GeneratedMessageLite.registerDefaultInstance(ContentProviderEvent.class, contentProviderEvent);
  }

  public static ContentProviderEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {"bitmojiAppEventBase_", "contentProviderEventType_", "contentProviderCallingPackage_", "contentProviderTargetPackage_", "contentProviderPermission_", "stickerFormat_", "contentProviderMetaGroupId_", "contentProviderSearchContext_", "contentLocale_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new ContentProviderEvent();
      case 4:
        return new DefaultLensRequest2();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser<ContentProviderEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ContentProviderEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
