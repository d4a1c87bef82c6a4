/*
 * Contract that pairs a check on whether a class can be resolved with resolving that class to a
 * session marker.
 */
package app.lens;

public interface ClassResolver {
  boolean canResolve(Class<?> klass);

  SessionMarker2 resolve(Class<?> klass);
}
