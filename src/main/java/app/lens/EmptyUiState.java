package app.lens;

public final class EmptyUiState extends BaseOptions2 {
  public static final EmptyUiState INSTANCE = new EmptyUiState();

  public EmptyUiState() {
    super(null);
  }
}
