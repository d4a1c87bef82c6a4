package app.lens;

public final class IconLensUriHelper implements LensUriHelper {
    public static final IconLensUriHelper INSTANCE = new IconLensUriHelper();

    @Override
    public final DefaultsHolder a(RequestConfig lens) {
        Preconditions6.i(lens, "lens");
        return lens.e;
    }

    @Override
    public final RequestFactory c(RequestConfig lens) {
        Preconditions6.i(lens, "lens");
        DefaultsHolder defaultsHolder = lens.e;
        if (defaultsHolder instanceof AbstractSourceUri) {
            return new IconState(lens.a, (AbstractSourceUri) defaultsHolder);
        }
        if (defaultsHolder instanceof ContentUri) {
            return new FromContentUri((ContentUri) defaultsHolder);
        }
        return null;
    }

    @Override
    public final RequestConfig b(RequestConfig lens, DefaultsHolder uri) {
        Preconditions6.i(lens, "lens");
        Preconditions6.i(uri, "uri");
        return RequestConfig.a(lens, null, null, null, null, uri, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null, false, null, 33554415, null);
    }

    @Override
    public final String toString() {
        return "IconLensUriHelper";
    }
}
