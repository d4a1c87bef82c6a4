/*
 * Mapping function that takes an il value, rejects null, and returns the result of its a() call
 * cast to wq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class UnwrapValueMapper<T, R> implements Function {

    public static final UnwrapValueMapper INSTANCE = new UnwrapValueMapper<>();

    @Override
    public Object apply(Object o) {
        com.belrorix.camerakit.internal.il it = (com.belrorix.camerakit.internal.il) o;
        Preconditions.checkParameterIsNotNull(it, "it");
        return (wq8) it.a();
    }
}
