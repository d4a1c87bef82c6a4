package app.lens;

public abstract class BaseCompat {

  public BaseCompat() {
  }

  public BaseCompat(ConstructorMarker marker) {
    this();
  }
}
