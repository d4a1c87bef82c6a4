/*
 * Empty abstract base type with no fields or methods.
 */
package app.lens;

public abstract class ComponentBase4 {
}
