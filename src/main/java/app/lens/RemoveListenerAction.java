package app.lens;

/**
 * An action that removes the provided {@link #listener} from the listeners of the {@link #owner}'s source.
 */
public final class RemoveListenerAction implements Task {

    public final ValueSource owner;
    public final RunningStats listener;

    public RemoveListenerAction(ValueSource owner, RunningStats listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Once removed, the listener gets no further samples from the owner's source.
        this.owner.source.listeners.remove(this.listener);
    }
}
