/*
 * Mutable EnabledFlag that starts enabled and reports whatever its public field currently holds.
 */
package app.lens;

import com.belrorix.camerakit.lenses.EnabledFlag;

public final class EnabledFlag2 implements EnabledFlag {
    public boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
}
