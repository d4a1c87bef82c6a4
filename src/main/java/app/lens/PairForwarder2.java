package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class PairForwarder2<T> implements ValueConsumer2 {
    public static final PairForwarder2 INSTANCE = new PairForwarder2();

    // Consumer<Pair<AbstractViewState, LensConsumer>>
    @Override
    public void accept(Object event) {
        Pair2 pair = (Pair2) event;
        AbstractViewState state = (AbstractViewState) pair.first;
        ((LensConsumer)pair.second).accept(state);
    }
}
