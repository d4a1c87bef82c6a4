package com.belrorix.camerakit.internal;

import android.text.TextUtils;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/** Static methods to check that method arguments and state are correct. */
public abstract class Checks {

  /**
   * Checks that the {@code index} satisfies {@code start <= index < limit}.
   *
   * @param index The index to check.
   * @param start The lower bound (inclusive).
   * @param limit The upper bound (exclusive).
   * @return The valid index.
   * @throws IndexOutOfBoundsException If the index is invalid.
   */
  public static int checkIndex(int index, int start, int limit) {
    // Example: with start 0 and limit 3, indexes 0 to 2 pass and 3 throws.
    if (index < start || index >= limit) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }

  /**
   * Ensures that the given object reference is not null.
   *
   * @param reference The object reference to check.
   * @return The non-null reference that was validated.
   */
  @EnsuresNonNull("#1")
  public static <T> T requireNonNull(T reference) {
    // Throws with no message, so failures carry only the stack trace.
    if (reference == null) {
      throw new NullPointerException();
    } else {
      return reference;
    }
  }

  /**
   * Ensures that the given string is not empty.
   *
   * @param string The string to check.
   * @return The non-empty string that was validated.
   */
  @EnsuresNonNull("#1")
  public static String checkNotEmpty(String string) {
    // TextUtils.isEmpty treats null and "" alike, so a null string throws
    // IllegalArgumentException, not NullPointerException.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    } else {
      return string;
    }
  }

  /**
   * Checks that the argument is true.
   *
   * @param expression The expression to check.
   * @throws IllegalArgumentException If {@code expression} is false.
   */
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Checks that the argument is true.
   *
   * @param expression The expression to check.
   * @param errorMessage The message to use for the exception. Will be converted to a string using
   *     {@link String#valueOf(Object)}.
   * @throws IllegalArgumentException If {@code expression} is false.
   */
  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      // String.valueOf runs only on failure, so an object message costs nothing when the check
      // passes. A null message becomes "null".
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   * Throws {@code IllegalStateException} if the given reference is null, otherwise returns the
   * reference.
   */
  @EnsuresNonNull("#1")
  public static <T> T requireNonNullState(T reference) {
    // Same as requireNonNull but throws IllegalStateException, for checking state rather than an
    // argument.
    if (reference == null) {
      throw new IllegalStateException();
    }
    return reference;
  }

  /**
   * Checks that the state is true.
   *
   * @param expression The expression to check.
   * @throws IllegalStateException If {@code expression} is false.
   */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   * Checks that the state is true.
   *
   * @param expression The expression to check.
   * @param errorMessage The message to use for the exception. Will be converted to a string using
   *     {@link String#valueOf(Object)}.
   * @throws IllegalStateException If {@code expression} is false.
   */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }
}
