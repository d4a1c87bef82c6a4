/*
 * Interface adding no members to BaseSink; it narrows the type.
 */
package app.lens;

public interface LensSink extends BaseSink {
}
