package app.lens;

public interface ObservableSource3 extends ObservableSourceProvider {
}
