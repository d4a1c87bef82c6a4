/*
 * Returns the shared EmptyResult2 when the given ConsumedResult is a NoOpSink and throws
 * otherwise.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ConsumedResultMapper<T, R> implements Mapper2 {

  public static final ConsumedResultMapper INSTANCE = new ConsumedResultMapper<>();

  public ConsumedResultMapper() {
  }

  @Override
  public Object map(Object o) {
    ConsumedResult it = (ConsumedResult) o;
    Preconditions6.checkParameter(it, "it");
    if (it instanceof NoOpSink) {
      return EmptyResult2.INSTANCE;
    } else {
      // Every other ConsumedResult kind is rejected by throwing vq8.
      throw new vq8();
    }
  }
}
