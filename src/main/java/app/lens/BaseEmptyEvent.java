/*
 * Abstract class with no members; subclasses share it only as a common type.
 */
package app.lens;

public abstract class BaseEmptyEvent {

}
