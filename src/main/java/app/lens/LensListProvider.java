/*
 * Typed ValueConsumer2 that accepts LensResultBase values; it declares nothing of its own.
 */
package app.lens;

public interface LensListProvider extends ValueConsumer2<LensResultBase> {
}
