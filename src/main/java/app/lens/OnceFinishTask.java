package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceFinishTask implements Task {
  public final IdentityLensTransformer host;

  public final AtomicBoolean finishedFlag;

  public OnceFinishTask(IdentityLensTransformer host, AtomicBoolean finishedFlag) {
    this.host = host;
    this.finishedFlag = finishedFlag;
  }

  @Override public final void run() {
    if (finishedFlag.compareAndSet(true, false)) {
      host.idProvider.getActivity().finish();
    }
  }
}
