package app.lens;

/**
 * The empty value.
 */
public final class NoneValue extends OptionalValue {

  public static final NoneValue INSTANCE = new NoneValue();

  public NoneValue() {
    super(null);
  }
}
