/*
 * Stateless shared mapper that returns true only when the Renderable input is a VideoRecording.
 */
package app.lens;

import app.lens.ol5;
import app.lens.xn5;

public final class LensRenderFilter<T, R> implements xn5 {

    public static final LensRenderFilter INSTANCE = new LensRenderFilter<>();

    @Override
    public Object a(Object input) {
        Renderable it = (Renderable) input;
        ol5.i(it, "it");
        return it instanceof VideoRecording;
    }
}
