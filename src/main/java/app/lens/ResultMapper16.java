package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ResultMapper16<T, R> implements xn5 {

  @Override
  public final Object a(Object value) {
    ProviderBase2 result = (ProviderBase2) value;
    ol5.i(result, "result");
    ty6 mappedResult;
    if (result instanceof BaseEffect) {
      mappedResult = z20.a;
    } else if (result instanceof BaseViewComponent) {
      mappedResult =
          ty6.k0(
              new AddLensAction(((BaseViewComponent) result).handler));

    } else if (result instanceof LensBase5) {
      mappedResult =
          ty6.k0(
              new LensRemoveAction(((LensBase5) result).lensId));

    } else {
      throw new vq8();
    }
    return mappedResult;
  }

  public static final ResultMapper16 INSTANCE;
  static {
    ResultMapper16 value = new ResultMapper16();
    INSTANCE = value;
  }
}
