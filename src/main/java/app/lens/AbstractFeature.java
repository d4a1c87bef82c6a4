/*
 * Abstract AbstractCounter subclass that adds no fields or methods of its own.
 */
package app.lens;

public abstract class AbstractFeature extends AbstractCounter {
}
