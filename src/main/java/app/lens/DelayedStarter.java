/*
 * Task that, when run, schedules a start task on the computation scheduler to fire after seven
 * seconds, handing that task this instance.
 */
package app.lens;

import java.util.concurrent.TimeUnit;

public final class DelayedStarter implements Task {

  public final QualifiedSchedulers schedulers;
  public final Copyable callback;

  public DelayedStarter(QualifiedSchedulers schedulers1, Copyable callback1) {
    schedulers = schedulers1;
    callback = callback1;
  }

  @Override
  public final void run() {
    schedulers.computation().schedule(new DelayedStartTask(this), 7L, TimeUnit.SECONDS);
  }
}
