/*
 * Marker subtype of Tag that declares no members of its own.
 */
package app.lens;

public interface ProcessorTag extends Tag {
}
