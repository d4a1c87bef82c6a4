package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public void write(p0_2 jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.c();
        } else {
            this.delegate.write(jsonWriter, obj);
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws nu, MalformedURLException, UnknownHostException {
        if (jsonReader.peek() != lu.NULL) {
            return this.delegate.read(jsonReader);
        }
        jsonReader.nextNull();
        return null;
    }
}
