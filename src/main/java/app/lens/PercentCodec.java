package app.lens;

import java.nio.ByteBuffer;

public final class PercentCodec implements pt5 {
   public static final byte[] HEX_DIGITS = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

   @Override
   public byte[] a(Object value) {
      byte[] bytes = ((String)value).getBytes(p6_2.b);
      int index = 0;

      while(index < bytes.length) {
         if (!needsEscaping(bytes[index])) {
            ++index;
            continue;
         }

         byte[] escaped = new byte[(bytes.length - index) * 3 + index];
         if (index != 0) {
            System.arraycopy(bytes, 0, escaped, 0, index);
         }

         int outIndex = index;
         for(; index < bytes.length; ++index) {
            byte current = bytes[index];
            if (needsEscaping(current)) {
               escaped[outIndex] = 37;
               byte[] digits = HEX_DIGITS;
               escaped[outIndex + 1] = digits[current >> 4 & 15];
               escaped[outIndex + 2] = digits[current & 15];
               outIndex += 3;
            } else {
               escaped[outIndex] = current;
               ++outIndex;
            }
         }

         bytes = new byte[outIndex];
         System.arraycopy(escaped, 0, bytes, 0, outIndex);
         break;
      }

      return bytes;
   }

   @Override
   public Object h(byte[] bytes) {
      int index = 0;

      while(index < bytes.length) {
         byte current = bytes[index];
         if (current >= 32 && current < 126 && (current != 37 || index + 2 >= bytes.length)) {
            ++index;
            continue;
         }

         ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
         int position = 0;

         while(position < bytes.length) {
            if (bytes[position] == 37 && position + 2 < bytes.length) {
               try {
                  buffer.put((byte)Integer.parseInt(new String(bytes, position + 1, 2, p6_2.a), 16));
                  position += 3;
                  continue;
               } catch (NumberFormatException e) {
                  // not a valid escape, the raw byte is kept
               }
            }

            buffer.put(bytes[position]);
            ++position;
         }

         return new String(buffer.array(), 0, buffer.position(), p6_2.b);
      }

      return new String(bytes, 0);
   }

   public static boolean needsEscaping(byte value) {
      boolean result;
      if (value >= 32 && value < 126 && value != 37) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
