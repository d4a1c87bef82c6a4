package app.lens;

/**
 * Simple delegating handler implementation.
 */
public abstract class ForwardingHandler extends AbstractHandler2 {

    public final AbstractHandler2 delegate;

    /**
     * Constructor for use by subclasses.
     */
    public ForwardingHandler(AbstractHandler2 delegate) {
        Preconditions3.checkNotNull(delegate, "delegate can not be null");
        this.delegate = delegate;
    }

    @Override
    public void handle(ActionHandler descriptor) {
        delegate.handle(descriptor);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }
    @Override
    public String toString() {
        return new ToStringHelper(getClass().getSimpleName())
                .add("delegate", delegate).toString();
    }
}
