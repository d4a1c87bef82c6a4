/*
 * Declares an empty abstract base type with no fields or behavior.
 */
package app.lens;

public abstract class AbstractLensComponent3 {}
