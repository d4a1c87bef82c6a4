/*
 * Opens entries in a leased disk cache. edit returns a BlobStoreReader over an existing entry, and
 * get returns a BlobStoreWriter for a new edit. Each call acquires a lease from diskCacheLeaser.
 * On success the lease goes to the returned object; on a miss or an IOException the lease is
 * released and null is returned.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.io.IOException;

public final class DiskLensCache implements Marker35 {

  public final DiskCacheManager diskCacheLeaser;

  public DiskLensCache(DiskCacheManager diskCacheLeaser) {
      Preconditions6.checkParameterNotNull(diskCacheLeaser, "diskCacheLeaser");
    this.diskCacheLeaser = diskCacheLeaser;
  }

  public ManagedCloseable edit(String key) {
      Preconditions6.checkParameterNotNull(key, "key");
    // Starts as null so that the catch block can tell whether acquire succeeded before releasing;
    // if acquire itself throws, there is nothing to release.
    wq8 leasedCache = null;
    try {
      // Keys pass through StringUtils.toLowerRoot before lookup, so the cache never sees the
      // caller's key verbatim.
      String cacheKey = StringUtils.toLowerRoot(key);
      leasedCache = this.diskCacheLeaser.acquire();
      FileHandle cache = (FileHandle) leasedCache.l;
      CacheValue cacheValue = cache.get(cacheKey);
      if (cacheValue != null) {
        // The returned reader now owns the lease, so it is not released here.
        return new BlobStoreReader(leasedCache, cacheValue, cacheKey);
      } else {
        // On a miss the lease is released before null is returned.
        CacheLeaseUtils.release(leasedCache);
      }
    } catch (IOException e) {
      if (leasedCache != null) {
        CacheLeaseUtils.release(leasedCache);
      }
    }
    return null;
  }

  public CloseableResource get(String key) {
      Preconditions6.checkParameterNotNull(key, "key");
    wq8 leasedCache = null;
    try {
      String cacheKey = StringUtils.toLowerRoot(key);
      leasedCache = this.diskCacheLeaser.acquire();
      FileHandle cache = (FileHandle) leasedCache.l;
      CacheEditor cacheEditor = cache.edit(cacheKey);
      if (cacheEditor != null) {
        // As in edit, the writer now owns the lease; a null editor releases it instead.
        return new BlobStoreWriter(leasedCache, cacheEditor, cacheKey);
      } else {
        CacheLeaseUtils.release(leasedCache);
      }
    } catch (IOException e) {
      if (leasedCache != null) {
        CacheLeaseUtils.release(leasedCache);
      }
    }
    return null;
  }
}
