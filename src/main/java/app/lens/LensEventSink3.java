/*
 * Consumer singleton that casts each accepted object to b_2 and does nothing else with it.
 */
package app.lens;

import callback.Consumer;

public final class LensEventSink3<T> implements Consumer {

  public static final LensEventSink3 instance = new LensEventSink3();

  @Override
  public void accept(Object obj) {
    com.belrorix.camerakit.lenses.b_2 event = (com.belrorix.camerakit.lenses.b_2) obj;
  }
}
