package app.lens;

public abstract class AbstractSharedState {
}
