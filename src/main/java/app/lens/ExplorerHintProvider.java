/*
 * Supplier that, on each get, builds a fresh ViewModelBinding and combines this provider, the
 * binding's use-case key and its shared observable into a new CameraExplorerHint.
 */
package app.lens;

public final class ExplorerHintProvider implements Supplier {

    public final Supplier<ViewModelBinding> hintBuilder;
    public final CameraExplorerUseCase cameraExplorerUseCase;

    @Override
    public Object get() {
        // A new binding is taken from hintBuilder every time, so two hints never share a binding.
        ViewModelBinding binding = hintBuilder.get();
        LensSource hintKey = binding.createUseCase();
        // share() is applied once per hint, so everyone holding this hint reads the same shared
        // form of the binding's observable.
        Observable2<Object> hintsObs = binding.getObservable().share();

        return new CameraExplorerHint(this, hintsObs, hintKey);
    }

    /**
     * Both dependencies are checked before either is stored; note that the constructor takes them
     * in the reverse of the field order.
     */
    public ExplorerHintProvider(CameraExplorerUseCase cameraExplorerUseCase, Supplier<ViewModelBinding> hintBuilder) {
        Preconditions6.checkNotNullParameter(cameraExplorerUseCase, "cameraExplorerUseCase");
        Preconditions6.checkNotNullParameter(hintBuilder, "hintBuilder");
        this.cameraExplorerUseCase = cameraExplorerUseCase;
        this.hintBuilder = hintBuilder;
    }
}
