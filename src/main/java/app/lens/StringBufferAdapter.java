/*
 * Adapter between StringBuffer values and the reader and writer types. When reader.U() reports
 * lu.NULL, the adapter calls reader.K() and returns null. Otherwise it wraps reader.M()'s text in
 * a new StringBuffer. Writing passes the buffer's text, or null for a null buffer, to writer.W.
 */
package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;

public final class StringBufferAdapter extends wj2 {

   @Override
   public Object a(hl2 reader) {
      StringBuffer buffer;
      if(reader.U() == lu.NULL) {
         reader.K();
         buffer = null;
      } else {
         String text = reader.M();
         buffer = new StringBuffer(text);
      }

      return buffer;
   }

   @Override
   public void b(p0_2 writer, Object value) throws IOException {
      StringBuffer buffer = (StringBuffer) value;
      String text;
      if(buffer == null) {
         text = null;
      } else {
         text = buffer.toString();
      }

      writer.W(text);
   }
}
