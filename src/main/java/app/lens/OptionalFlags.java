/*
 * Returns true only when the Optional holds an enabled FeatureFlag. An empty Optional gives false.
 */
package app.lens;

import com.belrorix.camerakit.internal.Optional;

public abstract class OptionalFlags {

    public static final boolean isPresentAndEnabled(Optional optional) {
        if (optional.isPresent()) {
            if (((FeatureFlag) optional.get()).isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
