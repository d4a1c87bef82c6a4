package app.lens;

import java.lang.reflect.Field;

public interface FieldNameResolver {
    String resolveName( Field field);
}
