package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class InetAddressAdapter extends TypeAdapter {
  @Override public Object read(JsonReader in) throws UnknownHostException {
    if (in.peek() == lu.NULL) {
      in.nextNull();
      return null;
    }
    String name = in.nextString();
    return InetAddress.getByName(name);
  }

  @Override public void write(p0_2 out, Object value) throws IOException {
    InetAddress address = (InetAddress) value;
    out.W(address == null ? null : address.getHostAddress());
  }
}
