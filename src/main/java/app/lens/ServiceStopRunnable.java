/*
 * Runnable that calls stop on the outer object of its ChannelManager.StopHandler each time it
 * runs.
 */
package app.lens;

public final class ServiceStopRunnable implements Runnable {
        public final ChannelManager.StopHandler owner;

        @Override public void run() {
          owner.outer.stop();
        }

        public ServiceStopRunnable(ChannelManager.StopHandler owner) {
            this.owner = owner;
        }
      }
