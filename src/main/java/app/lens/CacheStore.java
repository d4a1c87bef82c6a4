package app.lens;

import android.net.Uri;

import com.belrorix.camerakit.internal.SerializableSpec;

public interface CacheStore {
   ImageCacheConfig defaultCache = createDefaultCache();
   boolean initialized = initialize();

   static ImageCacheConfig createDefaultCache() {
      ImageOptions options = new ImageOptions();
      return new ImageCacheConfig(options);
   }

   static boolean initialize() {
      new EmptyHolder14();
      return true;
   }

   ImageCacheConfig getCurrent();

   void setCurrent(ImageCacheConfig config);

   void clear();

   void loadImage(Uri uri, SerializableSpec spec);
}
