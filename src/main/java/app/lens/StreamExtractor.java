/*
 * Contract for extractors that read from a sample source, expose a seek map and seek to a
 * position.
 */
package app.lens;

import java.io.IOException;

public interface StreamExtractor {

  long readFrom(SampleSource input) throws IOException, InterruptedException;

  TimeZoneInfo getSeekMap();

  void seekTo(long position);
}
