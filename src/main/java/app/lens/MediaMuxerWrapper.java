/*
 * Wraps an Android MediaMuxer and reports create, start and stop events and their timings to a
 * MuxerMetrics tracker. Each report uses a tag built from the muxer type. Call start before stop,
 * because the stop duration is measured from the time start records; without it startTimeMs stays
 * 0.
 */
package app.lens;

import android.media.MediaMuxer;
import android.os.SystemClock;

import com.belrorix.camerakit.internal.CodecAction;
import com.belrorix.camerakit.internal.MuxerType;

import java.io.IOException;
import java.util.Locale;

public final class MediaMuxerWrapper implements Tagged3 {
   public final MediaMuxer muxer;
   public final MuxerMetrics tracker;
   public final String tag;
   public long startTimeMs;


   public void start() {
      this.startTimeMs = SystemClock.uptimeMillis();
      this.tracker.reportEvent(this.tag, CodecAction.START);
      this.muxer.start();
   }

   public void stop() {
      this.muxer.stop();
      this.tracker.reportEvent(this.tag, CodecAction.STOP);
      this.tracker.reportDuration(this.tag, CodecAction.STOP, SystemClock.uptimeMillis() - this.startTimeMs);
   }

   public final String buildTag(MuxerType targetFormat) {
      StringBuilder tag = new StringBuilder();
      tag.append("amuxer_");
      String formatName = targetFormat.name();
      // Lowercasing uses the default locale, so the tag text can differ between device locales.
      String lowerName = formatName.toLowerCase(Locale.getDefault());
      tag.append(lowerName);
      return tag.toString();
   }

   public MediaMuxerWrapper(String fileName, MuxerType muxerType, MuxerMetrics tracker) throws IOException {
      super();
      long startTimeMs = SystemClock.uptimeMillis();
      // tracker must be assigned before the CREATE event is reported. The muxer type only shapes
      // the tag, because the format argument given to MediaMuxer is fixed.
      this.tracker = tracker;
      this.tag = this.buildTag(muxerType);
      this.tracker.reportEvent(this.tag, CodecAction.CREATE);
      this.muxer = new MediaMuxer(fileName, 0);
      this.tracker.reportDuration(this.tag, CodecAction.CREATE, SystemClock.uptimeMillis() - startTimeMs);
   }


}
