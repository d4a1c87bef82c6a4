/*
 * Adds Exp-Golomb decoding and a per-field trace to BitReader. Each named read decodes a value,
 * then logRead prints one line with the field's start bit position, its name, the bits it used
 * from bitLog and the decoded value. logRead then clears bitLog, so the next field starts a fresh
 * record.
 */
package bitreader;

import java.io.IOException;
import java.io.InputStream;

import debug.DebugLog;

public class GolombBitReader extends BitReader {
   public GolombBitReader(InputStream stream) throws IOException {
      super(stream);
   }

   private int readUnsignedExpGolomb() throws IOException {
      int leadingZeroBits = 0;

      // Counts the zero bits before the first 1; that 1 is consumed as well.
      while(this.readBit() == 0) {
         ++leadingZeroBits;
      }

      int x = 0;
      if (leadingZeroBits > 0) {
         // The value is 2^n - 1 plus the next n bits; e.g. 00111 has n = 2 and suffix 3, giving 6,
         // and a lone 1 gives 0.
         x = (int)((1 << leadingZeroBits) - 1 + this.readBits(leadingZeroBits));
      }

      return x;
   }

   private void logRead(String name, String value) {
      StringBuilder builder = new StringBuilder();
      // bitLog holds only this field's bits, so subtracting their count from the running total
      // gives the position where the field started.
      String bitInfo = String.valueOf(BitReader.bitsRead - this.bitLog.length());
      // Pads '@' plus the position to 9 characters; longer positions get no padding.
      int bitInfoPadding = 8 - bitInfo.length();
      builder.append("@" + bitInfo);

      for(int i = 0; i < bitInfoPadding; ++i) {
         builder.append(' ');
      }

      builder.append(name);
      byte padded_to = 100;
      // Pads so the bit string ends at column 100; e.g. position 12, name flag and one bit give
      // 100 - 13 - 1 = 86 spaces, and a negative padding adds none.
      int padding = padded_to - builder.length() - this.bitLog.length();

      for(int i = 0; i < padding; ++i) {
         builder.append(' ');
      }

      builder.append(this.bitLog).append(" (" + value + ")");
      this.bitLog.clear();
      DebugLog.print(builder.toString());
   }

   public boolean readFlag(String name) throws IOException {
      boolean flag = this.readBit() != 0;
      this.logRead(name, flag ? "1" : "0");
      return flag;
   }

   public long readLoggedBits(int numBits, String name) throws IOException {
      long result = this.readBits(numBits);
      this.logRead(name, String.valueOf(result));
      return result;
   }

   // Maps code numbers 0, 1, 2, 3, 4 ... to 0, 1, -1, 2, -2 ...
   public int readSignedExpGolomb(String name) throws IOException {
      int codeNum = this.readUnsignedExpGolomb();
      int signBit = codeNum & 1;
      int value = (codeNum >> 1) + signBit;
      // Multiplies by +1 for odd code numbers and -1 for even ones; e.g. 4 gives (2 + 0) * -1 =
      // -2.
      value *= (signBit << 1) - 1;
      this.logRead(name, String.valueOf(value));
      return value;
   }

   public void skipBitAndRemainder() throws IOException {
      // Consumes one bit and then the rest of its byte, leaving the reader at a byte boundary; if
      // that bit was the last of its byte, nothing more is read.
      this.readBit();
      this.readRemainingBits();
   }

   public int readLoggedInt(int numBits, String name) throws IOException {
      // The long is narrowed to int, so reads wider than 32 bits keep only their low 32 bits.
      return (int)this.readLoggedBits(numBits, name);
   }

   public int readLoggedUnsignedExpGolomb(String name) throws IOException {
      int result = this.readUnsignedExpGolomb();
      this.logRead(name, String.valueOf(result));
      return result;
   }
}
