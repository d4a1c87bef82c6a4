package app.lens;

public abstract class AbstractDisposableBase implements ContentViewDisposable {

  public AbstractDisposableBase() {
  }

  public AbstractDisposableBase(ConstructorMarker marker) {
    this();
  }
}
