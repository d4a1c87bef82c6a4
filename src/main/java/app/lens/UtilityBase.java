/*
 * Declares UtilityBase, an abstract class with no members, so it cannot be instantiated directly.
 */
package app.lens;

public abstract class UtilityBase {

}
