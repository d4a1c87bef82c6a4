package app.lens;

public interface LensSource extends ActionHandler<SealedAction, AbstractContextHolder> {
}
