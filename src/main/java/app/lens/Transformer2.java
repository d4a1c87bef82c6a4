/*
 * Single-method conversion from an F input to a T result.
 */
package app.lens;

public interface Transformer2<F, T> {
	T transform(F input);
}
