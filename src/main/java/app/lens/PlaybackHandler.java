/*
 * Operator from PersistenceResult to ContextHolder that adds no members of its own.
 */
package app.lens;

public interface PlaybackHandler extends Operator<PersistenceResult, ContextHolder> {
}
