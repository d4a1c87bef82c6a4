package app.lens;

public class IndexedDefault implements IndexedMarker {

  public IndexedDefault() {
    this(-1);
  }

  public IndexedDefault(int leading) {
  }
}
