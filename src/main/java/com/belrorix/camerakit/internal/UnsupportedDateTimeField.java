/*
 * A date-time field that cannot read, set, round, test for leap or format values: those methods
 * throw UnsupportedOperationException naming the field type. Of the calculations, only add works,
 * and it delegates to the duration field. Instances are cached per field kind by the synchronized
 * forType factory, which replaces a cached entry whose duration field is a different object.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import app.lens.DateTimeFieldType;
import app.lens.Duration;
import app.lens.Priority2;

public final class UnsupportedDateTimeField extends DateTimeFieldType implements Serializable {
    /**
     * Created lazily in forType and guarded by that method's class-level lock; it holds at most
     * one field per kind.
     */
    public static HashMap<DateFieldKind, UnsupportedDateTimeField> cache;
    public final DateFieldKind type;
    public final Duration durationField;

    public static synchronized UnsupportedDateTimeField forType(DateFieldKind field, Duration durationField) {
        UnsupportedDateTimeField value;
        if (cache == null) {
            // The first call builds the map with initial capacity 7 and skips the lookup, since
            // nothing is cached yet.
            cache = new HashMap(7);
            value = null;
        } else {
            value = cache.get(field);
            // A cached field is reused only when its duration field is the same object. Otherwise
            // a new field replaces the entry, so asking for a kind with a second duration evicts
            // the first.
            if (value != null && value.getDurationField() != durationField) {
                value = null;
            }
        }

        if (value == null) {
            value = new UnsupportedDateTimeField(field, durationField);
            cache.put(field, value);
        }

        return value;
    }

    public UnsupportedDateTimeField(DateFieldKind type, Duration durationField) {
        // Both arguments are required; a null for either throws IllegalArgumentException without a
        // message.
        if (type != null && durationField != null) {
            this.type = type;
            this.durationField = durationField;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public DateFieldKind getType() {
        return this.type;
    }

    @Override
    public Duration getDurationField() {
        return this.durationField;
    }

    @Override
    public Duration getRangeDurationField() {
        // No range duration is defined, and the same holds for the leap duration, so both getters
        // return null and callers must allow for that.
        return null;
    }

    @Override
    public boolean isLenient() {
        return false;
    }

    @Override
    public int get(long instant) {
        throw this.unsupported();
    }

    @Override
    public long set(long instant, int value) {
        throw this.unsupported();
    }

    @Override
    public long add(long instant, int value) {
        // The amount is interpreted in the duration field's own unit and added to the instant
        // there.
        return durationField.addAmount(instant, value);
    }

    @Override
    public long roundFloor(long instant) {
        throw this.unsupported();
    }

    @Override
    public long roundCeiling(long instant) {
        throw this.unsupported();
    }

    @Override
    public boolean isLeap(long instant) {
        throw this.unsupported();
    }

    @Override
    public int getMinimumValue() {
        throw this.unsupported();
    }

    @Override
    public int getMaximumValue() {
        throw this.unsupported();
    }

    @Override
    public int getMaximumTextLength(Locale locale) {
        throw this.unsupported();
    }

    @Override
    public long set(long instant, String text, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsText(int fieldValue, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsText(long fieldValue, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsText(Priority2 partial, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsShortText(int fieldValue, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsShortText(long fieldValue, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public String getAsShortText(Priority2 partial, Locale locale) {
        throw this.unsupported();
    }

    @Override
    public Duration getLeapDurationField() {
        return null;
    }

    public final UnsupportedOperationException unsupported() {
        // Returns the exception rather than throwing it, so each caller writes throw
        // this.unsupported() and every call site ends in a throw.
        return new UnsupportedOperationException(this.type + " field is unsupported");
    }

    @Override
    public String toString() {
        // The string names only the class, not the field type.
        return "UnsupportedDateTimeField";
    }
}
