package app.lens;

import com.belrorix.camerakit.internal.EncodedBody;
import com.belrorix.camerakit.internal.TrackInfo;

public final class NullResponses {

  public static byte[] toByteArray(EncodedBody body) {
    return null;
  }

  public static TrackInfo toResponse(EncodedBody body) {
    return null;
  }
}
