package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.p0_2;
import com.belrorix.camerakit.internal.s0_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter {
    public final Map<String, T> nameToConstant = new HashMap<String, T>();
    public final Map<T, String> constantToName = new HashMap<T, String>();

    public EnumTypeAdapter(Class<T> classOfT) {
        try {
            for (T constant : classOfT.getEnumConstants()) {
                String name = constant.name();
                s0_2 annotation = classOfT.getField(name).getAnnotation(s0_2.class);
                if (annotation != null) {
                    name = annotation.value();
                    for (String alternate : annotation.alternate()) {
                        nameToConstant.put(alternate, constant);
                    }
                }
                nameToConstant.put(name, constant);
                constantToName.put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object read(JsonReader in) {
        if (in.peek() == lu.NULL) {
            in.nextNull();
            return null;
        }
        return nameToConstant.get(in.nextString());
    }

    @Override
    public void write(p0_2 out, Object obj) throws IOException {
        Enum value = (Enum)obj;
        out.W((value == null) ? null : constantToName.get(value));
    }
}
