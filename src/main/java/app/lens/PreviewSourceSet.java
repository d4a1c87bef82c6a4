package app.lens;

public final class PreviewSourceSet extends StringListBase {
    public static final PreviewSourceSet INSTANCE = new PreviewSourceSet();

    public PreviewSourceSet() {
        super(CollectionUtilsKt.listOf(new String[]{"PREVIEW", "PREVIEW_COLOR", "POST_CAPTURE_LENS_COLOR_FILTER_GROUP"}), null);
    }
}
