package app.lens;

import com.belrorix.camerakit.internal.is8;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetsKt extends y74 {
    public static <T> LinkedHashSet<T> linkedSetOf(T... elements) {
        ol5.i(elements, "elements");
        return i85.c(elements, new LinkedHashSet<>(hw2.a(elements.length)));
    }

    public static <T> Set<T> setOf(T... elements) {
        ol5.i(elements, "elements");
        return elements.length > 0 ? i85.g(elements) : is8.l;
    }
}
