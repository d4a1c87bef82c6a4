/*
 * Stateless shared mapper that turns a List input into an Observable2 through Observable2.P.
 */
package app.lens;

import java.util.List;

import app.lens.ol5;
import app.lens.xn5;

public final class LensListMapper4<T, R> implements xn5 {
    public static final LensListMapper4 INSTANCE = new LensListMapper4<>();

    @Override
    public Object a(Object input) {
        List lenses = (List) input;
        ol5.i(lenses, "lenses");
        return Observable2.P(lenses);
    }
}
