/*
 * Empty abstract type that declares no fields, constructors or methods.
 */
package app.lens;

public abstract class AbstractEmptyHolder {
}
