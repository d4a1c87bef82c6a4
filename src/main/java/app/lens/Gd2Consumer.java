/*
 * Value consumer specialised to AbstractConfig values.
 */
package app.lens;

public interface Gd2Consumer extends ValueConsumer2<AbstractConfig> {
}
