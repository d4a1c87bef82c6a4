package app.lens;

public abstract class Clock3 {

  /**
   * Current time in millis at class load, truncated to an int.
   */
  public static final int START_TIME_MILLIS = (int) System.currentTimeMillis();
}
