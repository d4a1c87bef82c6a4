package app.lens;

import com.belrorix.camerakit.internal.d_2;

public class ChunkBuffer extends d_2 {
  public long bytesRead;

  /** Creates a new instance. */
  public ChunkBuffer() {
    super(1);
  }
}
