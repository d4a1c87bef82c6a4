package app.lens;

import java.io.IOException;

public final class ByteTypeAdapter extends TypeAdapter {

  @Override
  public Object read(JsonReader in) {
    Byte result;
    if (in.peek() == com.belrorix.camerakit.internal.lu.NULL) {
      in.K();
      result = null;
    } else {
      try {
        int intValue = in.nextInt();
        result = (byte) intValue;
      } catch (NumberFormatException e) {
        throw new com.belrorix.camerakit.internal.fq(e);
      }
    }
    return result;
  }

  @Override
  public void write(com.belrorix.camerakit.internal.p0_2 out, Object value) throws IOException {
    out.s((Number) value);
  }
}
