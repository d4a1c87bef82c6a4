/*
 * Abstract source exposing a clock, a current timestamp and a settable TimedListener.
 */
package app.lens;

public abstract class TimedSource {
  public abstract ClockSource getClock();

  public abstract long getTimestamp();

  public abstract void setListener(TimedListener listener);
}
