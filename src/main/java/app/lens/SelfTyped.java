/*
 * Empty abstract base with a self-bounded type parameter, so subclasses can name their own type.
 */
package app.lens;

public abstract class SelfTyped<T extends SelfTyped<T>> {}
