package app.lens;

import com.belrorix.camerakit.internal.yn;
import java.io.File;
import java.nio.charset.Charset;

/**
 * Computes [File] paths for a Lens in a directory based on a hash of the Lens content URI.
 *
 * @param cacheDir Provider of a directory [File] where cache files should be stored.
 */
public final class LensContentCacheResolver implements SessionCallbacks {

  public final ValueProvider cacheDir;

  public LensContentCacheResolver(ResultProvider hasher, ValueProvider cacheDir) {
    this.cacheDir = cacheDir;
  }

  // Maps a lens to its cache file, named after a hash of its content URI.
  public File resolve(RequestConfig lens) {
    Preconditions6.checkParameterNotNull(lens, "lens");

    // This method must not run on the main thread. A call there fails the guard before any
    // hashing.
    MainThreadGuard.checkNotMainThread("LensContentCacheResolver#transform must not be called on the main thread");

    DefaultsHolder lensContentFile2 = lens.getContent();
    // Only content that is a UriProvider is supported. Any other content throws RuntimeException.
    if (!(lensContentFile2 instanceof UriProvider)) {
      throw new RuntimeException("Lens with empty content Uri is not supported");
    }

    ResultProvider hashing = yn.l;
    String uri = ((UriProvider) lensContentFile2).getUri();
    // The hash, and so the file name, depends on the platform default charset.
    Charset charset = Charset.defaultCharset();
    ByteArrayKey hash = ((yn) hashing).a(uri, charset);
    File cacheDirFile = (File) cacheDir.get();
    // The same URI and charset always give the same file name inside cacheDir.
    return new File(cacheDirFile, hash.toString());
  }
}
