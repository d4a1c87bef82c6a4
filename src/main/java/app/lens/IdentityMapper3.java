package app.lens;

public final class IdentityMapper3 implements Mapper2 {
  public IdentityMapper3(MapperContext context) { }

  @Override
  public final Object apply(Object obj) {
    return com.belrorix.camerakit.internal.fl0.t.a(obj);
  }
}
