package app.lens;

public abstract class ResourceProviderBase {

  public ResourceProviderBase() {
  }

  public ResourceProviderBase(ViewBuilderMarker marker) {
    this();
  }

  public abstract DefaultsHolder getResource();
}
