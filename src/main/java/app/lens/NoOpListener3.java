/*
 * Final Dispatchable implementation that declares no fields or methods of its own.
 */
package app.lens;

public final class NoOpListener3 implements Dispatchable {
}
