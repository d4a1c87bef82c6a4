package app.lens;

import com.belrorix.camerakit.internal.p0_2;

public final class ClassTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }

    @Override
    public void write(p0_2 writer, Object obj) {
        Class cls = (Class) obj;
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + cls.getName() + ". Forgot to register a type adapter?");
    }
}
