/*
 * A duration field of the given type that forwards its unit size and both additions to a
 * BaseClockedTrack and always reports itself as imprecise.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseClockedTrack;

public final class DelegatedDateTimeField extends DurationField {

    public final BaseClockedTrack field;

    @Override
    public final boolean isPrecise() {
        // Reports imprecise even though getUnitMillis returns the track's single unitMillis value.
        return false;
    }

    public DelegatedDateTimeField(BaseClockedTrack baseClockedTrack, DurationFieldType durationFieldType) {
        super(durationFieldType);
        this.field = baseClockedTrack;
    }

    @Override
    public final long getUnitMillis() {
        return this.field.unitMillis;
    }

    @Override
    public final long add(long j, int i) {
        return this.field.add(j, i);
    }

    /**
     * The long overload goes to the track's addLong, the int overload to its add.
     */
    @Override
    public final long add(long j, long j2) {
        return this.field.addLong(j, j2);
    }
}
