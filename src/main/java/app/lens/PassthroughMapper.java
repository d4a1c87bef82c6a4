/*
 * Function that returns whatever ek5.t.a produces for each input value.
 */
package app.lens;

import com.belrorix.camerakit.internal.ek5;

public final class PassthroughMapper implements Function {

    public final Object apply(Object value) {
        return ek5.t.a(value);
    }

    public PassthroughMapper(ParamFunction function) {
        super();
    }
}
