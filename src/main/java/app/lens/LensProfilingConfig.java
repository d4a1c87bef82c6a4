/*
 * Immutable value holding a profiling mode and a tracing method, both checked non-null by the
 * constructor. Equality, hashing and the readable form are all built from these two fields, so two
 * configs with matching mode and method are interchangeable as map keys or set members.
 */
package app.lens;

import com.belrorix.camerakit.internal.ke4;
import com.belrorix.camerakit.internal.me4;

public final class LensProfilingConfig {

    public final me4 mode;

    public final ke4 method;

    public LensProfilingConfig(me4 profilingMode, ke4 tracingMethod) {
        Preconditions.checkNotNullParameter(profilingMode, "mode");
        Preconditions.checkNotNullParameter(tracingMethod, "method");
        this.mode = profilingMode;
        this.method = tracingMethod;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof LensProfilingConfig)) {
                LensProfilingConfig lensProfilingConfig = (LensProfilingConfig) obj;
                // Equal only to another LensProfilingConfig whose mode and method both match under
                // Preconditions.areEqual.
                if (Preconditions.areEqual(this.mode, lensProfilingConfig.mode) && Preconditions.areEqual(this.method, lensProfilingConfig.method)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        me4 profilingMode = this.mode;
        int i = 0;
        // Combined as 31 times the mode hash plus the method hash, a null field counting as 0;
        // hashes 2 and 5 give 67.
        int hashCode = (profilingMode != null ? profilingMode.hashCode() : 0) * 31;
        ke4 tracingMethod = this.method;
        if (tracingMethod != null) {
            i = tracingMethod.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "LensProfilingConfig(mode=" + this.mode + ", method=" + this.method + ")";
    }
}
