package app.lens;

import com.belrorix.camerakit.internal.z_2;

import java.io.IOException;

public final class RequestBodyConverter2<T> extends ValueEmitter2<T> {

    public final z_2 name;
    public final Transformer2<T, TimedSource> converter;

    public RequestBodyConverter2(z_2 name, Transformer2<T, TimedSource> converter) {
        this.name = name;
        this.converter = converter;
    }

    @Override
    public void writeTo(RequestBuilder builder, T value) {
        if (value == null) {
            return;
        }

        TimedSource body;
        try {
            body = this.converter.transform(value);
        } catch (IOException e) {
            throw new RuntimeException("Unable to convert " + value + " to RequestBody", e);
        }

        builder.addPart(this.name, body);
    }
}
