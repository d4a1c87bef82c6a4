/*
 * Single-method predicate over an int value, with no implementation here.
 */
package app.lens;

public interface CodePointFilter {
    boolean test(int value);
}
