/*
 * Each call to get creates a new HandlerThread at priority 10, passes it to TaskRunner.DEFAULT
 * wrapped in an ae6, and then returns a Handler on that thread's looper.
 */
package app.lens;

import android.os.Handler;
import android.os.HandlerThread;

import com.belrorix.camerakit.internal.ae6;

public final class LocationHandlerFactory<T> implements ValueSupplier {
  public static final LocationHandlerFactory INSTANCE = new LocationHandlerFactory<>();

  @Override
  public Object get() {
    TaskRunner runner = TaskRunner.DEFAULT;
    HandlerThread thread = new HandlerThread("LocationHand", 10);
    runner.run(new ae6(thread));
    return new Handler(thread.getLooper());
  }
}
