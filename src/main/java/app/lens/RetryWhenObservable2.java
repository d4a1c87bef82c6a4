/*
 * Wires a retry-when chain: the observer is wrapped in a SerializedSubscriber2, the handler turns
 * errorEmitter into the publisher held in when, and an x88 around the source plus a k98 parent tie
 * the emitter, errorEmitter and when together.
 */
package app.lens;

import com.belrorix.camerakit.internal.fp8;
import com.belrorix.camerakit.internal.k98;
import com.belrorix.camerakit.internal.x88;
import com.belrorix.camerakit.internal.yn8;

public final class RetryWhenObservable2<T> extends SourceWrappingSingle<T, T> {

  public final xn5<? super FloatValue<Throwable>, ? extends Subscribable<?>> handler;

  public RetryWhenObservable2(
      FloatValue<T> source,
      xn5<? super FloatValue<Throwable>, ? extends Subscribable<?>> handler
  ) {
    super(source);
    this.handler = handler;
  }

  @Override
  public void subscribeActual(ResultObserver<? super T> observer) {
    SerializedSubscriber2<T> emitter = new SerializedSubscriber2<>(observer, false);

    // Emitter that processes error push notifications for the sequence.
    SerializableObservable<Throwable> errorEmitter = new fp8<>(
        8,
        null,
        true
    ).E();

    Subscribable<?> when;
    try {
      when = (Subscribable<?>) d06.b(handler.a(errorEmitter),
          "handler returned a null Publisher");
    } catch (Throwable ex) {
      // Fatal errors propagate; any other handler failure goes to the observer, after onSubscribe
      // so the observer sees the usual call order.
      FatalErrors.rethrowIfFatal(ex);

      observer.onSubscribe(yn8.INSTANCE);
      observer.onError(ex);
      return;
    }

    x88<T> rs = new x88<>(source);
    k98 parent = new k98(emitter, errorEmitter, rs);
    // rs is given its parent before the observer receives parent and before when is subscribed to
    // rs.
    rs.o = parent;

    observer.onSubscribe(parent);

    when.subscribe(rs);

    rs.a(0);
  }
}
