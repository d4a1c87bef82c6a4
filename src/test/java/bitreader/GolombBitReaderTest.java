package bitreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class GolombBitReaderTest {
   @Test
   public void readsExpGolombCodesAndStopsBeforeStopBit() throws Exception {
      // Bits 00111001 00100000: 00111 is ue 6, 00100 is codeNum 3 = se +2, then the stop bit.
      GolombBitReader reader = new GolombBitReader(new ByteArrayInputStream(new byte[] {(byte) 0x39, (byte) 0x20}));
      assertEquals(6, reader.readLoggedUnsignedExpGolomb("a"));
      assertEquals(2, reader.readSignedExpGolomb("b"));
      assertFalse(reader.hasMoreBits());
   }
}
