package app.lens;

public abstract class Preconditions4 {
   public static void checkArgument(boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException();
      }
   }

   public static <T> T checkNotNull(T value) {
      value.getClass();
      return value;
   }
}
