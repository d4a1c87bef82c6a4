/*
 * Abstract subclass of AbstractSpec that adds no members or behaviour.
 */
package app.lens;

public abstract class AbstractStreamSource extends AbstractSpec {
}
