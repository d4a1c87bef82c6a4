package app.lens;

import android.location.Location;

import com.belrorix.camerakit.internal.ce8;

import callbacks.ValueCallback;

public final class LocationEmitterConsumer<T> implements ValueCallback {
    public final TypedStream emitter;

    public LocationEmitterConsumer(TypedStream emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object obj) {
        Location location = (Location) obj;
        TypedStream stream = this.emitter;
        Preconditions6.checkNotNullValue(stream, "emitter");
        if (!((ce8) stream).o()) {
            ((ce8) this.emitter).a(location);
        }
    }
}
