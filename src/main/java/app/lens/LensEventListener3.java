/*
 * Generic interface that adds no members to ProvidesTs2.
 */
package app.lens;

public interface LensEventListener3<T> extends ProvidesTs2 {}
