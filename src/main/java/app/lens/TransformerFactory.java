/*
 * Given an input, supplies an UpstreamTransformer2 and a FlowTransformer that both keep the
 * element type T unchanged.
 */
package app.lens;

public interface TransformerFactory<I> {

    public <T> UpstreamTransformer2<T, T> transformerFor(I input);

    public <T> FlowTransformer<T, T> flowableTransformerFor(I input);

}
