package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

public final class HelpfulFeedback extends k93<HelpfulFeedback, SessionEventBuilder> {
    public static final int IS_HELPFUL_FIELD_NUMBER = 2;
    public static final int PAGE_ID_FIELD_NUMBER = 1;
    private static volatile ProtoParser<HelpfulFeedback> PARSER;
    private boolean isHelpful_;
    private String pageId_ = "";
    private static final HelpfulFeedback DEFAULT_INSTANCE = new HelpfulFeedback();

    static {
        k93.k(HelpfulFeedback.class, DEFAULT_INSTANCE);
    }

    public static HelpfulFeedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(MessageMethod method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new g90(DEFAULT_INSTANCE, "", new Object[]{"pageId_", "isHelpful_"});
            case 3:
                return new HelpfulFeedback();
            case 4:
                return new SessionEventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<HelpfulFeedback> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (HelpfulFeedback.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
