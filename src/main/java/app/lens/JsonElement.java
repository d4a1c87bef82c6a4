package app.lens;

import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {

  /**
   * Returns this element as a {@link ScalarValue}.
   * @throws IllegalStateException if this element is not a {@link ScalarValue}.
   */
  public
  ScalarValue getAsJsonPrimitive() {
    if (this instanceof ScalarValue) {
      return (ScalarValue) this;
    }
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }

  /**
   * Serializes this element to its JSON text.
   */
  @Override public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      p0_2 jsonWriter = new p0_2(stringWriter);
      jsonWriter.f = true;
      TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
      return stringWriter.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
