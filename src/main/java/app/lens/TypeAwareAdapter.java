package app.lens;

import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class TypeAwareAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;
    public final Gson2 gson;
    public final Type declaredType;

    public TypeAwareAdapter(Gson2 gson, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public T read(JsonReader hl) throws nu,
            MalformedURLException, UnknownHostException {
        return this.delegate.read(hl);
    }

    @Override
    public void write(p0_2 out, T obj) throws IOException {
        TypeAdapter adapter = this.delegate;
        Type chosenType = this.declaredType;
        if (obj != null && (chosenType == Object.class || (chosenType instanceof TypeVariable) || (chosenType instanceof Class))) {
            chosenType = obj.getClass();
        }
        TypeAdapter chosen;
        // The runtime type's adapter wins unless it is reflective while the declared one is not.
        if (chosenType == this.declaredType
                || !((adapter = this.gson.getAdapter(new TypeToken<>(chosenType))) instanceof ReflectiveTypeAdapter)
                || (chosen = this.delegate) instanceof ReflectiveTypeAdapter) {
            chosen = adapter;
        }
        chosen.write(out, obj);
    }
}
