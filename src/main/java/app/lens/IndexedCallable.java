package app.lens;

import com.belrorix.camerakit.internal.SizedBuffer;

import java.util.concurrent.Callable;

public final class IndexedCallable<T> implements Callable {
  public final int count;

  @Override
  public Object call() {
    return new SizedBuffer<>(count);
  }

  public IndexedCallable(int count) {
    this.count = count;
  }
}
