/*
 * Mapper that passes each input to get on the object in the static field xc5.r, cast to wu8, and
 * returns the result; the constructor argument is ignored.
 */
package app.lens;

import com.belrorix.camerakit.internal.wu8;
import com.belrorix.camerakit.internal.xc5;

public final class CacheLookupFunction implements Mapper {
    @Override
    public final Object apply(Object o) {
        return ((wu8) xc5.r).get(o);
    }

    public CacheLookupFunction(ParamFunction source) {
    }
}
