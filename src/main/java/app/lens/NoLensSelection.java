package app.lens;

public final class NoLensSelection extends AbstractMessageParser {

  public static final NoLensSelection INSTANCE = new NoLensSelection();

  public NoLensSelection() {
    super(null);
  }
}
