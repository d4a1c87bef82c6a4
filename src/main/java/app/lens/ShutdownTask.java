package app.lens;

import com.belrorix.camerakit.internal.mg7;

/**
 * Reports the shutdown connectivity state to the listener.
 */
public class ShutdownTask implements Runnable {

  public final EventListener2 shutdownSink;

  public ShutdownTask(ChannelManager.ConnectionHandle connection, EventListener2 shutdownSink) {
    this.shutdownSink = shutdownSink;
  }

  @Override
  public void run() {
    shutdownSink.onEvent(ConnectionState.forNonError(mg7.SHUTDOWN));
  }
}
