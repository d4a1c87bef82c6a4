package app.lens;

public interface LensPanelState extends ObservableSourceProvider {}
