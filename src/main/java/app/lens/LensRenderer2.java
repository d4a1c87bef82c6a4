/*
 * Joins ResourceResolver3 and ObservableSourceProvider into one type, adding no members.
 */
package app.lens;

public interface LensRenderer2 extends ResourceResolver3, ObservableSourceProvider {}
