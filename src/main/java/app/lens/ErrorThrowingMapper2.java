/*
 * Shared mapper that accepts a non-null BaseRequest2 and always throws UnknownResultException, so
 * any stream using it fails on its first value.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ErrorThrowingMapper2<T, R> implements ValueMapper {
  public static final ErrorThrowingMapper2 INSTANCE = new ErrorThrowingMapper2<>();

  @Override
  public Object apply(Object input) {
    Preconditions6.checkParameter((BaseRequest2) input, "result");
    throw new UnknownResultException();
  }
}
