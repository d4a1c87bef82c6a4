package app.lens;

import com.belrorix.camerakit.internal.fq;
import com.belrorix.camerakit.internal.lr;
import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
  @Override
  public Object read(JsonReader reader) {
    lr number;
    lu peek = reader.peek();
    int ordinal = peek.ordinal();
    if (ordinal != 5) {
      if (ordinal != 6) {
        if (ordinal != 8) {
          StringBuilder sb = new StringBuilder();
          sb.append("Expecting number, got: ");
          sb.append(peek);
          throw new fq(sb.toString());
        } else {
          reader.nextNull();
          number = null;
        }
      } else {
        number = new lr(reader.nextString());
      }
    } else {
      number = new lr(reader.nextString());
    }
    return number;
  }

  @Override
  public void write(p0_2 writer, Object obj) throws IOException {
    writer.s((Number) obj);
  }
}
