/*
 * Maps a frame index to a frame grabbed from MediaMetadataRetriever at index times
 * frameIntervalMs. The result is a wq8 pairing the index with the il-wrapped frame.
 */
package app.lens;

import android.media.MediaMetadataRetriever;

import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.wq8;

import java.util.concurrent.TimeUnit;

public final class FrameThumbnailMapper<T, R> implements Function {
  public final long frameIntervalMs;
  public final MediaMetadataRetriever metadataRetriever;

  public FrameThumbnailMapper(long frameIntervalMs, MediaMetadataRetriever metadataRetriever) {
    this.frameIntervalMs = frameIntervalMs;
    this.metadataRetriever = metadataRetriever;
  }

  @Override
  public final Object apply(Object frameIndex) {
    Integer index = (Integer) frameIndex;
    Preconditions6.checkParameterNotNull(index, "frameIndex");
    // The product is computed in long, and getFrameAtTime takes microseconds: index 3 at 500 ms
    // gives 1500 ms, which is 1,500,000 µs.
    long frameTimeMs = index.intValue() * this.frameIntervalMs;
    MediaMetadataRetriever metadataRetriever = this.metadataRetriever;
    Preconditions6.checkNotNull(metadataRetriever, "metadataRetriever");
    il frame =
        il.a(
            metadataRetriever.getFrameAtTime(
                TimeUnit.MILLISECONDS.toMicros(frameTimeMs)));
    return new wq8<>(index, frame);
  }
}
