package debug;

/**
 * Writes one line of debug output.
 */
public class DebugLog {
   public static void print(String message) {
      System.out.println(message);
   }
}
