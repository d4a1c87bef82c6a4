/*
 * Gson-style adapter between JSON numbers and nullable Short values.
 */
package app.lens;

import java.io.IOException;

/**
 * Convert nullable shorts to numbers.
 */
public final class ShortTypeAdapter extends TypeAdapter<Short> {

  @Override public Short read(JsonReader reader) {
    Short value;
    // A JSON null is consumed and read as a null Short.
    if (reader.peek() == com.belrorix.camerakit.internal.JsonToken.NULL) {
      reader.nextNull();
      value = null;
    } else {
      try {
        // Read as an int and then narrowed, so out-of-range values wrap, e.g. 40000 becomes
        // -25536.
        value = (short) reader.nextInt();
      } catch (NumberFormatException e) {
        // A value that is not a whole number surfaces as a JsonSyntaxException.
        throw new com.belrorix.camerakit.internal.JsonSyntaxException(e);
      }
    }
    return value;
  }

  @Override public void write(com.belrorix.camerakit.internal.JsonWriter writer, Short aShort)
      throws IOException {
    writer.value((Number) aShort);

  }
}
