package app.lens;

import java.io.IOException;

public final class IntegerTypeAdapter extends ValueAdapter {
  @Override
  public Object read(JsonInput reader) {
    if (reader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
      reader.nextNull();
      return null;
    }
    try {
      return reader.nextInt();
    } catch (NumberFormatException e) {
      throw new com.belrorix.camerakit.internal.fq(e);
    }
  }

  @Override
  public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
    writer.s((Number) value);
  }
}
