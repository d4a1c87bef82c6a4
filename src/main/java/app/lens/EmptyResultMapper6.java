/*
 * A stateless mapper that rejects null input and maps every other value to WorkResult.NONE,
 * discarding it.
 */
package app.lens;

import com.belrorix.camerakit.internal.WorkResult;

public final class EmptyResultMapper6<T, R> implements Mapper2 {

    public static final EmptyResultMapper6 INSTANCE = new EmptyResultMapper6();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkParameterNotNull(obj, "it");
        return WorkResult.NONE;
    }
}
