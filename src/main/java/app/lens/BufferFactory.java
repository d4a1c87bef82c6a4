/*
 * Fetcher that returns a new di8 queue, constructed with 16, on every call, so no two callers
 * share one.
 */
package app.lens;

import com.belrorix.camerakit.internal.di8;

public final class BufferFactory implements Fetcher<Object> {
  
    @Override
    public ItemQueue<Object> call() {
      return new di8<>(16);
   
   }
}
