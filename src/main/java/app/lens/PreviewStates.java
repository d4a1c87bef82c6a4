package app.lens;

public final class PreviewStates extends StringListBase {
  public static final PreviewStates instance = new PreviewStates();

  public PreviewStates() {
    super(CollectionUtilsKt.listOf("PREVIEW", "PREVIEW_NO_FACE"), null);
  }
}
