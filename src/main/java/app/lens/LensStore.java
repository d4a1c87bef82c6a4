/*
 * Lens use case: inputs push LensAction values into a subject from uu1.F0().D0(), and outputs give
 * a shared state stream. The stream starts from a LensStateSupplier bound to this store through
 * ty6.n. It then passes through d(1) and G0(). Both streams are created once in the constructor,
 * so every caller of getInputs or getOutputs receives the same instance.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubjectConsumer;

public final class LensStore implements LensUseCase {

    public final gv3<LensAction> actions;
    public final mn4<LensAction> actionStream;

    public final ty6<LensState> state;

    public final LensRepository lensRepository;
    public final QualifiedSchedulers qualifiedSchedulers;

    public LensStore(LensRepository lensRepository, QualifiedSchedulers qualifiedSchedulers) {
        ol5.i(lensRepository, "lensRepository");
        ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
        this.lensRepository = lensRepository;
        this.qualifiedSchedulers = qualifiedSchedulers;
        gv3 subject = uu1.F0().D0();
        ol5.g(subject, "PublishSubject.create<Action>().toSerialized()");
        actions = subject;
        // Callers get the subject only through a SubjectConsumer inside a ConsumerAdapter, as an
        // mn4 rather than the subject itself.
        actionStream = new ConsumerAdapter(new SubjectConsumer(actions));
        // The supplier is handed this store while the constructor runs. actions and actionStream
        // are already assigned at that point, but state is not yet.
        ty6 stateObservable = ty6.n(new LensStateSupplier<>(this))
            .d(1)
            .G0();
        ol5.g(stateObservable, "Observable.defer {\n     \u2026ay(1)\n        .refCount()");
        state = stateObservable;
    }

    @Override
    public ty6<LensState> getOutputs() {
        return state;
    }

    @Override
    public mn4<LensAction> getInputs() {
        return actionStream;
    }

}
