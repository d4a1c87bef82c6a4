/*
 * Stateless ResultCallback singleton that declares no members of its own.
 */
package app.lens;

public final class NoOpCallback implements ResultCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
