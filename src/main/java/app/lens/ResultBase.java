/*
 * Empty abstract base type that declares no members.
 */
package app.lens;

public abstract class ResultBase {
}
