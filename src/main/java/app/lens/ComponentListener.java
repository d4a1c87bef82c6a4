package app.lens;

public interface ComponentListener extends ComponentListenerBase {
}
