/*
 * Stateless shared mapper that checks an AbstractComponent4 result is non-null and then always
 * throws UnknownResultException, ending the mapped stream with an error.
 */
package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class ErrorThrowingResultMapper<T, R> implements ValueMapper {
  public static final ErrorThrowingResultMapper INSTANCE = new ErrorThrowingResultMapper<>();

  @Override
  public Object apply(Object input) {
    Preconditions6.checkParameter((AbstractComponent4) input, "result");
    throw new UnknownResultException();
  }
}
