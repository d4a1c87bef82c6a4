package app.lens;

import com.belrorix.camerakit.internal.hs8;

import java.util.Map;

public final class BadRequestResponse extends BufferSpec {
  public final String description;
  public final byte[] data;
  public final Map<String, String> metadata;

  public BadRequestResponse(UriRequest2 request, String description,
      byte[] data, Map<String, String> metadata) {
    super(request, 400, null);
    Preconditions6.checkNotNullParameter(request, "request");
    Preconditions6.checkNotNullParameter(description, "description");
    Preconditions6.checkNotNullParameter(data, "data");
    Preconditions6.checkNotNullParameter(metadata, "metadata");
    this.description = description;
    this.data = data;
    this.metadata = metadata;
  }

  public /* synthetic */ BadRequestResponse(UriRequest2 request, String description, byte[] data, Map metadata, int mask, ViewBuilderMarker marker) {
    this(request, description, (mask & 4) != 0 ? ByteArrayConstants.EMPTY : data, (mask & 8) != 0 ? hs8.l : metadata);
  }

  @Override
  public byte[] getData() {
    return this.data;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public Map<String, String> getMetadata() {
    return this.metadata;
  }
}
