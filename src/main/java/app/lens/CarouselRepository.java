/*
 * Interface narrowing ValueConsumer2 to CarouselValue, adding no members of its own.
 */
package app.lens;

public interface CarouselRepository extends ValueConsumer2<CarouselValue> {
}
