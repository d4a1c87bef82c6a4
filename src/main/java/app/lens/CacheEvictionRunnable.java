package app.lens;

public class CacheEvictionRunnable implements Runnable {
   public final ConnectionCache cache;

   public CacheEvictionRunnable(ConnectionCache cache) {
      this.cache = cache;
   }

   @Override
   public void run() {
      while(true) {
         ConnectionCache connectionCache = this.cache;
         long now = System.nanoTime();
         PooledConnection longestIdleConnection = null;
         long longestIdleDurationNs = Long.MIN_VALUE;
         long waitNanos;
         // Evicts the longest idle connection, or works out how long to wait before the next check.
         evict: {
            synchronized(connectionCache) {
               int idleConnectionCount = 0;
               int inUseConnectionCount = 0;
               for(PooledConnection connection : connectionCache.connections) {
                  if(connectionCache.countActiveAllocations(connection, now) > 0) {
                     inUseConnectionCount++;
                     continue;
                  }

                  idleConnectionCount++;
                  long idleDurationNs = now - connection.idleAtNanos;
                  if(idleDurationNs > longestIdleDurationNs) {
                     longestIdleConnection = connection;
                     longestIdleDurationNs = idleDurationNs;
                  }
               }

               waitNanos = connectionCache.keepAliveDurationNs;
               if(longestIdleDurationNs < waitNanos && idleConnectionCount <= connectionCache.maxIdleConnections) {
                  if(idleConnectionCount > 0) {
                     waitNanos -= longestIdleDurationNs;
                  } else if(inUseConnectionCount <= 0) {
                     connectionCache.cleanupRunning = false;
                     waitNanos = -1L;
                  }
                  break evict;
               }

               connectionCache.connections.remove(longestIdleConnection);
            }
            IoUtils.closeQuietly(longestIdleConnection.socket);
            waitNanos = 0L;
         }

         if(waitNanos == -1L) {
            return;
         }

         if(waitNanos > 0L) {
            long ms = waitNanos / 1000000L;
            long remainingNanos = waitNanos - 1000000L * ms;
            synchronized(this.cache) {
               try {
                  this.cache.wait(ms, (int)remainingNanos);
               } catch (InterruptedException e) {
               }
            }
         }
      }
   }
}
