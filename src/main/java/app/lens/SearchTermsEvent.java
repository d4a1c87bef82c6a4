package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class SearchTermsEvent extends GeneratedMessageLite<SearchTermsEvent, SearchTermsEventBuilder> {
    public static final int BITMOJI_KIT_EVENT_BASE_FIELD_NUMBER = 1;
    public static final int SEARCH_TERMS_FIELD_NUMBER = 2;
    private StickerPickerEvent bitmojiKitEventBase_;
    private static volatile MessageParser<SearchTermsEvent> PARSER;
    private static final SearchTermsEvent DEFAULT_INSTANCE = new SearchTermsEvent();
    private ProtobufList<CategoryValueMessage> searchTerms_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SearchTermsEvent.class, DEFAULT_INSTANCE);
    }

    public static SearchTermsEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "searchTerms_", CategoryValueMessage.class});
            case 3:
                return new SearchTermsEvent();
            case 4:
                return new SearchTermsEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<SearchTermsEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (SearchTermsEvent.class) {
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
