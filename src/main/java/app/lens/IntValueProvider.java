package app.lens;

public final class IntValueProvider implements ValueGetter {

  public final int value;

  public IntValueProvider(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
