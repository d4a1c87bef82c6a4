package app.lens;

public abstract class ByteArrayUtil {
   public static final int EMPTY_SIZE;

   static {
      EMPTY_SIZE = 0;
      byte[] bytes = new byte[0];
      Preconditions3.checkArgument(true, "offset must be >= 0");
      Preconditions3.checkArgument(true, "length must be >= 0");
      Preconditions3.checkArgument(true, "offset + length exceeds array boundary");
      byte[] checkedBytes = Preconditions3.checkNotNull(bytes, "bytes");
   }
}
