package app.lens;

import com.belrorix.camerakit.internal.vq8;

/**
 * Converts a {@link OriginType} to a {@link LensBaseState}.
 */
public final class LensRequestMapper5<T, R> implements Function {

  public static final LensRequestMapper5 INSTANCE = new LensRequestMapper5<>();

  @Override
  public Object apply(Object o) {
    OriginType lensId = (OriginType) o;
    Preconditions6.checkNotNullParameter(lensId, "lensId");
    if (lensId instanceof LensId) {
      return new ActivateLens((LensId) lensId);
    } else if (lensId instanceof NoOrigin) {
      return EmptyState20.INSTANCE;
    }
    throw new vq8();
  }
}
