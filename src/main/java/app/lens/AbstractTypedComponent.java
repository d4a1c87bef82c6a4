/*
 * Abstract subtype of ComponentBase that adds no members of its own.
 */
package app.lens;

public abstract class AbstractTypedComponent extends ComponentBase {}
