/*
 * Reads an InputStream one bit at a time, most significant bit first, keeping the current byte and
 * one byte of lookahead so it can tell when only the final stop bit remains. bitIndex is the next
 * bit's position in currentByte, from 0 to 8, where 8 means the byte is used up and the next read
 * advances. Each bit is logged as '0' or '1' in bitLog and counted in the static bitsRead, which
 * every reader shares.
 */
package bitreader;

import java.io.IOException;
import java.io.InputStream;

import debug.CharLog;

public class BitReader {
   protected CharLog bitLog;
   protected static int bitsRead;
   int bitIndex;
   private InputStream stream;
   private int currentByte;
   private int nextByte;

   public BitReader(InputStream stream) throws IOException {
      this.bitLog = new CharLog(50);
      this.stream = stream;
      // Two bytes are read up front, so construction already consumes the stream from its current
      // position.
      this.currentByte = stream.read();
      this.nextByte = stream.read();
   }

   private void advanceByte() throws IOException {
      this.currentByte = this.nextByte;
      this.nextByte = this.stream.read();
      this.bitIndex = 0;
   }

   // The trailing stop bit of the last byte does not count as data.
   public boolean hasMoreBits() throws IOException {
      if (8 == this.bitIndex) {
         this.advanceByte();
      }

      // mask selects the next bit and (mask << 1) - 1 selects that bit plus all lower ones; e.g.
      // at bitIndex 5 mask is 4 and the test is byte & 7 == 4, true when that bit is 1 and only
      // zeros follow.
      int mask = 1 << 8 - this.bitIndex - 1;
      boolean currentByteIsSingleBit = (this.currentByte & (mask << 1) - 1) == mask;
      // Returns false at end of stream, or when the rest of the last byte is just that stop bit.
      return this.currentByte != -1 && (this.nextByte != -1 || !currentByteIsSingleBit);
   }

   public int readBit() throws IOException {
      if (8 == this.bitIndex) {
         this.advanceByte();
         if (this.currentByte == -1) {
            return -1;
         }
      }

      // E.g. a byte 10100000 yields 1, 0, 1 for bitIndex 0, 1, 2.
      int res = this.currentByte >> 7 - this.bitIndex++ & 1;
      this.bitLog.append((char)(0 == res ? 48 : 49));
      ++bitsRead;
      return res;
   }

   public long readBits(int numBits) throws IOException {
      if (numBits > 64) {
         throw new IllegalArgumentException("Can not readByte more then 64 bit");
      } else {
         long result = 0L;

         for(int i = 0; i < numBits; ++i) {
            // Bits are shifted in from the right, so the first bit read ends up most significant;
            // numBits of 0 or less returns 0.
            result = result << 1 | (long)this.readBit();
         }

         return result;
      }
   }

   public long readRemainingBits() throws IOException {
      // At bitIndex 8 this reads nothing.
      return this.readBits(8 - this.bitIndex);
   }
}
