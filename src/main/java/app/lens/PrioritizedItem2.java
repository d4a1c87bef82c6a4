/*
 * Abstract Comparable base holding a descriptor and a payload; subclasses supply compareTo.
 */
package app.lens;

public abstract class PrioritizedItem2 implements Comparable<PrioritizedItem2> {
    public ItemDescriptor descriptor;
    public Object payload;
}
