package app.lens;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class UrlTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws MalformedURLException {
        URL url;
        if (reader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
            reader.nextNull();
            url = null;
        } else {
            String fromJson = reader.nextString();
            if ("null".equals(fromJson)) {
                url = null;
            } else {
                url = new URL(fromJson);
            }
        }
        return url;
    }

    @Override
    public void write(com.belrorix.camerakit.internal.p0_2 out, Object value) throws IOException {
        URL url = (URL) value;
        out.W(url == null ? null : url.toExternalForm());
    }

}
