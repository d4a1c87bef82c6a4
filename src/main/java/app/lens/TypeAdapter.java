package app.lens;

import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter<T> {
  public abstract void write(p0_2 out, T value) throws IOException;

  public abstract T read(JsonReader in) throws nu, MalformedURLException, UnknownHostException;
}
