package app.lens;

import com.belrorix.camerakit.internal.JsonWriter;
import com.belrorix.camerakit.internal.ProtocolIOException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * {@link TypeAdapter} instance that adapts an {@link AtomicLong} to/from a {@link Number}.
 */
public final class AtomicLongAdapter extends TypeAdapter<AtomicLong> {

    public final TypeAdapter<Number> delegate;

    public AtomicLongAdapter(TypeAdapter<Number> delegate) {
        this.delegate = delegate;
    }

    @Override
    public AtomicLong read(JsonReader from) throws ProtocolIOException, MalformedURLException, UnknownHostException {
        Number value = delegate.read(from);
        return new AtomicLong(value.longValue());
    }

    @Override
    public void write(JsonWriter to, AtomicLong value) throws IOException {
        delegate.write(to, value.get());
    }

}
