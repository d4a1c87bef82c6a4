/*
 * Type adapter between JSON and BigInteger. Reading turns a JSON null into Java null and otherwise
 * parses the next token's string form. Writing passes the value straight to the writer.
 */
package app.lens;

import com.belrorix.camerakit.internal.JsonSyntaxException;
import com.belrorix.camerakit.internal.JsonToken;
import com.belrorix.camerakit.internal.JsonWriter;

import java.io.IOException;
import java.math.BigInteger;

public final class BigIntegerAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // A malformed number string is rethrown as JsonSyntaxException, so callers see a JSON
            // error instead of NumberFormatException.
            return new BigInteger(in.nextString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((BigInteger) value);
    }
}
