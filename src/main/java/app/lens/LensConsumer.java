/*
 * Narrows ValueConsumer2 to consumers of AbstractViewState and adds no members.
 */
package app.lens;

public interface LensConsumer extends ValueConsumer2<AbstractViewState> {
}
