/*
 * Stream transformer whose output is driven by source: each value that source emits is flat-mapped
 * through an UpstreamSelector built from this transformer and the caller's upstream.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LensObservableTransformer<Upstream, Downstream> implements StreamTransformer<Item, Item> {

   public final Observable source;
   public final Observable fallback;

   /**
    * Of the many constructor arguments, only source and fallback are kept as fields.
    */
   public LensObservableTransformer(Observable source, Observable eventStreamFeature, Marker27 marker, Observable swallowLensErrors, boolean isLensCoreLoaderAvailable, boolean isLensCoreSessionAvailable, Observable developerMode, boolean shouldLoadLensAfterFaceFind, boolean isEnabled, Storage storage, Observable trackCrashes, Observable fallback, Observable frameProcessorExecutor, Observable lensCoreCrashTracker, LensListProvider3 lensListProvider, ConfigCache configCache, SessionProvider2 sessionProvider, Observable idKey, boolean allowLookupAndDownload, Observable callsite, ContentSourceFactory contentSourceFactory, CameraCallback schedulersProvider, AbstractFeature attributedFeature, Observable screen) {
      this.source = source;
      this.fallback = fallback;
   }

   @Override
   public final ObservableSource2<Item> transform(Observable<Item> upstream) {
      Preconditions6.checkNotNullParameter(upstream, "upstream");
      // Nothing subscribes to upstream here; the selector receives it together with this
      // transformer, whose public fallback field it can reach.
      return this.source.flatMap(new UpstreamSelector<>(this, upstream));
   }
}
