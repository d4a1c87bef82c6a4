package app.lens;

import java.util.Collections;
import java.util.Set;

public abstract class SetUtils {
    public static final <T> Set<T> singletonSet(T t) {
        Set<T> singleton = Collections.singleton(t);
        Preconditions6.checkValueNotNull(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }
}
