/*
 * Builds a MediaStore content uri for a local video by appending its id as a path segment to the
 * external video collection uri, so id 42 gives that uri followed by /42; the cast requires the
 * media to be a LocalVideo.
 */
package com.belrorix.camerakit.internal;

import android.provider.MediaStore;

import app.lens.LensFeatureBase;
import lens.LocalVideo;
import lens.ValueSupplier;

/**
 * Returns Android content uri to a video represented by {@link LensFeatureBase}.
 */
public final class VideoContentUriProvider extends LambdaBase implements ValueSupplier {

  public final LensFeatureBase media;

  public VideoContentUriProvider(LensFeatureBase media) {
    super(0);
    this.media = media;
  }

  @Override
  public Object invoke() {
    return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
      .buildUpon()
      .appendPath(String.valueOf(((LocalVideo) media).id))
      .build();
  }
}
