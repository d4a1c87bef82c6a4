package app.lens;

public abstract class LensResultBase implements RequestDescriptorBase<Rectangle, LensResultBase> {

  public LensResultBase() {
  }

  public LensResultBase(DefaultConstructorMarker marker) {
    this();
  }

  public abstract Rectangle getLensResult();
}
