/*
 * Adapts a DurationUnit to a time zone. Adding shifts the UTC instant to local time by the zone
 * offset, lets the wrapped unit add there, then shifts back. With fixedOffset the same offset is
 * reused for the return trip; otherwise it is recomputed from the local result. Both offset
 * helpers throw ArithmeticException instead of wrapping around.
 */
package com.belrorix.camerakit.internal;

import app.lens.DurationUnit;

public class ZonedDurationUnit extends BaseDurationUnit {
    public final DurationUnit field;
    public final boolean fixedOffset;
    public final TimeZoneRules zone;

    public ZonedDurationUnit(DurationUnit duration, TimeZoneRules zone) {
        super(duration.getField());
        // Rejects a duration unit that reports itself unsupported.
        if (!duration.isSupported()) {
            throw new IllegalArgumentException();
        }
        this.field = duration;
        this.fixedOffset = ZonedArithmetic.usesTimeArithmetic(duration);
        this.zone = zone;
    }

    public final int getOffsetToLocal(long instant) {
        int offset = this.zone.getOffset(instant);
        long offsetLong = (long) offset;
        // The add overflowed if offset and instant share a sign but the sum's sign differs. For
        // example, Long.MAX_VALUE minus 10, plus 3600000, wraps negative and throws.
        if (((instant + offsetLong) ^ instant) < 0 && (((long) offset) ^ instant) >= 0) {
            throw new ArithmeticException("Adding time zone offset caused overflow");
        }
        return offset;
    }

    public final int getOffsetFromLocal(long instant) {
        int offset = this.zone.getOffsetFromLocal(instant);
        long offsetLong = (long) offset;
        // Subtraction overflows only when offset and instant have opposite signs and the result's
        // sign flips, as with Long.MIN_VALUE plus 5, minus 3600000.
        if (((instant - offsetLong) ^ instant) < 0 && (((long) offset) ^ instant) < 0) {
            throw new ArithmeticException("Subtracting time zone offset caused overflow");
        }
        return offset;
    }

    @Override
    public long addAmount(long instant, int value) {
        int offsetToLocal = getOffsetToLocal(instant);
        long addAmount = this.field.addAmount(((long) offsetToLocal) + instant, value);
        // Example: with offset 3600000 before the add and 7200000 at the local result, the return
        // trip subtracts 7200000.
        if (!this.fixedOffset) {
            offsetToLocal = getOffsetFromLocal(addAmount);
        }
        return addAmount - ((long) offsetToLocal);
    }

    @Override
    public long addAmountLong(long instant, long value) {
        int offsetToLocal = getOffsetToLocal(instant);
        long addAmountLong = this.field.addAmountLong(((long) offsetToLocal) + instant, value);
        if (!this.fixedOffset) {
            offsetToLocal = getOffsetFromLocal(addAmountLong);
        }
        return addAmountLong - ((long) offsetToLocal);
    }

    @Override
    public long getUnitMillis() {
        return this.field.getUnitMillis();
    }

    @Override
    public boolean isPrecise() {
        if (this.fixedOffset) {
            return this.field.isPrecise();
        }
        // A zone-dependent unit is precise only if the unit itself is precise and the zone is
        // fixed.
        if (!this.field.isPrecise() || !this.zone.isFixed()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZonedDurationUnit)) {
            return false;
        }
        ZonedDurationUnit other = (ZonedDurationUnit) obj;
        // fixedOffset is computed from field in the constructor, so comparing field and zone
        // covers it.
        if (!this.field.equals(other.field) || !this.zone.equals(other.zone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.field.hashCode() ^ this.zone.hashCode();
    }
}
