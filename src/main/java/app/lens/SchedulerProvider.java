/*
 * Returns a new u12 executor on each b call. Wraps a given executor in qp3, and a null executor
 * raises AssertionError.
 */
package app.lens;

import java.util.concurrent.Executor;

public class SchedulerProvider extends l23 {
     @Override
     public Executor b() {
          return new u12();
     }

     @Override
     public AdapterFactory c(Executor executor) {
          if (executor != null) {
               return new qp3(executor);
          } else {
               throw new AssertionError();
          }
     }
}
