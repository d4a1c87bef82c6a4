package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class SearchResultEvent extends GeneratedMessageLite<SearchResultEvent,
    MediaLensBuilder> {
  public static final int USER_ID_FIELD_NUMBER = 1;
  public static final int SEARCH_SESSION_ID_FIELD_NUMBER = 2;
  public static final int QUERY_ID_FIELD_NUMBER = 3;
  public static final int SECTION_NAME_FIELD_NUMBER = 4;
  public static final int SECTION_POSITION_FIELD_NUMBER = 5;
  public static final int ITEM_ID_FIELD_NUMBER = 6;
  public static final int ITEM_POSITION_FIELD_NUMBER = 7;
  public static final int PROPERTIES_FIELD_NUMBER = 8;
  public static final int CORRESPONDENT_ID_FIELD_NUMBER = 9;
  public static final int CORRESPONDENT_GUID_FIELD_NUMBER = 14;
  private static final SearchResultEvent DEFAULT_INSTANCE;
  private static volatile ProtoParser<SearchResultEvent> PARSER;

  static {
    DEFAULT_INSTANCE = new SearchResultEvent();
    GeneratedMessageLite.registerDefaultInstance(SearchResultEvent.class, DEFAULT_INSTANCE);
  }

  private long itemPosition_;
  private long sectionPosition_;
  private String userId_ = "";
  private String searchSessionId_ = "";
  private String queryId_ = "";
  private String sectionName_ = "";
  private String itemId_ = "";
  private String properties_ = "";
  private String correspondentId_ = "";
  private String correspondentGuid_ = "";

  public static SearchResultEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(lw methodToInvoke, Object object, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "",
            new Object[]{"userId_", "searchSessionId_", "queryId_", "sectionName_", "sectionPosition_", "itemId_", "itemPosition_", "properties_", "correspondentId_", "correspondentGuid_"});
      case 3:
        return new SearchResultEvent();
      case 4:
        return new MediaLensBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
          synchronized (SearchResultEvent.class) {
            protoParser = PARSER;
            if (protoParser == null) {
              LazyParser parser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
              protoParser = parser;
            }
          }
        }
        return protoParser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
