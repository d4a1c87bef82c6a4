package app.lens;

import com.belrorix.camerakit.internal.z_2;

public final class ResultPair {
  public final TimedSource body;
  public final z_2 header;

  public ResultPair(z_2 headers, TimedSource body) {
    this.header = headers;
    this.body = body;
  }
}
