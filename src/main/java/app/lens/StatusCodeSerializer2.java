/*
 * Converts status codes to and from ASCII decimal bytes of one or two digits.
 */
package app.lens;

import java.util.List;

public final class StatusCodeSerializer2 implements ByteSerializer2<StatusCode> {
  public StatusCodeSerializer2() {
  }

  @Override
  public byte[] serialize(StatusCode code) {
      return com.belrorix.camerakit.internal.StatusCodeAscii.encode(code.code);
    }

  @Override
  public StatusCode deserialize(byte[] serialized) {
    int i = 0;
    // A lone ASCII '0' (48) returns ZERO directly.
    if (serialized.length == 1 && serialized[i] == 48) {
      return StatusCode.ZERO;
    }
    int value;
    if (serialized.length == 1) {
      value = 0;
    } else if (serialized.length == 2 && serialized[0] >= 48 && serialized[0] <= 57) {
      value = 0 + ((serialized[0] - 48) * 10);
      i = 1;
    } else {
      // Three or more bytes, an empty array, or a non-digit leading byte yields UNKNOWN with the
      // raw text.
      return StatusCode.UNKNOWN.withDescription("Unknown code " + new String(serialized, ProtocolCharsets.DEFAULT));
    }

    byte b0 = serialized[i];
    // Adds the units digit, so "12" gives 12 and a lone "7" gives 7; a non-digit byte here also
    // yields UNKNOWN.
    if (b0 >= 48 && b0 <= 57) {
      value = value + serialized[i] - 48;
      List<StatusCode> values = StatusCode.VALUES;
      // The value indexes StatusCode.VALUES, and an index past its end yields UNKNOWN.
      if (value < values.size()) {
        return values.get(value);
      }
    }
    return StatusCode.UNKNOWN.withDescription("Unknown code " + new String(serialized, ProtocolCharsets.DEFAULT));
  }
}
