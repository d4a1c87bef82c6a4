/*
 * Callback over Object that declares no members of its own.
 */
package app.lens;

public final class NoopObserver implements Callback<Object> {
}
