/*
 * Converter type that turns an AbstractModel into an AbstractBase11.
 */
package app.lens;

public interface FrameTransform extends Converter<AbstractModel, AbstractBase11> {
}
