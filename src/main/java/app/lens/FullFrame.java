package app.lens;

/** Represents a full frame. */
public final class FullFrame extends UtilityBase {
  public static final FullFrame INSTANCE = new FullFrame();

  public FullFrame() {
    super(null);
  }

  @Override
  public String toString() {
    return "FullFrame";
  }
}
