package app.lens;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedExecutorFactory implements SharedResource {
   @Override
   public void close(Object executor) {
      ((ExecutorService)executor).shutdown();
   }

   @Override
   public Object create() {
      return Executors.newCachedThreadPool(ThreadFactories.newThreadFactory("", true));
   }
}
