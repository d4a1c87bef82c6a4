/*
 * Empty marker interface that declares no members.
 */
package app.lens;

public interface SourceMarker {
}
