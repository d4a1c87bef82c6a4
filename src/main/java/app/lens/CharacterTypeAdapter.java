package app.lens;

import com.belrorix.camerakit.internal.JsonFormatException;
import com.belrorix.camerakit.internal.JsonOutputWriter;
import com.belrorix.camerakit.internal.JsonToken;

import java.io.IOException;

public final class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in2) {
        Character valueOf;
        if (in2.U() == JsonToken.NULL) {
            in2.K();
            valueOf = null;
        } else {
            String text = in2.M();
            if (text.length() == 1) {
                valueOf = Character.valueOf(text.charAt(0));
            } else {
                throw new JsonFormatException("Expecting character, got: " + text);
            }
        }
        return valueOf;
    }

    @Override
    public void write(JsonOutputWriter out2, Object value) throws IOException {
        Character ch = (Character) value;
        out2.writeString(ch == null ? null : String.valueOf(ch));
    }
}
