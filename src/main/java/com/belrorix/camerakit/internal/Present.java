/*
 * Holds one reference and always reports it as present. The methods a(), c() and or() all return
 * that reference unchanged. The or() method returns the held reference even when a default is
 * given, yet it still rejects a null default and points the caller to orNull. The transform method
 * applies the function to the reference and requires a non-null result, then wraps that result in
 * a new Present.
 */
package com.belrorix.camerakit.internal;

import app.lens.Converter2;
import app.lens.Preconditions3;

/**
 * Implementation of an {@link Optional} containing a reference.
 */
public final class Present<T> extends Optional<T> {
  public final T reference;

  public Present(T reference) {
    this.reference = reference;
  }

  @Override public boolean isPresent() {
    return true;
  }

  @Override public T a() {
    return reference;
  }

  @Override public T or(T defaultValue) {
    Preconditions3.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    return reference;
  }

  @Override public T c() {
    return reference;
  }

  @Override public boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      // Two instances are equal when their references are equal by equals. Instances of other
      // classes are never equal.
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override public int hashCode() {
    // Adds a fixed constant to the reference's hash.
    return 0x598df91c + reference.hashCode();
  }

  @Override public String toString() {
    // For example, a Present holding 5 prints as Optional.of(5).
    return "Optional.of("
        + reference
        + ")";
  }

  @Override public <V> Optional<V> transform(Converter2<? super T, V> function) {
    return new Present<V>(Preconditions3
        .checkNotNull(function.convert(reference), "the Function passed to Optional.transform() must not return null."));
  }
}
