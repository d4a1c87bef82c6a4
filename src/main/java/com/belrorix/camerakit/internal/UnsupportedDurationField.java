package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.HashMap;

import lens.DurationFieldSupport;

/**
 * Duration field for a kind that is not supported. It reports itself unsupported and precise, with
 * a unit of 0 milliseconds, and its add methods throw UnsupportedOperationException naming the
 * kind. The synchronized of() hands out one cached instance per kind. Equality and hashing go by
 * the kind's name.
 */
public final class UnsupportedDurationField extends DurationFieldSupport implements Serializable {

    /**
     * Created lazily by of() and used only inside that synchronized method.
     */
    public static HashMap<DurationKind, UnsupportedDurationField> cache;
    public final DurationKind type;

    @Override
    public int compareTo(Object other) {
        final DurationFieldSupport field = (DurationFieldSupport) other;
        // Returns 0 for any DurationFieldSupport, so this field sorts as equal to every other
        // field. A non-field argument fails with ClassCastException at the cast.
        return 0;
    }

    @Override
    public long getUnitMillis() {
        return 0L;
    }

    @Override
    public long add(long instant, int value) {
        // The message names the kind, through its toString, for the operation that was attempted.
        throw new UnsupportedOperationException(this.type + " field is unsupported");
    }

    @Override
    public long add(long instant, long value) {
        throw new UnsupportedOperationException(this.type + " field is unsupported");
    }

    @Override
    public final DurationKind getField() {
        return this.type;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isPrecise() {
        return true;
    }

    public UnsupportedDurationField(DurationKind type) {
        this.type = type;
    }

    /**
     * The first call creates the map and then the field. A second call with the same kind returns
     * that same instance, so identity comparison holds for each kind.
     */
    public static synchronized UnsupportedDurationField of(DurationKind kind) {
        UnsupportedDurationField field = null;
        // When the map has just been created it is empty, so the lookup is skipped and field stays
        // null.
        if(cache == null) {
            cache = new HashMap(7);
        } else {
            field = (UnsupportedDurationField)cache.get(kind);
        }

        if(field == null) {
            field = new UnsupportedDurationField(kind);
            cache.put(kind, field);
        }

        return field;
    }

    @Override
    public int hashCode() {
        return this.type.name.hashCode();
    }

    /**
     * Two fields whose kinds share a name are equal, and the null-name case is handled on the
     * other field's side.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other instanceof UnsupportedDurationField) {
            String otherName = ((UnsupportedDurationField)other).type.name;
            if(otherName == null) {
                return this.type.name == null;
            } else {
                return otherName.equals(this.type.name);
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "UnsupportedDurationField[" + this.type.name + "]";
    }
}
