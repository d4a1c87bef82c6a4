/*
 * A predicate that passes an event wrapper only when the lens it holds provides a component equal
 * to the stored lensId.
 */
package app.lens;

import java.util.Set;

import com.belrorix.camerakit.internal.rg4;

public final class LensIdFilter2<T> implements Predicate {

    public final LensId lensId;

    public LensIdFilter2(LensId lensId) {
        this.lensId = lensId;
    }

    @Override
    public boolean test(Object o) {
        EventWrapper it = (EventWrapper) o;
        Preconditions6.checkNotNull(it, "it");
        // The wrapper must be a DefaultConsumable whose value is a LensProvider4. Anything else
        // throws ClassCastException.
        LensProvider4 lens = (LensProvider4) ((DefaultConsumable) it).value;
        LensId lensId = this.lensId;
        Set<rg4> supportedTypes = LensResults.SUPPORTED_IMAGE_TYPES;
        if (Preconditions6.areEqual(lens.provideComponent(), lensId)) {
            return true;
        }
        return false;
    }
}
