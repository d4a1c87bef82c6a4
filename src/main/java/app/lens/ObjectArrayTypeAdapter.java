package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ObjectArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory3 FACTORY = new ArrayTypeAdapterFactory();
    public final TypeAdapter<E> componentAdapter;
    public final Class<E> componentType;

    public ObjectArrayTypeAdapter(Gson2 gson, TypeAdapter<E> typeAdapter, Class<E> cls) {
        this.componentAdapter = new TypeAwareAdapter<E>(gson, typeAdapter, cls);
        this.componentType = cls;
    }

    @Override
    public Object a(JsonReader reader) throws nu, MalformedURLException, UnknownHostException {
        if (reader.U() == lu.NULL) {
            reader.K();
            return null;
        }
        ArrayList list = new ArrayList();
        reader.v0();
        while (reader.d()) {
            list.add(this.componentAdapter.a(reader));
        }
        reader.O0();
        int i = list.size();
        Object localObject = Array.newInstance(this.componentType, i);
        int j = 0;
        while (j < i) {
            Array.set(localObject, j, list.get(j));
            j += 1;
        }
        return localObject;
    }

    @Override
    public void b(p0_2 writer, Object object) throws IOException {
        if (object == null) {
            writer.c();
            return;
        }
        writer.U();
        int i = Array.getLength(object);
        int j = 0;
        while (j < i) {
            this.componentAdapter.b(writer, (E) Array.get(object, j));
            j += 1;
        }
        writer.k0();
    }
}
