/*
 * Measures and checks UTF-8 encodings: encodedLength counts the bytes for a char sequence, the
 * validity checks delegate to the chosen codec, and the incomplete helpers pack the trailing bytes
 * of a cut-off sequence into one int state.
 */
package app.lens;

public abstract class Utf8Support {

   // 两项平台特性都可用且不在 Android 上时使用快速编解码器
   public static final AbstractCodec processor = (com.belrorix.camerakit.internal.PlatformFeatures.fastPathSupported && com.belrorix.camerakit.internal.PlatformFeatures.fastPathEnabled) && !PlatformDetector.isAndroid() ?  new Utf8Codec2() : new Utf8Processor();

   public static int encodedLength(CharSequence sequence) {
      int length = sequence.length();
      int extraBytes = 0;
      int index;
      // 跳过开头的 ASCII 字符
      for (index = 0; index < length && sequence.charAt(index) < 128; index++) {
      }

      // Each char is first counted as one byte, and later steps add only the extra bytes.
      int total = length;

      while (index < length) {
         char current = sequence.charAt(index);
         if (current < 2048) {
            // Subtraction binds before the shift, so (127 - c) >>> 31 is 1 for c above 127 and 0
            // otherwise. For "aé€" the total starts at 3, é adds 1 and the loop below adds 2 for
            // €, giving 6.
            total += 127 - current >>> 31;
            index++;
            continue;
         }

         int fullLength = sequence.length();
         for (; index < fullLength; index++) {
            char next = sequence.charAt(index);
            if (next < 2048) {
               extraBytes += 127 - next >>> 31;
            } else {
               extraBytes += 2;
               // A surrogate must start a valid pair, or InvalidSurrogateException is thrown. A
               // valid pair adds 2 here over its 2 chars, giving 4 bytes, and index skips the low
               // half.
               if ('\ud800' <= next && next <= '\udfff') {
                  if (Character.codePointAt(sequence, index) < 65536) {
                     throw new com.belrorix.camerakit.internal.InvalidSurrogateException(index, fullLength);
                  }

                  index++;
               }
            }
         }

         total += extraBytes;
         break;
      }

      // A total below length means the int wrapped, so the message adds 2^32 to report the real
      // size.
      if (total < length) {
         StringBuilder message = new StringBuilder(54);
         message.append("UTF-8 length does not fit in int: ");
         message.append(total + 4294967296L);
         throw new IllegalArgumentException(message.toString());
      } else {
         return total;
      }
   }

   public static int incompleteThreeBytes(int first, int second, int third) {
      return first <= -12 && second <= -65 && third <= -65 ? first ^ second << 8 ^ third << 16 : -1;
   }

   public static int incompleteTwoBytes(int first, int second) {
      return first <= -12 && second <= -65 ? first ^ second << 8 : -1;
   }

   public static boolean isValid(byte[] input) {
      return processor.encodeInt(0, input, 0, input.length) == 0;
   }

   public static boolean isValidRange(byte[] input, int start, int end) {
      return processor.encodeInt(0, input, start, end) == 0;
   }

   /**
    * Requires start to be at least 1 and at most 2 bytes to remain. With none remaining, the
    * preceding byte is kept only if it is at most -12; otherwise the result is -1.
    */
   public static int partialState(byte[] input, int start, int end) {
      int state = input[start - 1];
      int remaining = end - start;
      if (remaining != 0) {
         if (remaining != 1) {
            if (remaining != 2) {
               throw new AssertionError();
            }

            state = incompleteThreeBytes(state, input[start], input[start + 1]);
         } else {
            state = incompleteTwoBytes(state, input[start]);
         }
      } else if (state > -12) {
         state = -1;
      }

      return state;
   }
}
