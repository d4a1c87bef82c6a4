/*
 * Transformer fixed to turn a TransformInput into a Producer.
 */
package app.lens;

public interface OutputTransformer extends Transformer<TransformInput, Producer> {

}
