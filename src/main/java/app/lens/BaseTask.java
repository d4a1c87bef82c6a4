package app.lens;

public abstract class BaseTask extends AbstractTracker {
}
