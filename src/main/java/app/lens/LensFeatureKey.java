/*
 * Marker interface with no methods; implementers gain no behavior from it.
 */
package app.lens;

public interface LensFeatureKey {
}
