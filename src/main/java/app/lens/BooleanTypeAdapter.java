package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;
import java.io.IOException;

public final class BooleanTypeAdapter extends TypeAdapter {

  @Override
  public Object read(JsonReader in) {
    if (in.peek() == lu.NULL) {
      in.nextNull();
      return null;
    }
    if (in.peek() == lu.STRING) {
      return Boolean.parseBoolean(in.nextString());
    }
    return in.nextBoolean();
  }

  @Override
  public void write(p0_2 out, Object value) throws IOException {
    out.q((Boolean) value);
  }
}
