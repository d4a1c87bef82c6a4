package app.lens;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

public abstract class StreamBytes {
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;
      new NullOutputStream2();
   }

   public static byte[] concatChunks(Deque<byte[]> chunks, int totalLength) {
      byte[] result = new byte[totalLength];

      int copied;
      for(int remaining = totalLength; remaining > 0; remaining -= copied) {
         byte[] chunk = chunks.removeFirst();
         copied = Math.min(remaining, chunk.length);
         System.arraycopy(chunk, 0, result, totalLength - remaining, copied);
      }

      return result;
   }

   // Reads the stream into chunks of growing size, then joins them into one array.
   public static byte[] readAllBytes(InputStream stream) throws IOException {
      stream.getClass();
      Deque<byte[]> chunks = new ArrayDeque<>(20);
      int bufferSize = 8192;
      int totalRead = 0;

      while(totalRead < 2147483639) {
         int chunkSize = Math.min(bufferSize, 2147483639 - totalRead);
         byte[] chunk = new byte[chunkSize];
         chunks.add(chunk);

         int offset = 0;
         while(offset < chunkSize) {
            int read = stream.read(chunk, offset, chunkSize - offset);
            if(read == -1) {
               return concatChunks(chunks, totalRead);
            }

            offset += read;
            totalRead += read;
         }

         bufferSize = IntCasts.saturatedCast((long)bufferSize * 2L);
      }

      if(stream.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      } else {
         return concatChunks(chunks, 2147483639);
      }
   }
}
