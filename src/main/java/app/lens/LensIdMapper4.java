/*
 * Stateless shared mapper that casts each input to LensIdWrapper and returns what its b() gives.
 */
package app.lens;

import app.lens.ol5;
import app.lens.xn5;

public final class LensIdMapper4<T, R> implements xn5 {

    public static final LensIdMapper4 INSTANCE = new LensIdMapper4<>();

    @Override
    public Object a(Object input) {
        LensIdWrapper it = (LensIdWrapper) input;
        ol5.i(it, "it");
        return it.b();
    }
}
