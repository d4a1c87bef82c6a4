/*
 * Abstract time field that keeps a unit length and builds its clock field from the type in the
 * constructor; subclasses supply clampPosition.
 */
package app.lens;

import com.belrorix.camerakit.internal.n49;
import com.belrorix.camerakit.internal.s69;

public abstract class BaseClockedTrack extends TimeFieldBase {
    public final TimeUnitField clock;

    public final long unitLength;

    public abstract long clampPosition(long j, long j2);

    public BaseClockedTrack(n49 type, long j) {
        super(type);
        this.unitLength = j;
        // Created once here, so every getField call returns this same clock.
        this.clock = new s69(this, type.a());
    }

    @Override
    public final TimeUnitField getField() {
        return this.clock;
    }

}
