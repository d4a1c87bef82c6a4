package app.lens;

public abstract class NamedValue {

  public final String value;

  // synthetic
  public NamedValue(String value2, ViewBuilderMarker defaultConstructorMarker) {
    this(value2);
  }

  public NamedValue(String value2) {
    value = value2;
  }

  public final String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
