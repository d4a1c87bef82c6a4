package app.lens;

import com.belrorix.camerakit.internal.JsonFormatException;
import com.belrorix.camerakit.internal.JsonOutputWriter;
import com.belrorix.camerakit.internal.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;

public final class BigDecimalTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader in2) {
        BigDecimal bigDecimal;
        if (in2.U() == JsonToken.NULL) {
            in2.K();
            bigDecimal = null;
        } else {
            try {
                bigDecimal = new BigDecimal(in2.M());
            } catch (NumberFormatException exception) {
                throw new JsonFormatException(exception);
            }
        }
        return bigDecimal;
    }

    @Override
    public void write(JsonOutputWriter out2, Object value) throws IOException {
        out2.writeNumber((BigDecimal) value);
    }
}
