package app.lens;

public interface LensObservableSource extends StreamSource<AbstractBase3, AbstractComponent4> {
}
