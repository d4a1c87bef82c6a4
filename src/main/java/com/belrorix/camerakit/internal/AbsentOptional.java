/*
 * Represents the empty OptionalValue: it reports no value and returns null from orNull. map skips
 * the converter and returns the shared ABSENT instance, and get always throws
 * IllegalStateException. Equality is by identity.
 */
package com.belrorix.camerakit.internal;

import app.lens.Converter2;
import app.lens.Preconditions3;

public final class AbsentOptional<T> extends OptionalValue<T> {
    public static final AbsentOptional<Object> ABSENT = new AbsentOptional<>();
    
    @Override
    public T or(T t) {
        // Returns the fallback unchanged, but a null fallback fails with a message pointing to
        // orNull.
        return (T) Preconditions3.checkNotNullWithMessage(t, "use Optional.orNull() instead of Optional.or(null)");
    }
    
    @Override
    public T orNull() {
        return null;
    }
    
    @Override
    public <V> OptionalValue<V> map(Converter2<? super T, V> converter) {
        return (OptionalValue<V>) ABSENT;
    }
    
    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }
    
    @Override
    public int hashCode() {
        // A constant hash, so every call agrees, consistent with the identity-based equals.
        return 2040732332;
    }
    
    @Override
    public String toString() {
        return "Optional.absent()";
    }
    
    @Override
    public boolean isPresent() {
        return false;
    }
    
    @Override
    public T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
