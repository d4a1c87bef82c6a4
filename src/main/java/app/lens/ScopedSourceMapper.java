package app.lens;

public final class ScopedSourceMapper implements Transformer2 {
    public static final ScopedSourceMapper INSTANCE = new ScopedSourceMapper();

    @Override
    public Object apply(Object obj) {
        CloseableSource closeableSource = (CloseableSource) obj;
        try {
            DefaultOptions2 defaultOptions2 = new DefaultOptions2();
            closeableSource.getSource().readAll(defaultOptions2);
            ContentType contentType = closeableSource.getContentType();
            long length = closeableSource.getLength();
            return new TimedEvent(contentType, length, defaultOptions2);
        } finally {
            closeableSource.close();
        }
    }
}
