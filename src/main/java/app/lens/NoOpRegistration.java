/*
 * Implements NoOpListener2 and declares no members of its own.
 */
package app.lens;

public final class NoOpRegistration implements NoOpListener2 {
}
