/*
 * Supplies a TypeIdentifier through its single provide() method.
 */
package app.lens;

public interface TypeIdentifierProvider {
  TypeIdentifier provide();
}
