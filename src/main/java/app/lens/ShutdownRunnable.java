/*
 * Runnable that logs at INFO on the controller's channel logger and then sets the state manager to
 * SHUTDOWN, so the log line comes before the state change.
 */
package app.lens;

import com.belrorix.camerakit.internal.ConnectivityState;
import com.belrorix.camerakit.internal.LogLevel;

public final class ShutdownRunnable implements Runnable {
        public final ChannelManager controller;

        @Override public void run() {
          controller.channelLogger.log(LogLevel.INFO, "Entering SHUTDOWN state");
          controller.stateManager.setState(ConnectivityState.SHUTDOWN);
        }

        public ShutdownRunnable(ChannelManager controller) {
            this.controller = controller;
        }
      }
