/*
 * Builds an observable of video frames for a URI at a given frame rate. For a URI provider with a
 * rate of at least one, it creates a media metadata retriever through the factory, runs a frame
 * extractor built from this factory, the URI and the rate on the computation scheduler, and
 * disposes the retriever with a releaser. Every other input gives an empty observable.
 */
package app.lens;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.concurrent.Callable;

public final class VideoFrameObservableFactory implements BitmapFrameProcessor {

  public final Context context;
  public final RetrieverFactory<MediaMetadataRetriever> retrieverFactory;
  public final ParamFunction<DefaultsHolder, Uri> uriParser;
  public final QualifiedSchedulers schedulers;

  public VideoFrameObservableFactory(
      Context context1,
      RetrieverFactory<? extends MediaMetadataRetriever> mediaMetadataRetrieverFactory,
      ParamFunction<? super DefaultsHolder, ? extends Uri> uriParser1,
      QualifiedSchedulers schedulers1) {
    Preconditions6.checkNotNullParameter(context1, "context");
    Preconditions6.checkNotNullParameter(mediaMetadataRetrieverFactory, "mediaMetadataRetrieverFactory");
    Preconditions6.checkNotNullParameter(uriParser1, "uriParser");
    Preconditions6.checkNotNullParameter(schedulers1, "schedulers");
    context = context1;
    retrieverFactory = (RetrieverFactory) mediaMetadataRetrieverFactory;
    uriParser = (ParamFunction) uriParser1;
    schedulers = schedulers1;
  }

  @Override
  public Object apply(Object o, Object o1) {
    DefaultsHolder videoUri = (DefaultsHolder) o;
    int framesPerSecond = ((Number) o1).intValue();
    Preconditions6.checkNotNullParameter(videoUri, "videoUri");
    Observable2 frames;
    // Other URI kinds and rates below one, such as zero, skip extraction entirely and produce an
    // empty stream.
    if (videoUri instanceof UriProvider && framesPerSecond >= 1) {
      RetrieverFactory<MediaMetadataRetriever> retrieverFactory1 = this.retrieverFactory;
      Observable2 source =
          Observable2.using(
              (Callable)
                  (retrieverFactory1 != null ? new DeferredCall(retrieverFactory1) : retrieverFactory1),
              new VideoFrameExtractor(this, videoUri, framesPerSecond),
              RetrieverReleaser.INSTANCE,
              true).subscribeOn(this.schedulers.computation());
      Preconditions6.checkNotNullExpressionValue(source, "Observable.using(\n      \u2026schedulers.computation())");
      com.belrorix.camerakit.internal.jx0 tag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
      // Resuming with the empty observable makes a failed extraction end the stream quietly, and
      // observeOn moves delivery to the main thread after the work runs on the computation
      // scheduler.
      frames =
          source
              .onErrorResumeNext(EmptyObservable3.EMPTY).observeOn(this.schedulers.mainThread());
      Preconditions6.checkNotNullExpressionValue(frames, "Observable.using(\n      \u2026(schedulers.mainThread())");
    } else {
      frames = EmptyObservable3.EMPTY;
      Preconditions6.checkNotNullExpressionValue(frames, "Observable.empty()");
    }

    return frames;
  }
}
