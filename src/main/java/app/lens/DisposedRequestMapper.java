/*
 * Turns any Observable2 of requests into the shared a28 instance; the stream itself is only cast
 * and passed to the parameter check.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;

public final class DisposedRequestMapper implements Transformer {

  public static final DisposedRequestMapper INSTANCE = new DisposedRequestMapper();

  public DisposedRequestMapper() {
  }

  @Override
  public Object apply(Object o) {
    Observable2 requests = (Observable2) o;
    Preconditions6.checkParameter(requests, "requests");
    a28 disposed = a28.INSTANCE;
    Preconditions6.checkValue(disposed, "Disposables.disposed()");
    return disposed;
  }
}
