package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class LensActionMapper5<T, R> implements Mapper2 {

  public static final LensActionMapper5 INSTANCE = new LensActionMapper5();

  @Override
  public Object apply(Object input) {
    AbstractOptions options = (AbstractOptions) input;
    Preconditions6.checkNotNull(options, "");
    AbstractBase10 result;
    if (Preconditions6.equal(options, NoOpState3.INSTANCE)) {
      result = NoOpState9.INSTANCE;
    } else {
      if (!Preconditions6.equal(options, EmptyTarget2.INSTANCE)) {
        throw new UnknownResultException();
      }
      result = new HiddenState12(true);
    }
    return result;
  }
}
