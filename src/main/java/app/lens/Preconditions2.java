package app.lens;

public abstract class Preconditions2 {
  /**
   * Throws an {@link com.belrorix.camerakit.internal.SdkRuntimeException} with the formatted message
   * when the condition is false.
   */
  public static void checkCondition(boolean condition, String condAsString, Object t) {
    if (!condition) {
      throw new com.belrorix.camerakit.internal.SdkRuntimeException(MessageFormatter.format(condAsString, t));
    }
  }
}
