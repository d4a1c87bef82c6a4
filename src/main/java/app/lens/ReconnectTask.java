package app.lens;

import com.belrorix.camerakit.internal.mg7;
import com.belrorix.camerakit.internal.yf7;

public class ReconnectTask implements Runnable {
  public final ku0 transport;

  public ReconnectTask(ku0 transport) {
    this.transport = transport;
  }

  @Override
  public void run() {
    transport.p = null;

    transport.j.a(yf7.INFO, "CONNECTING after backoff");
    ku0.g(transport, mg7.CONNECTING);
    ku0.f(transport);
  }
}
