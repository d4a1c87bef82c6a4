package app.lens;

import android.util.Log;

/**
 * A centralized component for consistent log printing.
 */
public abstract class Logs {

  public static void info(String tag, String message) {
    Log.i(tag, message);
  }

  public static void warning(String tag, String message) {
    Log.w(tag, message);
  }
}
