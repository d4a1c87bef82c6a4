/*
 * Empty generic interface with a source type parameter and a target type parameter.
 */
package app.lens;

public interface Converter<F, T> {}
