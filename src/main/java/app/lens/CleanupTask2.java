package app.lens;

public class CleanupTask2 implements Runnable {
  public final OneShotSubchannelRunner lensState;

  public CleanupTask2(OneShotSubchannelRunner lensState) {
    this.lensState = lensState;
  }

  @Override
  public void run() {
    lensState.subchannel.start();
  }
}
