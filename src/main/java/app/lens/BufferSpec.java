/*
 * Abstract BaseFormat that copies a UriRequest2's id, URI and content type into final fields when
 * constructed, and returns them with the given channel count from the format getters, so later
 * changes to the request object are not seen.
 */
package app.lens;

public abstract class BufferSpec extends BaseFormat {
  public final LensId bufferFormat;
  public final int channelCount;
  public final String codecName;
  public final String mediaType;
  
  public BufferSpec(UriRequest2 lensSpec, int channelCount) {
    super(null);
    this.channelCount = channelCount;
    bufferFormat = lensSpec.getId();
    codecName = lensSpec.getUri();
    mediaType = lensSpec.getContentType();
  }

  /**
   * Delegates to the two-argument constructor; the marker is not used.
   */
  public BufferSpec(UriRequest2 lensSpec, int channelCount, ConstructorMarker marker) {
    this(lensSpec, channelCount);
  }
  
  @Override
  public String getMediaType() {
    return mediaType;
  }
  
  @Override
  public LensId getBufferFormat() {
    return bufferFormat;
  }
  
  @Override
  public int getChannelCount() {
    return channelCount;
  }
  
  @Override
  public String getCodecName() {
    return codecName;
  }
}
