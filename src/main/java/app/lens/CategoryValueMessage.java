package app.lens;

import com.belrorix.camerakit.internal.lw;
import app.lens.g90;
import app.lens.k93;

public final class CategoryValueMessage extends k93<CategoryValueMessage, CategoryValueMessageBuilder> {
    public static final int CATEGORY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final CategoryValueMessage DEFAULT_INSTANCE = new CategoryValueMessage();
    private int category_;
    private String value_ = "";
    private static volatile ProtoParser<CategoryValueMessage> PARSER;

    @Override
    public final Object g(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] info = { "category_", "value_" }; return new g90(DEFAULT_INSTANCE, "", info);
            case 3:
                return new CategoryValueMessage();
            case 4:
                return new CategoryValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<CategoryValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryValueMessage.class) {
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

    static {
        k93.k(CategoryValueMessage.class, DEFAULT_INSTANCE);
    }

    public static CategoryValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
