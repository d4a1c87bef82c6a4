package app.lens;

public final class PreviewModeFilter extends StringListBase {
    public static final PreviewModeFilter INSTANCE = new PreviewModeFilter();

    public PreviewModeFilter() {
        super(CollectionUtilsKt.listOf(new String[]{"PREVIEW", "PREVIEW_BUNDLED"}), null);
    }
}
