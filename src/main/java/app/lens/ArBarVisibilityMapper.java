/*
 * Turns a lens load result into a stream. A LensLoadSuccess switches to the owner presenter's AR
 * bar use-case outputs, mapped through ArBarOutputMapper. Any other result yields z20.a.
 */
package app.lens;

public final class ArBarVisibilityMapper<T, R> implements xn5 {

    public final ArBarPresenter owner;

    public ArBarVisibilityMapper(ArBarPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public Object a(Object o) {
        LensLoadResult result = (LensLoadResult) o;
        ol5.i(result, "result");
        if (result instanceof LensLoadSuccess) {
            // y0 receives a new ArBarOutputMapper over this mapper, and q converts the result to
            // the ty6 returned to the caller.
            ty6 outputs = this.owner.arBarUseCase.getOutputs().y0(new ArBarOutputMapper<>(this)).q();
            ol5.g(outputs, "arBarUseCase.outputs.swi\u2026}.toObservable<Nothing>()");
            return outputs;
        }
        return z20.a;
    }
}
