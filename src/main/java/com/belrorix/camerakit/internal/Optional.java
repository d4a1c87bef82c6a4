/*
 * Base of a two-case optional value. ofNullable returns the shared Absent instance for null and a
 * new Present for anything else. of differs in that it throws NullPointerException on null instead
 * of returning Absent.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.Objects;

import app.lens.Converter2;

public abstract class Optional<T> implements Serializable {
   public static <T> Optional<T> ofNullable(T value) {
      return value == null ? (Optional<T>) Absent.INSTANCE : new Present<>(value);
   }

   public static <T> Optional<T> of(T value) {
      return new Present<>(Objects.requireNonNull(value));
   }

   public abstract boolean isPresent();

   public abstract T get();

   public abstract T orNull();

   public abstract T or(T defaultValue);

   public abstract <V> Optional<V> map(Converter2<? super T, V> function);
}
