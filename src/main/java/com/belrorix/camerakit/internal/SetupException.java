package com.belrorix.camerakit.internal;

import app.lens.ViewBuilderMarker;

/** Exception raised to indicate that a setup phase failed. */
public class SetupException extends BaseFailure {

  /**
   * Stored separately because getMessage and getCause return these fields rather than the base
   * values.
   */
  public final String message2;
  public final Throwable cause2;

  /**
   * Create setup exception and a Setup exception tag.
   *
   * @param message meaningful error.
   * @param cause root cause.
   * @param setupErrorTag tag of the error.
   */
  public SetupException(String message, Throwable cause, SetupErrorTag setupErrorTag) {
    super(message, cause);
    this.message2 = message;
    this.cause2 = cause;
  }

  /**
   * Create setup exception, replacing the arguments flagged in {@code mask} with their defaults.
   */
  public SetupException(
      String message, Throwable cause, SetupErrorTag setupErrorTag, int mask, ViewBuilderMarker marker) {
    // Bit 1 nulls the message, bit 2 nulls the cause, bit 4 selects SetupErrorTag.UNKNOWN
    // (otherwise the tag is null).
    this(
        (mask & 1) != 0 ? null : message,
        (mask & 2) != 0 ? null : cause,
        (mask & 4) != 0 ? SetupErrorTag.UNKNOWN : null);
  }

  /**
   * Create setup exception.
   *
   * @param message meaningful error.
   */
  public SetupException(String message) {
    // Mask 6 means cause null and tag UNKNOWN.
    this(message, null, null, 6, null);
  }

  /**
   * Create setup exception based on a root failure.
   *
   * @param cause root failure.
   */
  public SetupException(Throwable cause) {
    // Mask 4 keeps the cause and takes its message; a null cause gives a null message.
    this(cause != null ? cause.getMessage() : null, cause, null, 4, null);
  }

  @Override
  public String getMessage() {
    return message2;
  }

  @Override
  public Throwable getCause() {
    return cause2;
  }
}
