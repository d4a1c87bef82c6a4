package app.lens;

import com.belrorix.camerakit.internal.lw;

import app.lens.g90;
import app.lens.k93;

public final class ImageUrlMessage extends k93<ImageUrlMessage, ImageUrlMessageBuilder> {
    public static final int IMAGE_URL_FIELD_NUMBER = 1;
    private static final ImageUrlMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<ImageUrlMessage> PARSER = null;
    private String imageUrl_ = "";

    public static ImageUrlMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(lw method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"imageUrl_"};
                return new g90(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ImageUrlMessage();
            case 4:
                return new ImageUrlMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ImageUrlMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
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
        ImageUrlMessage mediaWebMessage = new ImageUrlMessage();
        DEFAULT_INSTANCE = mediaWebMessage;
        k93.k(ImageUrlMessage.class, mediaWebMessage);
    }

    public static ImageUrlMessage newDefault() {
        return DEFAULT_INSTANCE;
    }

    public String getImageUrl() {
        return imageUrl_;
    }
}
