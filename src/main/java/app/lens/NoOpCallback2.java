/*
 * Implements Callback and declares no members of its own.
 */
package app.lens;

public final class NoOpCallback2 implements Callback {
}
