/*
 * Holds one static ObjectPool of PooledEntry objects shared across the process.
 */
package app.lens;

import pools.ObjectPool;

public abstract class RequestPool {

  public static final ObjectPool<PooledEntry> POOL = new ObjectPool<>(4);

}
