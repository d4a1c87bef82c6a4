/*
 * Subscribes an observer by building a j58 over the sources array, handing it to the observer's
 * onSubscribe and then calling its b method, in that order.
 */
package app.lens;

import com.belrorix.camerakit.internal.j58;

public final class ArraySource<T> extends FloatValue<T> {

  public final Subscribable[] sources;

  public ArraySource(Subscribable[] sources, boolean delayError) {
    this.sources = sources;
  }

  @Override
  public void subscribeActual(ResultObserver<? super T> s) {
    j58 parent = new j58<>(sources, false, s);
    s.onSubscribe(parent);
    parent.b();
  }
}
