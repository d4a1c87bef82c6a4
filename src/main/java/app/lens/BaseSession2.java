/*
 * Empty abstract base that commits subclasses to the CompositeListener contract.
 */
package app.lens;

public abstract class BaseSession2 implements CompositeListener {
}
