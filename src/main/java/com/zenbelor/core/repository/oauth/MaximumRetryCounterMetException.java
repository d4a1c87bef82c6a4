/*
 * Declares a checked exception with no fields beyond the constant $stable, which is 0.
 */
package com.zenbelor.core.repository.oauth;

public final class MaximumRetryCounterMetException extends Exception {
    public static final int $stable = 0;
}
